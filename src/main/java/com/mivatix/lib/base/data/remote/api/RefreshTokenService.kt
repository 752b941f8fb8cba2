/*
 * Declares Retrofit endpoints for token refresh and group-chat actions. Each method only builds a
 * Call, which the caller must execute or enqueue to send the request and get the parsed body.
 * Paths start with a slash, so they resolve from the host root of the base URL.
 */
package com.mivatix.lib.base.data.remote.api

import com.mivatix.lib.base.data.remote.response.entity.ImActionBean
import com.mivatix.lib.base.data.remote.response.entity.LastNociteBean
import com.mivatix.lib.base.data.remote.response.entity.RecallGroupMsgBean
import com.mivatix.lib.base.data.remote.response.entity.RecallGroupMsgInfoBean
import com.mivatix.lib.base.model.CheckSmsBean
import com.mivatix.lib.base.model.TokenRequest

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * In refreshToken, a null token drops the header, but a null body stops Retrofit from building the
 * request.
 */
interface RefreshTokenService {

    //刷新 token
    @POST("/api/v1/user/refresh_token")
    fun refreshToken(@Header("token") token: String?, @Body request: TokenRequest?): Call<CheckSmsBean>?

    @GET("/api/v1/im/livenessRecord")
    fun livenessRecord(
        @Query("groupId") groupId: String?,
        @Query("action") action: String?
    ): Call<ImActionBean>

    /**
     * Null query arguments are left out of the URL rather than sent as empty values.
     */
    @GET("/api/v1/im/report")
    fun report(
        @Query("groupId") groupId: String?,
        @Query("reportUserId") reportUserId: String?,
        @Query("content") content: String?,
    ): Call<ImActionBean>

    @GET("/api/v1/im/recallGroupMsg")
    fun recallGroupMsg(
        @Query("groupId") groupId: String?,
        @Query("msgSeq") msgSeq: String?,
        @Query("sendTime") sendTime: String?
    ): Call<RecallGroupMsgBean>

    @GET("/api/v1/im/recallGroupMsgInfo")
    fun recallGroupMsgInfo(
        @Query("groupId") groupId: String?,
        @Query("msgSeq") msgSeq: String?
    ): Call<RecallGroupMsgInfoBean>

    @GET("/api/v1/im/latestNotification")
    fun latestNotification(
        @Query("groupId") groupId: String?
    ): Call<LastNociteBean>

}
