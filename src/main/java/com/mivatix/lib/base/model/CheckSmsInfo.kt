/*
 * Info part of CheckSmsBean; its contents are never read.
 */
package com.mivatix.lib.base.model

class CheckSmsInfo
