/*
 * Shows a full-screen, swipeable gallery of image URLs received through the intent, with a page
 * indicator that follows the pager. The companion's jump sends the URL list and the start index to
 * the route. initView reads them back and builds a PagerAdapter that reuses PinchImageView
 * instances through a shared queue. It then moves the pager to the requested index. Tapping any
 * image closes the screen.
 */
package com.mivatix.box.ui.store.detail

import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.mivatix.box.router.RouterPath
import com.mivatix.box.utils.PageUtils
import com.mivatix.box.weight.PinchImageView
import com.mivatix.lib.base.base.BaseVMActivity
import com.mivatix.lib.base.base.BaseViewModelImpl
import com.mivatix.lib.base.utils.GlideUtil
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkActivityViewPictureBinding
import java.util.LinkedList

class ViewPictureActivity : BaseVMActivity<BaseViewModelImpl, XsSdkActivityViewPictureBinding>() {

    var list: ArrayList<String>? = null

    var position: String? = null

    override val mViewModel: BaseViewModelImpl by viewModels()

    companion object {
        // The index is sent as a string, so initView reads it with getStringExtra and parses it
        // back. For example, 2 is sent as "2".
        fun jump(context: Context, list: ArrayList<String?>, position: Int) {
            PageUtils.jumpPage(
                context, RouterPath.PAGE_VIEW_PICTURE, hashMapOf(
                    "list" to ArrayList(list.filterNotNull()),
                    "position" to position.toString()
                )
            )
        }
    }

    override fun getLayoutResId() = R.layout.xs_sdk_activity_view_picture

    override fun initView() {
        super.initView()
        // On API 30 and later the status bar is hidden through the insets controller. Older
        // versions use the fullscreen window flag instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        list = intent.getStringArrayListExtra("list")
        position = intent.getStringExtra("position")


        // The list property is a mutable var, so this local copy lets the non-null smart cast hold
        // inside the adapter callbacks.
        val list = list
        // With no images, no adapter or indicator count is set, and the pager stays empty.
        if (list.isNullOrEmpty()) {
            return
        }

        // Views that the pager destroys are kept here and handed back by instantiateItem, so new
        // views are only created while the queue is empty.
        val viewCache = LinkedList<PinchImageView>()
        mBinding.viewPager.adapter = object : PagerAdapter() {

            private var mPrimaryItem: PinchImageView? = null

            override fun getCount(): Int {
                return list.size
            }

            override fun isViewFromObject(view: View, o: Any): Boolean {
                // instantiateItem returns the view itself as the page key, so an identity check is
                // enough.
                return view === o
            }

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val piv: PinchImageView
                if (viewCache.size > 0) {
                    // A reused view is reset so the zoom and pan from its previous page do not
                    // carry over.
                    piv = viewCache.remove()
                    piv.reset()
                } else {
                    piv = PinchImageView(this@ViewPictureActivity)
                }
                loadImage(piv, list[position])
                piv.setOnClickListener { finish() }
                container.addView(piv)
                return piv
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                val piv = obj as PinchImageView
                container.removeView(piv)
                // The view is detached from the container before it is queued, so it has no parent
                // when instantiateItem adds it again.
                viewCache.add(piv)
            }

            override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
                if (mPrimaryItem !== obj) {
                    mPrimaryItem?.reset() //复原前一次缩放的内容
                    mPrimaryItem = obj as PinchImageView
                    if (mPrimaryItem is ImageView) {
                        loadImage(mPrimaryItem!!, list[position])
                    }
                }
            }
        }

        //初始化页面指示器
        mBinding.pageIndicatorView.count = list.size

        //切换后，页面指示器的位置更新
        mBinding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The indicator shows the page that was swiped to. For example, selecting page 1
                // of 3 highlights the second dot.
                mBinding.pageIndicatorView.selection = position
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })


        if (position != null) {
            // A missing or non-numeric index leaves the pager on its first page. For example, "3"
            // opens the fourth image.
            position?.toIntOrNull()?.let {
                mBinding.viewPager.currentItem = it
            }
        }
    }

    /**
     * The error and placeholder arguments are passed through unchanged. Both are null here,
     * because every call passes only the view and the URL.
     */
    private fun loadImage(view: ImageView, url: String, error: Any? = null, placeHolder: Int? = null) {
        GlideUtil.loadImage(view, url, error, placeHolder)
    }
}
