/*
 * Gives typed, final references to the eleven required views of the search task layout, plus its
 * ConstraintLayout root. A binding comes either from inflate, which inflates the layout,
 * optionally attaches it and then delegates, or from bind on a view tree that already exists. bind
 * looks each child up by id in a fixed order and calls the private constructor only once every
 * lookup has succeeded, so a returned binding never holds a null view. If any view is absent, bind
 * throws instead of returning a partial binding.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivatix.box.weight.ExcludeInnerLineSpaceTextView;
import com.mivatix.sdk.app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class XsSdkActivitySearchTaskBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns this same instance every time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divide;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final Group groupHistory;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RecyclerView rvRecommendTask;

  @NonNull
  public final RecyclerView rvTask;

  @NonNull
  public final TagFlowLayout tflHistory;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final ExcludeInnerLineSpaceTextView tvSearchHistory;

  /**
   * Private so that bind is the only path that creates instances; it stores references that bind
   * has already checked for null.
   */
  private XsSdkActivitySearchTaskBinding(@NonNull ConstraintLayout rootView, @NonNull View divide,
      @NonNull AppCompatEditText etSearch, @NonNull Group groupHistory, @NonNull ImageView ivBack,
      @NonNull ImageView ivClear, @NonNull ProgressBar loading,
      @NonNull RecyclerView rvRecommendTask, @NonNull RecyclerView rvTask,
      @NonNull TagFlowLayout tflHistory, @NonNull TextView tvSearch,
      @NonNull ExcludeInnerLineSpaceTextView tvSearchHistory) {
    this.rootView = rootView;
    this.divide = divide;
    this.etSearch = etSearch;
    this.groupHistory = groupHistory;
    this.ivBack = ivBack;
    this.ivClear = ivClear;
    this.loading = loading;
    this.rvRecommendTask = rvRecommendTask;
    this.rvTask = rvTask;
    this.tflHistory = tflHistory;
    this.tvSearch = tvSearch;
    this.tvSearchHistory = tvSearchHistory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the returned root stays detached and the caller attaches it.
   */
  @NonNull
  public static XsSdkActivitySearchTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkActivitySearchTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so the inflater never attaches; parent is still handed over so
    // the root's layout parameters can be generated for it.
    View root = inflater.inflate(R.layout.xs_sdk_activity_search_task, parent, false);
    // Attaching is done by hand after inflation; when attachToParent is true, parent must be
    // non-null or addView fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attached or not, the same view tree goes through bind, so both entry points enforce
    // identical required-view checks.
    return bind(root);
  }

  @NonNull
  public static XsSdkActivitySearchTaskBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id always holds the id of the lookup just tried, so after a break it names the first missing
    // view; for example, if divide is found but etSearch is not, the block is left with id equal
    // to R.id.etSearch.
    missingId: {
      id = R.id.divide;
      View divide = ViewBindings.findChildViewById(rootView, id);
      if (divide == null) {
        break missingId;
      }

      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.groupHistory;
      Group groupHistory = ViewBindings.findChildViewById(rootView, id);
      if (groupHistory == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivClear;
      ImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.rvRecommendTask;
      RecyclerView rvRecommendTask = ViewBindings.findChildViewById(rootView, id);
      if (rvRecommendTask == null) {
        break missingId;
      }

      id = R.id.rvTask;
      RecyclerView rvTask = ViewBindings.findChildViewById(rootView, id);
      if (rvTask == null) {
        break missingId;
      }

      id = R.id.tflHistory;
      TagFlowLayout tflHistory = ViewBindings.findChildViewById(rootView, id);
      if (tflHistory == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      TextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tvSearchHistory;
      ExcludeInnerLineSpaceTextView tvSearchHistory = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchHistory == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires the bound root itself to
      // be a ConstraintLayout, otherwise a ClassCastException is thrown instead of the
      // missing-view error.
      return new XsSdkActivitySearchTaskBinding((ConstraintLayout) rootView, divide, etSearch,
          groupHistory, ivBack, ivClear, loading, rvRecommendTask, rvTask, tflHistory, tvSearch,
          tvSearchHistory);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in something
    // like :id/etSearch instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
