/*
 * Wrapper holding a single CheckSmsInfo value in its info property.
 */
package com.mivatix.lib.base.model

class CheckSmsBean (val info:CheckSmsInfo)
