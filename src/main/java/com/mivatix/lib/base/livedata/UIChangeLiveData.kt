package com.mivatix.lib.base.livedata

/**
 * @description LiveData UI通知事件
 */
class UIChangeLiveData constructor(
  /**
   * UI上显示加载控件的事件
   */
  val showInitLoadViewEvent: SingleLiveEvent<Boolean> = SingleLiveEvent(),
  /**
   * UI上显示加载控件的事件
   */
  val showTransLoadingViewEvent: SingleLiveEvent<Boolean> = SingleLiveEvent(),
  /**
   * UI上显示没有数据的事件
   */
  val showNoDataViewEvent: SingleLiveEvent<Boolean> = SingleLiveEvent(),
  /**
   * UI上显示网络异常的事件
   */
  val showNetWorkErrViewEvent: SingleLiveEvent<Boolean> = SingleLiveEvent(),
  /**
   * UI上关闭页面的事件
   */
  val finishActivityEvent: SingleLiveEvent<Boolean> = SingleLiveEvent(),

  /**
   * 拦截返回键
   */
  val onBackPressedEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
) {

}
