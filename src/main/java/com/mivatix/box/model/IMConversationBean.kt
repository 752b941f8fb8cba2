/*
 * Describes one conversation in a chat list, whose latest messages arrive as typed content that
 * may carry a JSON payload parsed on demand for a business id.
 */
package com.mivatix.box.model

import org.json.JSONObject

data class IMConversationBean(
    val conversationId: String?,
    val conversationGroupId: String?,
    val headImg: String?,
    val lastMsg: List<LastMsg>?,
    val msgTime: String?,
    val nickName: String?,
    val targetId: Int?,
    val type: Int?,
    val unreadCount: Int?,
    val userId: Int?,
    val self: Boolean?,
    val msgStatus: Int?,
    val taskId: String?
) {
    /**
     * The title is the nickname unchanged, so it is null whenever nickName is null.
     */
    fun getTitle(): String? {
        return nickName
    }

    data class LastMsg(
        val MsgContent: MsgContentBean?,
        val MsgType: String?,
    ) {
        data class MsgContentBean(
            val Text: String?,
            val Data: String?
        ){
            // Reads "businessID" from the JSON payload; null when Data is not valid JSON
            fun getBusinessIdId():String?{
                try {
                    val jsonObject = JSONObject(Data)
                    // optString yields an empty string, not null, when the key is absent.
                    return jsonObject.optString("businessID")
                }catch (e:Throwable){

                }
                return null
            }
        }
    }
}
