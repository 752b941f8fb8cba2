/*
 * Shows a full-screen pager of images and videos, taken from the "list" and "position" intent
 * extras that jump sends. The PagerAdapter builds each page when it is needed and hands it to
 * bindItem. bindItem shows either a Glide-loaded image or a video player with a first-frame
 * thumbnail and a play toggle. A page that starts playback stores its player in
 * currentPlayVideoView, and onPageSelected calls stopVideo so that this player pauses when the
 * user swipes away.
 */
package com.mivatix.box.ui.store.detail

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.mivatix.box.model.TaskImageBean
import com.mivatix.box.router.RouterPath
import com.mivatix.box.utils.PageUtils
import com.mivatix.box.weight.AppVideoView
import com.mivatix.lib.base.base.BaseVMActivity
import com.mivatix.lib.base.base.BaseViewModelImpl
import com.mivatix.lib.base.utils.GlideUtil
import com.mivatix.lib.base.utils.gone
import com.mivatix.lib.base.utils.invisible
import com.mivatix.lib.base.utils.visible
import com.mivatix.lib.base.utils.visibleOrGone
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkActivityViewPictureVideoBinding
import com.mivatix.sdk.app.databinding.XsSdkItemViewPictureVideoBinding
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer

class ViewPictureVideoActivity : BaseVMActivity<BaseViewModelImpl, XsSdkActivityViewPictureVideoBinding>() {

    /**
     * The last player whose playback was started from its play button. It is null until the user
     * starts a video.
     */
    private var currentPlayVideoView: AppVideoView? = null

    override fun getLayoutResId() = R.layout.xs_sdk_activity_view_picture_video

    override val mViewModel: BaseViewModelImpl by viewModels()

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).fullScreen(true).init()
        // If the extra is missing, initView returns before any adapter is set. An empty list also
        // leaves the pager without an adapter.
        val list = intent.getParcelableArrayListExtra<TaskImageBean>("list") ?: return
        // The start index arrives as a string because jump converts it with toString.
        val position = intent.getStringExtra("position")
        mBinding.run {
            if (list.isNotEmpty()) {
                viewPager.adapter = object : PagerAdapter() {
                    // This position parameter shadows the outer start index and is the page being
                    // built.
                    override fun instantiateItem(container: ViewGroup, position: Int): Any {
                        val binding: XsSdkItemViewPictureVideoBinding =
                            XsSdkItemViewPictureVideoBinding.inflate(
                                LayoutInflater.from(container.context),
                                container,
                                false
                            )
                        // The root is added here and also returned, so the object that
                        // isViewFromObject compares is the page view itself.
                        container.addView(binding.root)
                        bindItem(binding, list[position], position)
                        return binding.root
                    }

                    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                        container.removeView(obj as View)
                    }

                    override fun isViewFromObject(view: View, obj: Any): Boolean {
                        return view == obj
                    }

                    override fun getCount(): Int {
                        return list.size
                    }

                }
                viewPager.addOnPageChangeListener(object :
                    ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        pageIndicatorView.setSelection(position)
                        // Only the remembered player is touched, and only if it is still playing.
                        stopVideo()
                    }

                })
                // The jump is posted so the adapter is in place first. A non-numeric extra gives
                // null from toIntOrNull, so the pager stays on page 0.
                viewPager.post {
                    position?.toIntOrNull()?.let { viewPager.setCurrentItem(it, false) }
                }
                pageIndicatorView.setCount(list.size)
            }
        }
    }

    private fun stopVideo() {
        currentPlayVideoView?.run {
            if (currentState == StandardGSYVideoPlayer.CURRENT_STATE_PLAYING) {
                onVideoPause()
            }
        }
    }


    companion object {
        /**
         * The list and index are passed as route parameters, with the index as a string, for
         * example 3 becomes "3".
         */
        fun jump(context: Context, position: Int, list: ArrayList<TaskImageBean>) {
            PageUtils.jumpPage(context, RouterPath.PATH_VIEW_PICTURE_VIDEO, hashMapOf("list" to list, "position" to position.toString()))
        }
    }

    /**
     * Binds one page. data.isVideo picks the video group or the image, and tapping the image
     * closes the activity.
     */
    private fun bindItem(binding: XsSdkItemViewPictureVideoBinding, data: TaskImageBean, position: Int) {
        data.isVideo.let { video ->
            binding.groupVideo.visibleOrGone(video)
            binding.ivBanner.visibleOrGone(!video)
            binding.ivBanner.setOnClickListener { finish() }
            if (video) {
                binding.videoPlayer.run {
                    fullscreenButton?.gone()
                    // Lazy setup records the URL without preparing playback until play is
                    // requested.
                    setUpLazy(data.url, true, null, null, "")
                    backButton.setOnClickListener { (it.context as? Activity)?.finish() }
                    // The page index serves as both the play tag and the play position, so each
                    // page's player is keyed by its place in the list.
                    this.setPlayTag(position.toString())
                    setLockLand(true)
                    this.setPlayPosition(position)
                    // Release the player once it leaves the window
                    if (ViewCompat.isAttachedToWindow(this)) {
                        // The page was already added to the container before bindItem, so this
                        // branch runs when the pager is attached. The listener removes itself
                        // before release so it fires only once.
                        this.addOnAttachStateChangeListener(object :
                            View.OnAttachStateChangeListener {
                            override fun onViewAttachedToWindow(v: View) {
                            }

                            override fun onViewDetachedFromWindow(v: View) {
                                removeOnAttachStateChangeListener(this)
                                release()
                            }
                        })
                    } else {
                        release()
                    }
                    val paused = currentState == StandardGSYVideoPlayer.CURRENT_STATE_PAUSE
                    // A paused player keeps its frame on screen, so the thumbnail is hidden in
                    // that state.
                    binding.ivThumb.visibleOrGone(!paused)
                    if (!paused) {
                        // frame(0L) makes Glide decode the video's first frame, which is then
                        // center-cropped as a thumbnail.
                        Glide.with(context).setDefaultRequestOptions(RequestOptions().frame(0L).centerCrop()).load(data.url).into(binding.ivThumb)
                    }
                    // The button and thumbnail are hidden first, and then the player state picks
                    // the action. A first tap on a fresh page starts playback, a tap while playing
                    // pauses and shows the button again, and a tap while paused resumes.
                    binding.ivPlay.setOnClickListener {
                        binding.ivPlay.invisible()
                        binding.ivThumb.invisible()
                        when (currentState) {
                            StandardGSYVideoPlayer.CURRENT_STATE_PLAYING -> {
                                onVideoPause()
                                binding.ivPlay.visible()
                            }

                            StandardGSYVideoPlayer.CURRENT_STATE_PAUSE -> {
                                binding.ivPlay.gone()
                                onVideoResume()
                            }

                            else -> {
                                binding.ivPlay.gone()
                                startPlayLogic()
                                // Recording the player lets stopVideo pause it on the next page
                                // change.
                                currentPlayVideoView = this
                            }
                        }
                    }
                }
            } else {
                // Images load through GlideUtil with both optional arguments left null.
                GlideUtil.loadImage(binding.ivBanner, data.url, null, null)
            }
        }
    }
}
