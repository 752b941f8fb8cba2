/*
 * Handles a successful task commit by showing a success dialog built from the task's audit period
 * type, then reloading the task detail when that dialog is dismissed.
 */
package com.mivatix.box.ui.store.detail

import com.mivatix.box.model.TaskDetailBean
import com.mivatix.lib.base.base.BaseVMDialogFragment
import com.mivatix.lib.base.utils.showSafe

internal class FinalCommitTaskListener(
    private val taskDetail: TaskDetailBean,
    private val activity: TaskDetailActivity,
) : CommitTaskDialog.Listener {

    override fun onCommitSuccess() {
        CommitSuccessDialog.newInstance(taskDetail.auditPeriodType).also {
            // The dismiss listener is attached before showSafe, so it is already in place when the
            // dialog closes.
            it.fragmentDismissListener = object : BaseVMDialogFragment.FragmentDismissListener {
                override fun onDismiss() {
                    activity.mViewModel.taskDetail()
                }
            }
        }.showSafe(activity.supportFragmentManager, "CommitSuccessDialog")
    }


}
