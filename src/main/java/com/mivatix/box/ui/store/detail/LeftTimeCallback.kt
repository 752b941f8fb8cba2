/*
 * Builds the left-time label from the rounded remaining milliseconds and writes it to the task
 * detail binding on every call.
 */
package com.mivatix.box.ui.store.detail

import com.mivatix.lib.base.utils.toDaysLong
import com.mivatix.lib.base.utils.toHours
import com.mivatix.lib.base.utils.toMinutes
import com.mivatix.lib.base.utils.toSeconds
import com.mivatix.sdk.app.databinding.XsSdkActivityTaskDetailBinding

internal class LeftTimeCallback(private val binding: XsSdkActivityTaskDetailBinding) :
    (Long, Long) -> Unit {

    override fun invoke(halfUpLeftTimeMillis: Long, realLeftTimeMillis: Long) {
        val reLeftTime = StringBuilder()
        val daysLeft = halfUpLeftTimeMillis.toDaysLong()
        // Days appear when at least one whole day is left, so daysLeft 1 gives a 1天 prefix before
        // the clock, while 0 shows only the hours:minutes:seconds part.
        if (daysLeft > 0) {
            reLeftTime.append("${daysLeft}天")
        }
        val hoursLeft = halfUpLeftTimeMillis.toHours()
        reLeftTime.append("$hoursLeft")
        val minutesLeft = halfUpLeftTimeMillis.toMinutes()
        reLeftTime.append(":$minutesLeft")
        val secondLeft = halfUpLeftTimeMillis.toSeconds()
        reLeftTime.append(":$secondLeft")

        binding.tvLeftTime.text = reLeftTime
    }

}
