/*
 * Hosts the home screen. During initView the activity puts the fragment returned by
 * MivaTixUtil.getHomeFragment(0) into R.id.container. Other screens open it through jump, which
 * routes by path through PageUtils.
 */
package com.mivatix.box.ui.home

import android.content.Context
import androidx.activity.viewModels
import com.mivatix.box.router.RouterPath
import com.mivatix.box.utils.PageUtils
import com.mivatix.lib.base.app.MivaTixUtil
import com.mivatix.lib.base.base.BaseVMActivity
import com.mivatix.lib.base.base.BaseViewModelImpl
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkActivityHomeBinding

class HomeActivity : BaseVMActivity<BaseViewModelImpl, XsSdkActivityHomeBinding>() {
    override val mViewModel: BaseViewModelImpl by viewModels()

    override fun getLayoutResId(): Int = R.layout.xs_sdk_activity_home

    /**
     * The fragment is created lazily, on first access in initView, and the same instance is reused
     * afterwards.
     */
    private val homeFragment by lazy {
        MivaTixUtil.getHomeFragment(0)
    }

    override fun initView() {
        super.initView()
        // replace clears whatever the container held, so only this fragment is shown there.
        supportFragmentManager.beginTransaction().replace(R.id.container, homeFragment).commit()
    }

    companion object {

        /**
         * The context may be null and is passed to PageUtils.jumpPage unchanged.
         */
        fun jump(context: Context?) {
            PageUtils.jumpPage(context, RouterPath.PATH_HOME)
        }
    }
}
