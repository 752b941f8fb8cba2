package com.mivatix.lib.base.functional

/**
 * 仿照Java8的函数式编程接口，用于回调
 */
