/*
 * Runs the task search screen, where a keyword from the text field, the keyboard's search action,
 * the search button or a tapped history tag goes through the same steps: it is saved to history,
 * written to the view model's keyword, the history group is hidden, and taskSearch is called.
 * Results come back through taskList. A first page replaces the result list and switches between
 * results and recommendations, while a load-more page is appended. Recommended tasks are requested
 * at setup, and again when a search finds nothing and none are loaded yet.
 */
package com.mivatix.box.ui.hall

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.mivatix.box.adapter.ToolbarAdapter
import com.mivatix.box.router.RouterPath
import com.mivatix.box.ui.home.TaskAdapter
import com.mivatix.box.utils.PageUtils
import com.mivatix.box.utils.SaveSearchTaskKeywordUtil
import com.mivatix.lib.base.base.BaseVMActivity
import com.mivatix.lib.base.utils.gone
import com.mivatix.lib.base.utils.invisible
import com.mivatix.lib.base.utils.KeyboardUtils
import com.mivatix.lib.base.utils.ToastUtil
import com.mivatix.lib.base.utils.visible
import com.mivatix.lib.base.utils.visibleOrGone
import com.mivatix.sdk.app.R
import com.mivatix.sdk.app.databinding.XsSdkActivitySearchTaskBinding
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter

/**
 * 搜索任务
 */
class SearchTaskActivity : BaseVMActivity<SearchTaskViewModel, XsSdkActivitySearchTaskBinding>() {

    /**
     * The view model comes from viewModels(), so it is scoped to this activity and keeps its
     * LiveData across configuration changes.
     */
    override val mViewModel: SearchTaskViewModel by viewModels()

    override fun getLayoutResId(): Int =
        R.layout.xs_sdk_activity_search_task

    // 搜索任务
    private val searchTaskAdapter = TaskAdapter()

    // 推荐任务
    private val recommendTaskAdapter = TaskAdapter()

    companion object {
        // Opens this screen by its route path through PageUtils; the context may be null.
        fun jump(context: Context?) {
            PageUtils.jumpPage(context, RouterPath.PATH_SEARCH_TASK)
        }
    }

    override fun showLoading() {
        super.showLoading()
        mBinding.loading.visible()
    }

    override fun hideLoading() {
        super.hideLoading()
        // Uses invisible rather than gone, so the loading view keeps its space in the layout.
        mBinding.loading.invisible()
    }

    override fun initView() {
        // 注册 loading 监听
        registerLoadingEvent()

        // 沉浸式
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .navigationBarColor("#ffffff")
            .init()
        // 返回
        ToolbarAdapter.setStatusBarMargin(mBinding.ivBack, true)
        mBinding.ivBack.setOnClickListener { finish() }

        // 搜索历史
        val keywordList = SaveSearchTaskKeywordUtil.getAllSearchKeywordHistory()
        // The history section is shown only when stored keywords exist when the screen is created.
        mBinding.groupHistory.visibleOrGone(keywordList.isNotEmpty())
        mBinding.tflHistory.adapter = object : TagAdapter<String>(keywordList) {
            override fun getView(parent: FlowLayout?, position: Int, t: String): View {
                val inflater = LayoutInflater.from(mBinding.root.context)
                val tvTag = inflater.inflate(
                    R.layout.xs_sdk_tag_search_history,
                    mBinding.tflHistory, false
                )
                (tvTag as? TextView)?.text = t
                return tvTag
            }
        }
        // 点击历史标签搜索关键词
        mBinding.tflHistory.setOnTagClickListener { view: View, position: Int, parent: FlowLayout? ->
            val keyword = keywordList[position]
            SaveSearchTaskKeywordUtil.saveSearchKeywordHistory(keyword)
            mBinding.etSearch.setText(keyword)
            mViewModel.keyword.value = keyword
            mBinding.groupHistory.gone()
            mViewModel.taskSearch()
            // Returning true marks the tag click as handled.
            true
        }
        // 清空搜索历史
        mBinding.ivClear.setOnClickListener {
            SaveSearchTaskKeywordUtil.clear()
            // After clearing storage, an empty adapter replaces the old one, so no tags remain on
            // screen.
            mBinding.tflHistory.adapter = object : TagAdapter<String>(emptyList()) {
                override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                    return View(mBinding.root.context)
                }
            }
        }

        // 搜索结果列表
        mBinding.rvTask.layoutManager = LinearLayoutManager(mBinding.root.context)
        mBinding.rvTask.adapter = searchTaskAdapter
        // 软键盘搜索按钮搜索任务
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardUtils.closeKeyboard(mBinding.etSearch)
                val keyword = mBinding.etSearch.text.toString().trim()
                // A blank keyword after trimming still consumes the action but does not search,
                // and no toast is shown, unlike the search button.
                if (TextUtils.isEmpty(keyword)) return@setOnEditorActionListener true
                SaveSearchTaskKeywordUtil.saveSearchKeywordHistory(keyword)
                mViewModel.keyword.value = keyword
                mBinding.groupHistory.gone()
                mViewModel.taskSearch()
                return@setOnEditorActionListener true
            }
            // Returning false leaves other editor actions to default handling.
            false
        }
        // 搜索按钮搜索任务
        mBinding.tvSearch.setOnClickListener {
            KeyboardUtils.closeKeyboard(mBinding.etSearch)
            val keyword = mBinding.etSearch.text.toString().trim()
            if (TextUtils.isEmpty(keyword)) {
                ToastUtil.showToast("请输入关键词、任务编号")
                return@setOnClickListener
            }
            SaveSearchTaskKeywordUtil.saveSearchKeywordHistory(keyword)
            mViewModel.keyword.value = keyword
            mBinding.groupHistory.gone()
            mViewModel.taskSearch()
        }
        // 加载更多
        searchTaskAdapter.loadMoreModule.setOnLoadMoreListener { mViewModel.taskSearch(true, false) }

        // 推荐任务
        mBinding.rvRecommendTask.layoutManager = LinearLayoutManager(mBinding.root.context)
        mBinding.rvRecommendTask.adapter = recommendTaskAdapter
        // 添加头部
        val header = LayoutInflater.from(mBinding.root.context)
            .inflate(R.layout.xs_sdk_header_search_recommend, mBinding.rvRecommendTask, false)
        // The header is inflated against the list for layout params but not attached, because the
        // adapter adds it as a header row.
        recommendTaskAdapter.addHeaderView(header)
        // Recommendations are fetched up front, so they are ready if a search returns nothing.
        mViewModel.getRecommendTasks()
    }

    override fun startObserve() {
        super.startObserve()

        /**
         * 搜索到的任务
         */
        mViewModel.taskList.observe(this) {
            // A null result is ignored, and the load-more state is left unchanged.
            if (it == null) return@observe
            // A load-more page is appended to rows already shown; a recreated screen's empty list
            // gets every page of the search instead.
            if (it.isLoadMore && searchTaskAdapter.data.isNotEmpty()) {
                // A null or empty page adds nothing, but loading is still marked complete so the
                // footer stops spinning.
                it.data?.let { tasks -> if (tasks.isNotEmpty()) searchTaskAdapter.addData(tasks) }
                searchTaskAdapter.loadMoreModule.loadMoreComplete()
            } else {
                // 是否搜索到任务
                val isSearched = mViewModel.searchedTasks.isNotEmpty()
                mBinding.apply {
                    rvTask.visibleOrGone(isSearched)
                    rvRecommendTask.visibleOrGone(!isSearched)
                }

                // Recommendations are requested again only when none are held, which avoids repeat
                // requests on each empty search.
                if (!isSearched && mViewModel.recommendTaskList.value.isNullOrEmpty()) {
                    mViewModel.getRecommendTasks()
                }

                // Replaces the previous results, so a new keyword does not mix with the last one.
                searchTaskAdapter.setList(mViewModel.searchedTasks)
            }
            // 是否存在更多数据
            searchTaskAdapter.loadMoreModule.isEnableLoadMore = it.noMoreData == false
        }

        /**
         * 推荐任务
         */
        mViewModel.recommendTaskList.observe(this) { recommendTaskAdapter.setList(it) }
    }
}
