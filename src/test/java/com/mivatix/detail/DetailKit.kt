/* Shared steps of the task-detail tests: open a task through its route, click like a user, pick a picture. */
package com.mivatix.detail

import android.app.Activity
import android.content.Intent
import android.content.pm.ProviderInfo
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.mivatix.TestHost
import com.mivatix.box.ui.me.ChooseAvatarDialog
import com.mivatix.box.ui.store.detail.TaskDetailActivity
import com.mivatix.box.weight.ImagePickFileProvider
import com.mivatix.lib.base.utils.AppUtils
import com.mivatix.lib.base.utils.DontRepeateClickUtilStrict
import com.mivatix.lib.base.utils.SPUtils
import com.mivatix.sdk.app.R
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

val app get() = RuntimeEnvironment.getApplication()

fun toast(): String? = ShadowToast.getTextOfLatestToast()

/**
 * A first start of the app against the seeded server: the server restarts from its data file, and the
 * SDK's preferences and repeat-tap times (static, so left over from the previous test with another clock)
 * are dropped, as is FileProvider's cache of the last test's folders.
 */
fun freshInstall() {
    TestHost.resetServer()
    SPUtils.getInstance().clear()
    DontRepeateClickUtilStrict.queue.clear()
    (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
}

/** Opens the task's detail as the route does (TaskDetailActivity.jump) and waits for taskInfo. */
fun openTask(id: String, hideBottomMenu: String = "0"): ActivityController<TaskDetailActivity> {
    TaskDetailActivity.jump(TestHost.hostActivity(), id, hideBottomMenu)
    val intent = shadowOf(app).nextStartedActivity
    val c = Robolectric.buildActivity(TaskDetailActivity::class.java, intent).setup()
    TestHost.settle { c.get().mViewModel.taskDetailBean.value != null }
    layout(c.get())
    return c
}

fun layout(a: Activity) = repeat(2) {
    a.window.decorView.run {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 20000)
    }
    TestHost.settle { true }
}

/** A tap a second after the last one, past the SDK's repeat-tap guard. */
fun click(v: View) {
    ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
    v.performClick()
    TestHost.settle { true }
}

fun click(a: Activity, id: Int) = click(a.findViewById<View>(id))

fun text(a: Activity, id: Int): String = a.findViewById<TextView>(id).text.toString()

/** The row of the step list at [pos] (0 is the header). */
fun row(a: Activity, pos: Int): View {
    layout(a)
    return a.findViewById<RecyclerView>(R.id.rv).findViewHolderForAdapterPosition(pos)!!.itemView
}

fun dialogOf(a: FragmentActivity, tag: String) = (a.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).dialog!!

/** A picture file the test makes, served to the picker as a gallery app would: a content Uri. */
fun mediaUri(name: String): Uri {
    val info = ProviderInfo().apply { authority = app.packageName + ".imagepick.fileprovider"; grantUriPermissions = true }
    Robolectric.buildContentProvider(ImagePickFileProvider::class.java).create(info)
    val f = File(AppUtils.getImageDir(app), name).apply { parentFile!!.mkdirs() }
    f.outputStream().use { Bitmap.createBitmap(120, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(0xff3366aa.toInt()) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
    val uri = FileProvider.getUriForFile(app, info.authority, f)
    shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { f.inputStream() }
    return uri
}

/** In the open ChooseAvatarDialog takes "album" and answers the picker with [name]; waits for [done]. */
fun pickFromAlbum(a: Activity, name: String, done: () -> Boolean) {
    val uri = mediaUri(name)
    click(ShadowDialog.getShownDialogs().last { it is ChooseAvatarDialog }.findViewById(R.id.tvChooseAlbum))
    val request = shadowOf(a).nextStartedActivityForResult
    shadowOf(a).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    repeat(3) { TestHost.settle(done) }
}

/** HTTP status of the stub server's file under [key] (where uploads land). */
fun fileStatus(key: String?): Int = (URL(TestHost.url + "files/" + key).openConnection() as HttpURLConnection).responseCode
