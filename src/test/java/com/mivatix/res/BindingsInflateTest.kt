/*
 * Runs from the module directory: it reads the file names under the databinding source folder,
 * loads each class by name and calls its static inflate with the app theme. Failures are collected
 * into one list instead of stopping at the first, so a single run names every broken binding.
 */
package com.mivatix.res

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import com.mivatix.TestHost
import com.mivatix.sdk.app.R
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Inflates every binding of the databinding package, so a layout that lost a bound view (or a view class) fails here. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestHost::class)
class BindingsInflateTest {

    @Test
    fun everyBindingInflatesWithTheAppTheme() {
        // The theme wrapper lets theme attributes in the layouts resolve.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.xs_sdk_AppTheme)
        val inflater = LayoutInflater.from(context)
        // The relative path only resolves when the working directory is the module root, and
        // list() returning null fails here.
        val names = File("src/main/java/com/mivatix/sdk/app/databinding").list()!!.filter { it.endsWith(".java") }.sorted()
        val failed = names.map { it.removeSuffix(".java") }.mapNotNull { name ->
            val cls = Class.forName("com.mivatix.sdk.app.databinding.$name")
            try {
                // runCatching covers both the lookup and the call of the three-argument inflate,
                // with a new FrameLayout as parent and no attaching; on any failure, getOrElse
                // tries the one-argument inflate.
                runCatching { cls.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.java) }
                    .map { it.invoke(null, inflater, FrameLayout(context), false) }
                    .getOrElse { cls.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) }
                // null means the binding inflated, so mapNotNull keeps only the failures.
                null
            } catch (e: InvocationTargetException) {
                "$name: ${e.targetException}"
            }
        }
        assertEquals("bindings that fail to inflate", emptyList<String>(), failed)
        // More than 60 names guards against an empty or wrong folder passing with nothing
        // inflated.
        assertTrue(names.size > 60)
    }
}
