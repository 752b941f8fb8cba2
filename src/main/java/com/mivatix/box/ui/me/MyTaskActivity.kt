/*
 * Hosts a single MyTaskFragment inside R.id.container and is opened through a PageUtils route
 * path. It uses a plain BaseViewModelImpl because the activity has no data logic of its own, and
 * the fragment holds the task content.
 */
package com.mivatix.box.ui.me

import android.content.Context
import androidx.activity.viewModels
import com.mivatix.box.router.RouterPath
import com.mivatix.box.utils.PageUtils
import com.mivatix.lib.base.base.BaseVMActivity
import com.mivatix.lib.base.base.BaseViewModelImpl
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkActivityMyTaskBinding

class MyTaskActivity : BaseVMActivity<BaseViewModelImpl, XsSdkActivityMyTaskBinding>() {

    override fun getLayoutResId(): Int {
        return R.layout.xs_sdk_activity_my_task
    }

    override val mViewModel: BaseViewModelImpl by viewModels()

    /**
     * Lazy, so the fragment is first built when initView commits it.
     */
    private val myTaskFragment: MyTaskFragment by lazy { MyTaskFragment.newInstance() }

    override fun initView() {
        super.initView()

        // Using replace leaves only this fragment in the container, and commit schedules the
        // transaction rather than running it at once.
        supportFragmentManager.beginTransaction().replace(R.id.container, myTaskFragment).commit()
    }

    companion object {
        fun jump(context: Context?) {
            PageUtils.jumpPage(context, RouterPath.PAGER_MY_TASK)
        }
    }
}
