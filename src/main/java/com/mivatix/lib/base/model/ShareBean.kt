/*
 * Wrapper whose list property holds a single ShareInfo, not a collection.
 */
package com.mivatix.lib.base.model

class ShareBean(val list : ShareInfo)
