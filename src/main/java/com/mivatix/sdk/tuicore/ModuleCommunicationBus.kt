/*
 * Lets modules that do not depend on each other exchange work by name: one module registers an
 * action, another calls it with a parameter and a callback that receives the result as a string.
 */
package com.mivatix.sdk.tuicore

import java.util.concurrent.ConcurrentHashMap

object ModuleCommunicationBus {

    fun interface Callback {
        fun onResult(result: String)
    }

    private val actions = ConcurrentHashMap<String, (Any?, Callback) -> Unit>()

    /**
     * Registering a name again replaces its earlier action.
     */
    @JvmStatic
    fun registerAction(name: String, action: (param: Any?, callback: Callback) -> Unit) {
        actions[name] = action
    }

    /**
     * Runs the action registered under name; returns false when there is none.
     */
    @JvmStatic
    fun callAction(name: String, param: Any?, callback: Callback): Boolean {
        val action = actions[name] ?: return false
        action(param, callback)
        return true
    }
}
