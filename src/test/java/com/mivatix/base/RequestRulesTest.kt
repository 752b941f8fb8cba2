/*
 * Checks the SDK's request rules. It covers how BaseViewModelImpl.request turns a WaResponse into
 * a success value or an AppException, and that a login-failure code clears the saved user and
 * toasts the message. It also checks that the stub server refuses a wrong secret, how the sign
 * header is formed, that the parameter interceptor keeps a PUT body, and that SingleLiveEvent does
 * not replay a value to a later observer. Results are collected by running request and settling
 * the main looper until a callback fires.
 */
package com.mivatix.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.mivatix.TestHost
import com.mivatix.box.model.MyTaskUserInfo
import com.mivatix.lib.base.app.MivaTixUtil
import com.mivatix.lib.base.base.BaseViewModelImpl
import com.mivatix.lib.base.data.remote.exception.AppException
import com.mivatix.lib.base.data.remote.exception.Error
import com.mivatix.lib.base.data.remote.interceptor.BasicParamInterceptor
import com.mivatix.lib.base.data.remote.response.WaResponse
import com.mivatix.lib.base.extensions.request
import com.mivatix.lib.base.helper.UserUtils
import com.mivatix.lib.base.livedata.SingleLiveEvent
import com.mivatix.sdk.app.util.SdkSignUtils
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import java.math.BigInteger
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
@Config(application = TestHost::class)
class RequestRulesTest {

    private val vm = BaseViewModelImpl()

    /**
     * Feeds a fixed response through request, so no network call is made.
     */
    private fun <T : Any> outcome(response: WaResponse<T>): Any? = call { response }

    /**
     * Runs block through request and returns whichever of the success value or the exception
     * arrives first. It waits about 5 s and returns null if neither came.
     */
    private fun <T : Any> call(block: suspend com.mivatix.box.api.MainService.(com.mivatix.box.api.MainService) -> WaResponse<out T>): Any? {
        var got: Any? = null
        vm.request(block, success = { got = it }, error = { got = it })
        TestHost.settle { got != null }
        return got
    }

    @Test
    fun successPayloadFromDataOrList() {
        // Code 00000 is success: data is delivered, or list when data is null.
        assertEquals("d", outcome(WaResponse("00000", null, "d", null)))
        assertEquals("l", outcome(WaResponse("00000", null, null, "l")))
        // A success code with neither data nor list fails as a PARSE_ERROR.
        val parse = outcome(WaResponse<String>("00000", null, null, null)) as AppException
        assertEquals(Error.PARSE_ERROR.key.toString(), parse.errCode)
    }

    @Test
    fun failureCarriesServerCodeAndLoginFailureClearsUser() {
        // Any other code becomes an AppException carrying the server's code and message.
        val e = outcome(WaResponse<String>("10001", "任务已下架", null, null)) as AppException
        assertEquals("10001", e.errCode)
        assertEquals("任务已下架", e.errorMsg)

        UserUtils.saveUserBean(MyTaskUserInfo(userId = 7))
        // Code 00004 counts as a login failure: the saved user is cleared and the message is
        // toasted.
        outcome(WaResponse<String>("00004", "签名校验失败", null, null))
        assertNull(UserUtils.getUserBean())
        assertEquals("签名校验失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wrongSecretIsRefusedByTheServer() {
        // Re-initialises with a wrong secret so the stub server rejects the sign with 00004. The
        // right secret is restored afterwards so the next call succeeds.
        MivaTixUtil.init(MivaTixUtil.getContext() as android.app.Application, TestHost.APP_ID, "wrong")
        val e = call { homeTab() } as AppException
        assertEquals("00004", e.errCode)
        MivaTixUtil.init(MivaTixUtil.getContext() as android.app.Application, TestHost.APP_ID, TestHost.SECRET)
        assertEquals(true, (call { homeTab() } as List<*>).isNotEmpty())
    }

    @Test
    fun signIsMd5OfIdsPhoneTypeAndSecret() {
        MivaTixUtil.init(MivaTixUtil.getContext() as android.app.Application, "app", "key")
        MivaTixUtil.bindUser("dev", "user")
        val builder = Request.Builder().url("http://127.0.0.1/")
        SdkSignUtils.appendHeader(builder)
        // The expected sign is the MD5 of "appuserdev2key": app id, user id, device id, "2" and
        // the secret joined in that order.
        val md5 = BigInteger(1, MessageDigest.getInstance("MD5").digest("appuserdev2key".toByteArray()))
        // %032x keeps leading zeros that BigInteger drops, giving all 32 hex digits; the header's
        // case is ignored.
        assertEquals(String.format("%032x", md5), builder.build().header("sign")!!.lowercase())
    }

    @Test
    fun putKeepsItsBodyThroughTheParamInterceptor() {
        val client = OkHttpClient.Builder().addInterceptor(BasicParamInterceptor()).build()
        // The path needs no real route; only the request as it left the interceptors is checked.
        val put = Request.Builder().url(TestHost.url + "task/none").put("{}".toRequestBody("application/json".toMediaType())).build()
        // The body "{}" is 2 bytes long, so a body the interceptor dropped or rebuilt would change
        // this length.
        client.newCall(put).execute().use { assertEquals(2L, it.request.body!!.contentLength()) }
    }

    @Test
    fun singleLiveEventDeliversOnce() {
        val owner = object : LifecycleOwner {
            // The owner is already RESUMED, so observers are active as soon as they are added.
            val registry = LifecycleRegistry(this).apply { currentState = Lifecycle.State.RESUMED }
            override fun getLifecycle() = registry
        }
        val event = SingleLiveEvent<String>()
        val seen = mutableListOf<String?>()
        event.observe(owner) { seen.add(it) }
        event.value = "a"
        // Observing again after the value was delivered must not hand it to the new observer.
        event.observe(owner) { seen.add("late:$it") }
        assertEquals(listOf<String?>("a"), seen)
    }
}
