/*
 * Carries one published task's data as an immutable value; most fields are nullable so a partial
 * record can still be built, while toReviewNum and hasChildren must always be supplied.
 */
package com.mivatix.box.model

/**
 * Being a data class, equality, hashCode and copy cover every constructor field, including the
 * mutable icons list, so changing that list after construction changes equality. Amounts, counts
 * and times are held as display strings rather than numbers, so no arithmetic is done on them
 * here.
 */
data class PublishTaskBean(val id:String?, //任务id
                             val userInfoVo: UserInfoVo?,
                             val taskTypeName:String? , //任务类型名称
                             val productName:String? , //商品名称
                             val title:String? , //标题
                             val icons: MutableList<String>?, //图片

                             val recommend: Boolean?, //是否推荐任务
                             val earned:String?, //买号已赚
                             val time:String?, //发布时间
                             val money:String?, //任务赏金
                             val inProgressAmountStr:String?, //进行中数量
                             val lastAmountStr:String?, //剩余数量
                             val taskStatus: Int?, //审核状态 待审核 进行中 未通过
                             val firstReviewReason:String?, //初审/详细理由
                             val secondReviewReason:String?, //复审理由
                             val appealReason:String?, //申诉理由
                             val viewCount:String?, //浏览量
                             val removedTime:String?, //下线时间
                             val taskTag:String?, //任务标签
                             val publishType:Int?, //是否普通发布的任务 0否 1是绑定标签任务 2绑卡任务标签
                             val hasAppeal:Boolean?, //是否已经申诉过
                             val toReviewNum :Int  , //申诉审核中数量
                             val hasChildren:Boolean //是否是时效任务
)
