/*
 * Marks appeal chat entries as multi-item entities and defines the three item type codes they
 * report.
 */
package com.mivatix.box.ui.appeal.adapter

import com.xschad.library.adapter.base.entity.MultiItemEntity

interface IAppealChatMessage : MultiItemEntity {
    companion object {
        const val MESSAGE_TYPE_NORMAL = 0
        const val MESSAGE_TYPE_PLATFORM = 1
        const val MESSAGE_TYPE_RULE = 2
    }
}
