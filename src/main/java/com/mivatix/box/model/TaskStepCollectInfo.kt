/*
 * Records what was collected for one step, found by stepIndex; both screenshot and text are
 * optional.
 */
package com.mivatix.box.model

import java.io.Serializable

data class TaskStepCollectInfo(val stepIndex: Int, val screenshot: String? = null, val text: String? = null) :
    Serializable
