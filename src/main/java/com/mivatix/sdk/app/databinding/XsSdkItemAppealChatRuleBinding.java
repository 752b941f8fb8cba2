/*
 * Binds the rule item, whose whole layout is a single ExcludeInnerLineSpaceTextView. rootView and
 * tvRule are the same object, so bind needs no id lookup. inflate inflates detached, attaches when
 * asked, then calls bind.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivatix.box.weight.ExcludeInnerLineSpaceTextView;
import com.mivatix.sdk.app.R;

public final class XsSdkItemAppealChatRuleBinding implements ViewBinding {
    @NonNull
    private final ExcludeInnerLineSpaceTextView rootView;

    @NonNull
    public final ExcludeInnerLineSpaceTextView tvRule;

    private XsSdkItemAppealChatRuleBinding(@NonNull ExcludeInnerLineSpaceTextView rootView,
            @NonNull ExcludeInnerLineSpaceTextView tvRule) {
        this.rootView = rootView;
        this.tvRule = tvRule;
    }

    @Override
    @NonNull
    public ExcludeInnerLineSpaceTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static XsSdkItemAppealChatRuleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XsSdkItemAppealChatRuleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.xs_sdk_item_appeal_chat_rule, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XsSdkItemAppealChatRuleBinding bind(@NonNull View rootView) {
        // A null root is rejected with a named NullPointerException instead of failing later on
        // the cast.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any other type fails with ClassCastException; this binding has no missing-view
        // error path.
        ExcludeInnerLineSpaceTextView tvRule = (ExcludeInnerLineSpaceTextView) rootView;

        return new XsSdkItemAppealChatRuleBinding((ExcludeInnerLineSpaceTextView) rootView, tvRule);
    }
}
