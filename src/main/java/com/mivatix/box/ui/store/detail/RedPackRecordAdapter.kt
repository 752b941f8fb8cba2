/*
 * Binds each claim record to a list row, showing the claimer's avatar as a circle, their nickname,
 * the claim time and the amount followed by the yuan unit.
 */
package com.mivatix.box.ui.store.detail

import com.mivatix.box.model.RedpackRecordVo
import com.mivatix.box.ui.common.loadCircle
import com.mivatix.lib.base.base.adapter.BaseViewBindingAdapter
import com.mivatix.lib.base.base.adapter.BaseViewBindingHolder
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkItemRedPackRecordsBinding

/**
 * 领取记录列表适配器
 */
internal class RedPackRecordAdapter :
    BaseViewBindingAdapter<RedpackRecordVo, XsSdkItemRedPackRecordsBinding>(R.layout.xs_sdk_item_red_pack_records) {

    override fun convert(
        holder: BaseViewBindingHolder<XsSdkItemRedPackRecordsBinding>,
        item: RedpackRecordVo
    ) {
        super.convert(holder, item)
        // The fields are filled only when the holder has a binding; when the binding is null, the
        // row is left as it is.
        holder.dataBinding?.apply {
            ivAvatar.loadCircle(item.headPortrait)
            tvName.text = item.nickName
            tvTime.text = item.receiveTime
            tvMoney.text = "${item.money}元"
        }
    }

}
