/*
 * Adds nothing to BaseViewModel; a concrete class with only inherited behaviour.
 */
package com.mivatix.lib.base.base

class BaseViewModelImpl : BaseViewModel()
