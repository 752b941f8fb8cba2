/*
 * Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout, not served). Pull to
 * refresh is androidx SwipeRefreshLayout's (setOnRefreshListener is its own); the pull only
 * starts when no visible view in the content is scrolled or shifted up (so an inner list or a
 * collapsed AppBarLayout scrolls back first). Load more fires once the content's visible
 * RecyclerView has been scrolled to its end, while load more is enabled, data is not marked
 * finished and no load or refresh is running; finishLoadMore() ends that load.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class SmartRefreshLayout extends SwipeRefreshLayout {

    public interface OnLoadMoreListener {
        void onLoadMore(SmartRefreshLayout refreshLayout);
    }

    private final Rect rect = new Rect();
    private final ViewTreeObserver.OnScrollChangedListener scrollListener = this::checkLoadMore;
    private OnLoadMoreListener loadMoreListener;
    private boolean enableLoadMore = true, noMoreData, loadingMore;

    public SmartRefreshLayout(Context context) {
        super(context);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setEnableRefresh(boolean enabled) {
        setEnabled(enabled);
    }

    public void setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
    }

    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public void finishRefresh() {
        setRefreshing(false);
    }

    public void finishLoadMore() {
        loadingMore = false;
    }

    /** The content is the child after the spinner SwipeRefreshLayout adds first. */
    private View content() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private boolean shown(View v) {
        return v != null && v.getVisibility() == VISIBLE && v.getGlobalVisibleRect(rect);
    }

    @Override
    public boolean canChildScrollUp() {
        return scrolledUp(content());
    }

    private boolean scrolledUp(View v) {
        if (!shown(v)) return false;
        if (v.canScrollVertically(-1) || v.getTop() < 0) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (scrolledUp(((ViewGroup) v).getChildAt(i))) return true;
            }
        }
        return false;
    }

    private RecyclerView findList(View v) {
        if (!shown(v)) return null;
        if (v instanceof RecyclerView) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView list = findList(((ViewGroup) v).getChildAt(i));
                if (list != null) return list;
            }
        }
        return null;
    }

    private void checkLoadMore() {
        if (loadMoreListener == null || !enableLoadMore || noMoreData || loadingMore || isRefreshing()) return;
        RecyclerView list = findList(content());
        if (list != null && list.canScrollVertically(-1) && !list.canScrollVertically(1)) {
            loadingMore = true;
            loadMoreListener.onLoadMore(this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        super.onDetachedFromWindow();
    }
}
