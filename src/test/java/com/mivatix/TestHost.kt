/*
 * Test host: the example host's part (point the SDK at the stub server, init, bindUser) with the
 * stub server started once per test JVM on a free port, since RetrofitUtils reads the base URL once.
 */
package com.mivatix

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.mivatix.box.ui.common.UploadFileUtil
import com.mivatix.lib.base.app.MivaTixUtil
import com.mivatix.lib.base.data.remote.api.BaseApiService
import com.mivatix.stubserver.StubServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

class TestHost : Application() {
    override fun onCreate() {
        super.onCreate()
        BaseApiService.BASE_API_URL = url
        BaseApiService.BASE_H5_HOST_URL = url + "h5"
        BaseApiService.BASE_BUCKET_HOST = url + "files/"
        UploadFileUtil.endpoint = url.dropLast(1)
        MivaTixUtil.init(this, APP_ID, SECRET)
        MivaTixUtil.bindUser("test-device", USER_ID, null, "tester")
    }

    companion object {
        const val APP_ID = "demo-app"
        const val SECRET = "demo-secret"
        const val USER_ID = "10001"
        private var server: StubServer? = null
        private var port = 0
        val url: String get() = "http://127.0.0.1:${started().port()}/"

        private fun started(): StubServer = server ?: StubServer.start(port, APP_ID, SECRET).also {
            server = it
            port = it.port()
        }

        /** Starts the stub server again from its data file on the same port: a test's changes are gone. */
        fun resetServer() {
            server?.stop()
            server = null
            started()
        }

        /** Stops the stub server: requests fail as on a lost network, until serveData or resetServer. */
        fun stopServer() = server?.stop()

        /** Runs the main looper until [done] holds or about 5 s passed (network answers on other threads). */
        fun settle(done: () -> Boolean = { false }) {
            repeat(50) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return
                Thread.sleep(100)
            }
        }

        /** A plain screen of the host app, the context a host opens the SDK from. */
        fun hostActivity(): Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        /** Builds the activity that the code under test asked to start last. */
        fun <T : Activity> startedActivity(): T {
            val intent: Intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
                ?: error("no activity was started")
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(intent.component!!.className) as Class<T>
            return Robolectric.buildActivity(cls, intent).setup().get()
        }

        /** Serves the seed changed by [edit] (a test's own data) until the next resetServer; returns its data file. */
        fun serveSeed(edit: (JsonObject) -> Unit): String {
            val seed = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject.also(edit)
            return File.createTempFile("seed", ".json").apply { writeText(seed.toString()); deleteOnExit() }.path.also(::serveData)
        }

        /** Serves [dataFile] (an edited copy of the seed) on the same port; resetServer() goes back to the seed. */
        fun serveData(dataFile: String) {
            server?.stop()
            server = StubServer.start(port, APP_ID, SECRET, dataFile)
        }
    }
}
