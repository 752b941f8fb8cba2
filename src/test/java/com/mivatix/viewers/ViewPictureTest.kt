/*
 * Exercises the two picture viewers under Robolectric: the gallery opened from a URL list, and the
 * media viewer opened from a task detail's reject images, which also plays video. Helpers supply
 * what a device would: a fake drag plus stepped clock for swipes, timed taps for a double tap, and
 * the image matrix for zoom.
 */
package com.mivatix.viewers

import android.graphics.Matrix
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.mivatix.TestHost
import com.mivatix.box.model.TaskImageBean
import com.mivatix.box.ui.store.detail.ViewPictureActivity
import com.mivatix.box.ui.store.detail.ViewPictureVideoActivity
import com.mivatix.box.weight.AppVideoView
import com.mivatix.box.weight.PinchImageView
import com.mivatix.detail.openTask
import com.mivatix.sdk.app.R
import com.rd.PageIndicatorView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.time.Duration
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
@Config(application = TestHost::class)
class ViewPictureTest {

    /**
     * ViewPager keeps neighbouring pages as children too, so the shown page is the child whose
     * left edge equals scrollX; first throws if none matches.
     */
    private val ViewPager.page: View get() = children.first { it.left == scrollX }

    private fun ViewPager.swipe(pages: Int) {
        beginFakeDrag()
        // Drags 0.6 of the pager's width per page: a positive count drags left toward higher
        // items, and a negative one drags right, as swipe(-1) does to return to item 0.
        fakeDragBy(-0.6f * width * pages)
        endFakeDrag()
        // Robolectric draws no frames: step the pager's settle animation as frames would.
        repeat(50) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)); computeScroll() }
    }

    private fun scale(v: PinchImageView) = FloatArray(9).also { v.imageMatrix.getValues(it) }[Matrix.MSCALE_X]

    private fun doubleTap(v: View) {
        val t = SystemClock.uptimeMillis()
        // Two down-up pairs at the view's centre, the second down 100 ms after the first up; every
        // event shares the first down time t.
        for ((at, action) in listOf(0 to MotionEvent.ACTION_DOWN, 50 to MotionEvent.ACTION_UP, 150 to MotionEvent.ACTION_DOWN, 200 to MotionEvent.ACTION_UP))
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + at, action, v.width / 2f, v.height / 2f, 0))
    }

    @Test
    fun galleryOpensAtPositionSwipesZoomsAndClosesOnTap() {
        val urls = listOf("shot-1", "step-guide", "step-example").map { TestHost.url + "files/seed/$it.png" }
        ViewPictureActivity.jump(TestHost.hostActivity(), ArrayList(urls), 1)
        val viewer = TestHost.startedActivity<ViewPictureActivity>()
        val pager = viewer.findViewById<ViewPager>(R.id.viewPager)
        val dots = viewer.findViewById<PageIndicatorView>(R.id.pageIndicatorView)
        // Waits until the shown page holds its picture, since the fitted scale is read from it
        // next.
        TestHost.settle { (pager.page as PinchImageView).drawable != null }
        assertEquals(1, pager.currentItem)
        assertEquals(3, dots.count)
        assertEquals(1, dots.selection)

        val second = pager.page as PinchImageView
        val fitted = scale(second)
        doubleTap(second)
        // A double tap on the fitted picture doubles its scale, e.g. 0.5 becomes 1.0, within 0.01.
        assertEquals(fitted * 2, scale(second), 0.01f)
        pager.swipe(1)
        assertEquals(2, pager.currentItem)
        assertEquals(2, dots.selection)
        // Leaving a zoomed picture puts it back to its fitted size.
        assertEquals(fitted, scale(second), 0.01f)

        // Tapping the shown picture, now item 2, finishes the viewer.
        pager.page.performClick()
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun rejectPictureAndVideoOpenInTheMediaViewer() {
        TestHost.resetServer()
        val detail = openTask("1005").get()
        val rejects = detail.findViewById<RecyclerView>(R.id.rvRejectImages)
        // Task 1005 has one reject image in the seed, so the wait is for a single row.
        TestHost.settle { rejects.childCount == 1 }
        rejects.getChildAt(0).performClick()
        val viewer = TestHost.startedActivity<ViewPictureVideoActivity>()
        val pager = viewer.findViewById<ViewPager>(R.id.viewPager)
        val image = pager.page.findViewById<PinchImageView>(R.id.iv_banner)
        TestHost.settle { image.drawable != null }
        assertNotNull(image.drawable)
        assertEquals(View.GONE, pager.page.findViewById<View>(R.id.video_player).visibility)
        image.performClick()
        assertTrue(viewer.isFinishing)

        // A video at the tapped position plays through the player, and swiping away pauses it.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(5000, 0) }
        // The third argument differs only for clip.mp4, the item that is shown with the player;
        // position 1 opens on it.
        val media = arrayListOf(TaskImageBean("seed/reject-1.png", false, false), TaskImageBean("seed/clip.mp4", false, true))
        ViewPictureVideoActivity.jump(TestHost.hostActivity(), 1, media)
        val videoViewer = TestHost.startedActivity<ViewPictureVideoActivity>()
        val videoPager = videoViewer.findViewById<ViewPager>(R.id.viewPager)
        TestHost.settle { videoPager.currentItem == 1 }
        // The page is captured before swiping, because after the swipe pager.page would give item
        // 0.
        val page = videoPager.page
        val player = page.findViewById<AppVideoView>(R.id.video_player)
        assertEquals(View.VISIBLE, player.visibility)
        assertEquals(View.GONE, page.findViewById<View>(R.id.iv_banner).visibility)
        page.findViewById<View>(R.id.iv_play).performClick()
        TestHost.settle { player.currentState == 2 }
        assertEquals(2, player.currentState)
        videoPager.swipe(-1)
        assertEquals(0, videoPager.currentItem)
        assertEquals(5, player.currentState)
    }
}
