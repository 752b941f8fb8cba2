/*
 * Wraps one UpdateBean as the read-only info property.
 */
package com.mivatix.lib.base.model

class UpdateInfo(val info: UpdateBean)
