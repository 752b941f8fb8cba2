/*
 * Reloads the task detail through the activity's view model once an appeal succeeds.
 */
package com.mivatix.box.ui.store.detail

internal class AppealRejectListener(private val activity: TaskDetailActivity) :
    AppealRejectOrderDialog.Listener {

    override fun onAppealSuccess() {
        activity.mViewModel.taskDetail()
    }
}
