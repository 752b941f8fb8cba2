/*
 * Checks that opening the SDK's home from a plain host screen starts HomeActivity and that, once
 * pending main-thread work has run, its container holds a HomeFragment.
 */
package com.mivatix

import com.mivatix.box.ui.home.HomeActivity
import com.mivatix.box.ui.home.HomeFragment
import com.mivatix.lib.base.app.MivaTixUtil
import com.mivatix.sdk.app.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestHost::class)
class StartTest {

    @Test
    fun startOpensHomeWithItsFragment() {
        MivaTixUtil.startHomeActivity(TestHost.hostActivity())
        val home = TestHost.startedActivity<HomeActivity>()
        // Lets the fragment transaction and any startup requests finish before the container is
        // checked.
        TestHost.settle()
        assertTrue(home.supportFragmentManager.findFragmentById(R.id.container) is HomeFragment)
    }
}
