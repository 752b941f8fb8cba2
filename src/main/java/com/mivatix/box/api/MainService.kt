/*
 * Declares the Retrofit endpoints of the task app: banners, tabs and task lists, accepting,
 * submitting and abandoning orders, appeals and their chats, IM signing and sessions, reviews,
 * feedback, QR checks and system config. Each method is a suspend call that Retrofit turns into
 * one HTTP request against the base URL it was built with, and each reply is decoded into a
 * WaResponse around the model. No shared state or call order is kept here, and paged methods leave
 * it to the caller to advance pageNum.
 */
package com.mivatix.box.api

import com.mivatix.box.model.AliYunOSSTokenBean
import com.mivatix.box.model.AppealChatBean
import com.mivatix.box.model.AppealChatMemberBean
import com.mivatix.box.model.AppealOrderBean
import com.mivatix.box.model.BannerBean
import com.mivatix.box.model.CommonDictBean
import com.mivatix.box.model.HomeTabsBean
import com.mivatix.box.model.IMConversationBean
import com.mivatix.box.model.IMCreateSessionBean
import com.mivatix.box.model.MyTaskUserInfo
import com.mivatix.box.model.OrderBean
import com.mivatix.box.model.RedDotBean
import com.mivatix.box.model.RedPackDetailVo
import com.mivatix.box.model.ServiceConfig
import com.mivatix.box.model.TaskDetailBean
import com.mivatix.box.model.TaskItemBean
import com.mivatix.box.model.TaskSearchBody
import com.mivatix.box.model.UserSignBean
import com.mivatix.box.model.UserStatsVo
import com.mivatix.box.request.AppealRejectEditRequest
import com.mivatix.box.request.CommentRequest
import com.mivatix.box.request.CommitTaskRequestBody
import com.mivatix.box.request.ConversationRequest
import com.mivatix.box.request.TaskFeedbackRequestBody
import com.mivatix.lib.base.data.remote.response.WaResponse
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Because every method is suspend and returns the body type directly, a non-2xx status is thrown
 * as an HttpException instead of arriving as a WaResponse, so callers need to catch it around each
 * call.
 */
interface MainService {


    @GET("bo/sdk/banner/list")
    suspend fun homeBanner(@Query("position") position: String = "1"):
            WaResponse<List<BannerBean>>

    @GET("bo/sdk/homeTabs")
    suspend fun homeTab(): WaResponse<List<HomeTabsBean>>

    @GET("bo/sdk/taskList")
    suspend fun taskList(
        @Query("tabId") tabId: String,
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): WaResponse<List<TaskItemBean>>

    /**
     * A null pageNum or pageSize makes Retrofit leave that query parameter out of the URL, while
     * the search criteria travel as the JSON body.
     */
    @POST("bo/sdk/task/search")
    suspend fun taskSearch(
        @Query("pageNum") pageNum: Int?,
        @Query("pageSize") pageSize: Int?,
        @Body body: TaskSearchBody
    ): WaResponse<List<TaskItemBean>>

    /**
     * Shares the sysConfig endpoint with getAbandonSeconds; only the code query differs, and the
     * value comes back as a plain string for the caller to interpret.
     */
    @GET("bo/sdk/common/sysConfig")
    suspend fun getFastReviewTip(@Query("code") code: String? = "FAST_REVIEW_TIPS"): WaResponse<String>

    @GET("bo/sdk/taskInfo")
    suspend fun taskDetail(@Query("taskId") taskId: String?): WaResponse<TaskDetailBean>

    /**
     * FormUrlEncoded is required for the Field parameters; a null taskId is left out of the form
     * instead of being sent empty.
     */
    @FormUrlEncoded
    @POST("bo/sdk/taskAccept/accept")
    suspend fun order(
        @Field("taskId") taskId: String?
    ): WaResponse<Any>

    @FormUrlEncoded
    @POST("bo/sdk/taskAccept/abandonOrder")
    suspend fun abandonOrder(
        @Field("acceptId") acceptId: String?,
        @Field("reason") reason: String?
    ): WaResponse<Any>

    /**
     * Called with no arguments, this sends the literal default strings as both query values.
     */
    @GET("bo/sdk/common/sts/token")
    suspend fun uploadToken(
        @Query("filePathAndName") fileName: String = "filePathAndName",
        @Query("type") type: String = "oss"
    ): WaResponse<AliYunOSSTokenBean>

    @GET("bo/sdk/common/app/dictList")
    suspend fun feedbackOptions(
        @Query("code") code: String = "feedback_options"
    ): WaResponse<List<CommonDictBean>>

    /**
     * The body is typed nullable, but Retrofit rejects a null Body argument when building the
     * request, so a request object must always be passed; the same holds for commitTask and
     * imConversationList.
     */
    @POST("bo/sdk/feedback")
    suspend fun feedback(@Body request: TaskFeedbackRequestBody?): WaResponse<Any>

    @POST("bo/sdk/taskAccept/finishTask")
    suspend fun commitTask(@Body request: CommitTaskRequestBody?): WaResponse<Any>

    @GET("bo/sdk/userStatInfo")
    suspend fun getUserStats(
        @Query("userId") userId: String
    ): WaResponse<UserStatsVo>

    @GET("bo/sdk/onlineTasks")
    suspend fun userTasks(
        @Query("userId") userId: String?,
        @Query("pageNum") pageNum: Int?,
        @Query("pageSize") pageSize: Int?
    ): WaResponse<List<TaskItemBean>>

    /**
     * The leading slash makes Retrofit resolve this path from the host root, so any path segment
     * in the base URL is dropped for this call only.
     */
    @GET("/bo/sdk/userInfo")
    suspend fun getUserInfo(): WaResponse<MyTaskUserInfo>

    /**
     * Hits the same endpoint as appealOrderList; the code query selects which orders the server
     * returns, and the list is decoded as OrderBean here but as AppealOrderBean there.
     */
    @GET("bo/sdk/taskAccept/acceptOrderList")
    suspend fun acceptOrderList(
        @Query("pageNum") pageNum: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("code") code: String?
    ): WaResponse<List<OrderBean>>

    @GET("bo/sdk/redDot/count/all")
    suspend fun readDotCount(): WaResponse<List<RedDotBean>>

    @GET("bo/sdk/taskAccept/acceptOrderList")
    suspend fun appealOrderList(
        @Query("pageNum") pageNum: Int?,
        @Query("pageSize") pageSize: Int?,
        @Query("code") code: String?
    ): WaResponse<List<AppealOrderBean>>

    @GET("bo/sdk/serverInfo")
    suspend fun serviceConfig(@Query("code") code: String = "SERVICE_CONFIG"): WaResponse<ServiceConfig>

    @POST("bo/sdk/appeal/submit")
    suspend fun orderAppealEdit(@Body request: AppealRejectEditRequest): WaResponse<Any>

    @GET("bo/sdk/appeal/memberList")
    suspend fun appealChatMember(@Query("appealId") appealId: String?): WaResponse<List<AppealChatMemberBean>>

    @GET("bo/sdk/appeal/appealConversation")
    suspend fun appealChat(@Query("appealId") appealId: String?): WaResponse<AppealChatBean>

    /**
     * Abandoning an appeal goes through GET with the appealId as a query parameter, unlike
     * abandonOrder, which posts a form.
     */
    @GET("bo/sdk/appeal/appealAbandon")
    suspend fun appealOrderAbandon(@Query("appealId") appealId: String?): WaResponse<Any>

    @GET("bo/sdk/im/user/sign")
    suspend fun imUserSign(): WaResponse<UserSignBean>

    @GET("bo/sdk/im/session")
    suspend fun createSession(
        @Query("friendId") friendId: String?,
        @Query("taskId") taskId: String?
    ): WaResponse<IMCreateSessionBean>

    /**
     * pageSize defaults to 10 when omitted, and a null pageNum is dropped from the URL.
     */
    @POST("bo/sdk/im/session/list")
    suspend fun imConversationList(
        @Body request: ConversationRequest?,
        @Query("pageNum") pageNum: Int?,
        @Query("pageSize") pageSize: Int? = 10
    ): WaResponse<List<IMConversationBean>>

    @GET("bo/sdk/evaluationTags")
    suspend fun commentWords(): WaResponse<List<String>>

    @POST("bo/sdk/evaluation/submit")
    suspend fun addComment(@Body request: CommentRequest): WaResponse<Any>

    /**
     * The caller supplies a prebuilt MultipartBody.Part, so the part name, file name and content
     * type all come from that Part.
     */
    @Multipart
    @POST("bo/sdk/common/qrcode/check")
    suspend fun qrCheck(@Part file: MultipartBody.Part): WaResponse<Boolean>

    @GET("bo/sdk/task/redPackDetail")
    suspend fun getRedPackDetail(
        @Query("taskId") taskId: String?,
        @Query("pageNum") pageNum: Int?,
        @Query("pageSize") pageSize: Int?
    ): WaResponse<RedPackDetailVo>

    /**
     * The abandon window arrives as a string; turning it into a number of seconds is left to the
     * caller.
     */
    @GET("bo/sdk/common/sysConfig")
    suspend fun getAbandonSeconds(@Query("code") key: String = "ABANDON_SECONDS"): WaResponse<String>
}
