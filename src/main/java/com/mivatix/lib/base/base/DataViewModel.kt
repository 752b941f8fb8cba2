/*
 * Declares no members of its own; all behaviour comes from BaseViewModel.
 */
package com.mivatix.lib.base.base

class DataViewModel : BaseViewModel()
