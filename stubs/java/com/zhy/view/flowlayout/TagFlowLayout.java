/*
 * Stand-in for zhy's TagFlowLayout (com.zhy.view.flowlayout, not served): a FlowLayout filled from
 * a TagAdapter. Tapping a tag toggles its selection (reported to the adapter's onSelected /
 * unSelected; any number may be selected) and then calls the OnTagClickListener.
 */
package com.zhy.view.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout {

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, FlowLayout parent);
    }

    private TagAdapter adapter;
    private OnTagClickListener onTagClickListener;
    private final Set<Integer> selected = new HashSet<>();

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TagAdapter getAdapter() {
        return adapter;
    }

    @SuppressWarnings("unchecked")
    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        selected.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            final View view = adapter.getView(this, i, adapter.getItem(i));
            view.setOnClickListener(v -> onTagTap(view, position));
            addView(view);
        }
    }

    /**
     * Taps here toggle with no cap on how many tags stay selected; zhy's TagFlowLayout honours
     * max_select, where 1 moves the selection to the tapped tag and a larger limit refuses further
     * picks.
     */
    private void onTagTap(View view, int position) {
        if (selected.remove(position)) {
            adapter.unSelected(position, view);
        } else {
            selected.add(position);
            adapter.onSelected(position, view);
        }
        if (onTagClickListener != null) onTagClickListener.onTagClick(view, position, this);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        onTagClickListener = listener;
    }

    public Set<Integer> getSelectedList() {
        return new HashSet<>(selected);
    }
}
