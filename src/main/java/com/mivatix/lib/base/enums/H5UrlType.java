/*
 * Builds web page URLs by appending fixed paths to the host from
 * BaseApiService.getBASE_H5_HOST_URL(). The host is read once, when this class initializes, so any
 * later change to the host is not reflected in these constants.
 */
package com.mivatix.lib.base.enums;

import com.mivatix.lib.base.data.remote.api.BaseApiService;

public class H5UrlType {

    /**
     * 接单规则
     */
    public static final String URL_ACCEPT_ORDER_RULE = BaseApiService.getBASE_H5_HOST_URL() + "/accept-order-rule.html";

    /**
     * 任务指南
     */
    public static final String URL_TASK_GUIDE = BaseApiService.getBASE_H5_HOST_URL() + "/task_guide.html";
}
