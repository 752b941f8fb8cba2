package com.mivatix.box.ui.store.detail

import com.gyf.immersionbar.ImmersionBar
import com.mivatix.sdk.app.R

/**
 * Runs a chained guide over the commit-limit header area and then the accept or commit button, and
 * finally resets the status and navigation bar styling and opens the order description dialog.
 */
internal class CommitLimitGuide(private val activity: TaskDetailActivity) : () -> Unit {

    override fun invoke() {
        activity.showGuide(
            activity.headerBinding?.clCommitLimit,
            R.layout.xs_sdk_layout_guide_commit_limit
        ) {
            // Each step is the trailing callback of the previous showGuide call, which keeps the
            // steps in order.
            activity.showGuide(
                activity.mBinding.tvAcceptOrCommit,
                R.layout.xs_sdk_layout_guide_order
            ) {
                ImmersionBar.with(activity)
                    .statusBarDarkFont(true)
                    .navigationBarColor("#ffffff")
                    .init()
                OrderDescriptionDialog
                    .show(activity.supportFragmentManager)
            }
        }
    }

}
