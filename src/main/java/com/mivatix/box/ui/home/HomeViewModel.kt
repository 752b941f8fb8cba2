package com.mivatix.box.ui.home

import androidx.lifecycle.MutableLiveData
import com.mivatix.box.model.BannerBean
import com.mivatix.box.model.HomeTabsBean
import com.mivatix.lib.base.base.BaseViewModel
import com.mivatix.lib.base.extensions.request
import com.mivatix.lib.base.utils.RetrofitUtils
import timber.log.Timber

/**
 * Holds home screen state in LiveData fields and fills them through request. request takes a
 * loader, a success handler and a failure handler. Banners and tabs load independently.
 */
class HomeViewModel: BaseViewModel() {
    //fragment中的tab选中的id
    val curFgTabId = MutableLiveData(TaskListFragment.TAB_RECOMMEND)
    val refreshChild = MutableLiveData<String>()
    //--------------------------------------------banner

    val bannerList = MutableLiveData<List<BannerBean>?>()
    fun homeBanner() {
        // On failure bannerList is set to null, so observers can tell a failed load apart from an
        // empty list.
        request({ homeBanner() }, { bannerList.value = it }, { bannerList.value = null })
    }

    //--------------------------------------------tab

    val tabsLD = MutableLiveData<List<HomeTabsBean>>()
    fun homeTab() {
        request({
            RetrofitUtils.getMainService().homeTab()
        }, { tabsLD.value = it }, {
            Timber.e(it.throwable)
        })
    }

}
