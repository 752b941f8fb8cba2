/*
 * Shows shared dialogs on a UserPageActivity and checks their texts and callbacks. The two button
 * dialogs from PageUtils are found by fragment tag, and ChooseAvatarDialog is found through
 * ShadowDialog. Every callback appends to clicks, and one final assert checks all of them in
 * order, so a missing or extra callback shows up there.
 */
package com.mivatix.viewers

import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.mivatix.TestHost
import com.mivatix.box.dialog.NormalButton2Dialog
import com.mivatix.box.dialog.NormalButtonDialog
import com.mivatix.box.ui.me.ChooseAvatarDialog
import com.mivatix.box.ui.me.UserPageActivity
import com.mivatix.box.utils.PageUtils
import com.mivatix.sdk.app.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = TestHost::class)
class DialogsTest {

    /**
     * JUnit makes a new instance per test, so the list starts empty.
     */
    private val clicks = mutableListOf<String>()

    /**
     * Returns null for a hidden view, so the asserts can state a hidden view as null.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id).run { if (visibility == View.VISIBLE) text.toString() else null }

    @Test
    fun dialogsShowTheirTextsAndCallBack() {
        UserPageActivity.jump(TestHost.hostActivity(), "20001")
        val screen = TestHost.startedActivity<UserPageActivity>()
        val fm = screen.supportFragmentManager

        // Arguments come as title, content, subcontent, positive text and negative text, so the
        // assert reads the negative text before the positive one.
        PageUtils.normalButtonDialog(fm, "温馨提示", "任务已抢完", "明天再来", "知道了", "取消", object : NormalButtonDialog.OnClickListener {
            override fun onClickPositive(dialog: DialogFragment) { clicks += "positive" }
            override fun onClickNavigation(dialog: DialogFragment) { clicks += "negative" }
        })
        TestHost.settle()
        var view = (fm.findFragmentByTag("NormalButtonDialog") as DialogFragment).requireView()
        assertEquals(listOf("温馨提示", "任务已抢完", "明天再来", "取消", "知道了"),
            listOf(R.id.tvTitle, R.id.tvContent, R.id.tvSubcontent, R.id.tvNegative, R.id.tvPositive).map { view.text(it) })
        // The negative tap records "negative" and dismisses the dialog, which removes its
        // fragment.
        view.findViewById<View>(R.id.tvNegative).performClick()
        TestHost.settle()
        assertNull(fm.findFragmentByTag("NormalButtonDialog"))

        // No sub content and no negative button: both are hidden.
        PageUtils.normalButton2Dialog(fm, "是否确定撤销申诉？", null, "确定撤销", null, object : NormalButton2Dialog.OnClickListener {
            override fun onClickPositive(dialog: DialogFragment) { clicks += "positive2" }
            override fun onClickNavigation(dialog: DialogFragment) { clicks += "negative2" }
        })
        TestHost.settle()
        view = (fm.findFragmentByTag("NormalButton2Dialog") as DialogFragment).requireView()
        assertEquals(listOf("是否确定撤销申诉？", null, null, "确定撤销"),
            listOf(R.id.tvContent, R.id.tvSubcontent, R.id.tvNegative, R.id.tvPositive).map { view.text(it) })
        view.findViewById<View>(R.id.tvPositive).performClick()
        TestHost.settle()
        assertNull(fm.findFragmentByTag("NormalButton2Dialog"))

        val avatar = ChooseAvatarDialog(screen).setOnChooseAvatarListener(object : ChooseAvatarDialog.OnChooseAvatarListener {
            override fun onChooseAlbum() { clicks += "album" }
            override fun onChooseTakePhoto() { clicks += "camera" }
        })
        // The dialog is shown again before each tap; album and camera each record a click, cancel
        // records none, and every tap closes it.
        for (id in listOf(R.id.tvChooseAlbum, R.id.tvTakePhoto, R.id.tvCancel)) {
            avatar.show()
            ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()
            assertFalse(avatar.isShowing)
        }
        // The only cancel taps are in the dialogs' own flows, so the expected list has four
        // entries.
        assertEquals(listOf("negative", "positive2", "album", "camera"), clicks)
    }
}
