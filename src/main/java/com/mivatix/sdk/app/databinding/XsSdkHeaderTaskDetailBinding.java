/*
 * Binds the task-detail header layout to typed fields. The two inflate overloads create the view
 * tree from R.layout.xs_sdk_header_task_detail and pass its root to bind, which can also be called
 * directly on a tree inflated elsewhere. bind resolves 43 child views by ID in a fixed order and
 * calls the private constructor only once all of them are found, so every public field of a
 * returned binding is non-null. The binding keeps references only and shares the view tree with
 * whoever attached the root, so its fields always act on the live views.
 */
package com.mivatix.sdk.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.coorchice.library.SuperTextView;
import com.mivatix.box.weight.TightRowLayout;
import com.mivatix.lib.base.widgets.shape.ShapeConstraintLayout;
import com.mivatix.sdk.app.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class XsSdkHeaderTaskDetailBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed through getRoot; bind casts whatever
   * root it receives to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public final fields give callers direct access without getters; each is set once in the
   * constructor and cannot be replaced by another view afterwards.
   */
  @NonNull
  public final View bgBaseInfo;

  @NonNull
  public final View bgCopy;

  @NonNull
  public final SuperTextView bgNumber;

  @NonNull
  public final ImageView bgReviewTime;

  @NonNull
  public final ImageView bgTaskTime;

  @NonNull
  public final View bgTips;

  @NonNull
  public final ConstraintLayout clCommitLimit;

  @NonNull
  public final ShapeConstraintLayout clRepeatText;

  @NonNull
  public final View divide1;

  @NonNull
  public final View divide2;

  @NonNull
  public final View divide3;

  @NonNull
  public final View divideLine;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCopy;

  @NonNull
  public final ImageView ivCreditLevel;

  @NonNull
  public final ImageView ivOfficialRecommend;

  /**
   * ivRedPacket and ivRepeat are typed AppCompatImageView while the other image fields are
   * ImageView, so the layout must provide that class under these two IDs or bind fails on the
   * cast.
   */
  @NonNull
  public final AppCompatImageView ivRedPacket;

  @NonNull
  public final AppCompatImageView ivRepeat;

  @NonNull
  public final SuperTextView stepTopBg;

  /**
   * tagLayout and tflStoreName share the TagFlowLayout type, and many later fields share TextView,
   * so only the resource ID used in bind decides which view each field holds.
   */
  @NonNull
  public final TagFlowLayout tagLayout;

  @NonNull
  public final TagFlowLayout tflStoreName;

  @NonNull
  public final TightRowLayout trlStoreName;

  @NonNull
  public final TextView tvAverageFinishTime;

  @NonNull
  public final TextView tvAverageReviewTime;

  @NonNull
  public final TextView tvCommitLimitHours;

  @NonNull
  public final TextView tvCommitLimitTime;

  @NonNull
  public final TextView tvFinishCount;

  @NonNull
  public final TextView tvLeftCount;

  @NonNull
  public final TextView tvLeftCountName;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final SuperTextView tvMute;

  @NonNull
  public final TextView tvPublishUserId;

  @NonNull
  public final TextView tvPublishUserName;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvReviewHours;

  @NonNull
  public final TextView tvReviewTime;

  @NonNull
  public final TextView tvSupportDevice;

  @NonNull
  public final TextView tvTaskId;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTipsTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWarn;

  @NonNull
  public final TextView tvYuan;

  /**
   * Private so that instances come only from bind, which passes only views it has already checked
   * for null. Most parameters share the types View or TextView, so a swapped pair of arguments
   * would still compile; the call in bind must keep this parameter order exactly.
   */
  private XsSdkHeaderTaskDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgBaseInfo, @NonNull View bgCopy, @NonNull SuperTextView bgNumber,
      @NonNull ImageView bgReviewTime, @NonNull ImageView bgTaskTime, @NonNull View bgTips,
      @NonNull ConstraintLayout clCommitLimit, @NonNull ShapeConstraintLayout clRepeatText,
      @NonNull View divide1, @NonNull View divide2, @NonNull View divide3,
      @NonNull View divideLine, @NonNull ImageView ivAvatar, @NonNull ImageView ivCopy,
      @NonNull ImageView ivCreditLevel, @NonNull ImageView ivOfficialRecommend,
      @NonNull AppCompatImageView ivRedPacket, @NonNull AppCompatImageView ivRepeat,
      @NonNull SuperTextView stepTopBg, @NonNull TagFlowLayout tagLayout,
      @NonNull TagFlowLayout tflStoreName, @NonNull TightRowLayout trlStoreName,
      @NonNull TextView tvAverageFinishTime, @NonNull TextView tvAverageReviewTime,
      @NonNull TextView tvCommitLimitHours, @NonNull TextView tvCommitLimitTime,
      @NonNull TextView tvFinishCount, @NonNull TextView tvLeftCount,
      @NonNull TextView tvLeftCountName, @NonNull TextView tvMoney,
      @NonNull SuperTextView tvMute, @NonNull TextView tvPublishUserId,
      @NonNull TextView tvPublishUserName, @NonNull TextView tvRepeat,
      @NonNull TextView tvReviewHours, @NonNull TextView tvReviewTime,
      @NonNull TextView tvSupportDevice, @NonNull TextView tvTaskId, @NonNull TextView tvTips,
      @NonNull TextView tvTipsTitle, @NonNull TextView tvTitle, @NonNull TextView tvWarn,
      @NonNull TextView tvYuan) {
    // Only references are stored; nothing here inflates, copies or detaches views, so the fields
    // point at the same objects that live in the root's tree.
    this.rootView = rootView;
    this.bgBaseInfo = bgBaseInfo;
    this.bgCopy = bgCopy;
    this.bgNumber = bgNumber;
    this.bgReviewTime = bgReviewTime;
    this.bgTaskTime = bgTaskTime;
    this.bgTips = bgTips;
    this.clCommitLimit = clCommitLimit;
    this.clRepeatText = clRepeatText;
    this.divide1 = divide1;
    this.divide2 = divide2;
    this.divide3 = divide3;
    this.divideLine = divideLine;
    this.ivAvatar = ivAvatar;
    this.ivCopy = ivCopy;
    this.ivCreditLevel = ivCreditLevel;
    this.ivOfficialRecommend = ivOfficialRecommend;
    this.ivRedPacket = ivRedPacket;
    this.ivRepeat = ivRepeat;
    this.stepTopBg = stepTopBg;
    this.tagLayout = tagLayout;
    this.tflStoreName = tflStoreName;
    this.trlStoreName = trlStoreName;
    this.tvAverageFinishTime = tvAverageFinishTime;
    this.tvAverageReviewTime = tvAverageReviewTime;
    this.tvCommitLimitHours = tvCommitLimitHours;
    this.tvCommitLimitTime = tvCommitLimitTime;
    this.tvFinishCount = tvFinishCount;
    this.tvLeftCount = tvLeftCount;
    this.tvLeftCountName = tvLeftCountName;
    this.tvMoney = tvMoney;
    this.tvMute = tvMute;
    this.tvPublishUserId = tvPublishUserId;
    this.tvPublishUserName = tvPublishUserName;
    this.tvRepeat = tvRepeat;
    this.tvReviewHours = tvReviewHours;
    this.tvReviewTime = tvReviewTime;
    this.tvSupportDevice = tvSupportDevice;
    this.tvTaskId = tvTaskId;
    this.tvTips = tvTips;
    this.tvTipsTitle = tvTipsTitle;
    this.tvTitle = tvTitle;
    this.tvWarn = tvWarn;
    this.tvYuan = tvYuan;
  }

  /**
   * Returns the same root every time; adding it to or removing it from a parent is left to the
   * caller.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XsSdkHeaderTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, so the root is inflated without a
    // container's layout params and stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XsSdkHeaderTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always uses attachToParent false, even when the caller asked to attach, so the
    // call returns the layout's own root rather than the parent; the parent is still passed so
    // that layout params are generated for the root. When attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.xs_sdk_header_task_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree contains the 43 IDs, whether it was inflated here or elsewhere;
   * the root itself must be a ConstraintLayout for the final cast.
   */
  @NonNull
  public static XsSdkHeaderTaskDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its ID so that the first missing view can be reported.
    int id;
    // The labelled block lets every failed lookup jump to the single error path with break instead
    // of repeating the throw 43 times; reaching the return at the end is the only way to leave the
    // block with a binding.
    missingId: {
      // Lookups run in the same order as the constructor parameters. With a layout lacking both
      // tvMute and tvWarn, the first 30 lookups succeed, id is R.id.tvMute at the 31st, the break
      // fires and only tvMute is reported; tvWarn is never checked.
      id = R.id.bgBaseInfo;
      View bgBaseInfo = ViewBindings.findChildViewById(rootView, id);
      if (bgBaseInfo == null) {
        break missingId;
      }

      id = R.id.bgCopy;
      View bgCopy = ViewBindings.findChildViewById(rootView, id);
      if (bgCopy == null) {
        break missingId;
      }

      id = R.id.bgNumber;
      // The declared type of each local is the type the binding expects; if the view found under
      // this ID has another class, the assignment throws ClassCastException instead of reaching
      // the missing-ID path.
      SuperTextView bgNumber = ViewBindings.findChildViewById(rootView, id);
      if (bgNumber == null) {
        break missingId;
      }

      id = R.id.bgReviewTime;
      ImageView bgReviewTime = ViewBindings.findChildViewById(rootView, id);
      if (bgReviewTime == null) {
        break missingId;
      }

      id = R.id.bgTaskTime;
      ImageView bgTaskTime = ViewBindings.findChildViewById(rootView, id);
      if (bgTaskTime == null) {
        break missingId;
      }

      id = R.id.bgTips;
      View bgTips = ViewBindings.findChildViewById(rootView, id);
      if (bgTips == null) {
        break missingId;
      }

      id = R.id.clCommitLimit;
      // clCommitLimit is a nested ConstraintLayout looked up like any leaf view; finding it binds
      // nothing inside it.
      ConstraintLayout clCommitLimit = ViewBindings.findChildViewById(rootView, id);
      if (clCommitLimit == null) {
        break missingId;
      }

      id = R.id.clRepeatText;
      ShapeConstraintLayout clRepeatText = ViewBindings.findChildViewById(rootView, id);
      if (clRepeatText == null) {
        break missingId;
      }

      id = R.id.divide1;
      // The divider fields are plain View, so a view of any class under these IDs passes the type
      // check.
      View divide1 = ViewBindings.findChildViewById(rootView, id);
      if (divide1 == null) {
        break missingId;
      }

      id = R.id.divide2;
      View divide2 = ViewBindings.findChildViewById(rootView, id);
      if (divide2 == null) {
        break missingId;
      }

      id = R.id.divide3;
      View divide3 = ViewBindings.findChildViewById(rootView, id);
      if (divide3 == null) {
        break missingId;
      }

      id = R.id.divideLine;
      View divideLine = ViewBindings.findChildViewById(rootView, id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCopy;
      ImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivCreditLevel;
      ImageView ivCreditLevel = ViewBindings.findChildViewById(rootView, id);
      if (ivCreditLevel == null) {
        break missingId;
      }

      id = R.id.ivOfficialRecommend;
      ImageView ivOfficialRecommend = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialRecommend == null) {
        break missingId;
      }

      id = R.id.ivRedPacket;
      AppCompatImageView ivRedPacket = ViewBindings.findChildViewById(rootView, id);
      if (ivRedPacket == null) {
        break missingId;
      }

      id = R.id.ivRepeat;
      AppCompatImageView ivRepeat = ViewBindings.findChildViewById(rootView, id);
      if (ivRepeat == null) {
        break missingId;
      }

      id = R.id.stepTopBg;
      SuperTextView stepTopBg = ViewBindings.findChildViewById(rootView, id);
      if (stepTopBg == null) {
        break missingId;
      }

      id = R.id.tagLayout;
      TagFlowLayout tagLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagLayout == null) {
        break missingId;
      }

      id = R.id.tflStoreName;
      TagFlowLayout tflStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tflStoreName == null) {
        break missingId;
      }

      id = R.id.trlStoreName;
      // trlStoreName and tflStoreName are separate IDs with separate lookups; both must be present
      // in the layout for bind to succeed.
      TightRowLayout trlStoreName = ViewBindings.findChildViewById(rootView, id);
      if (trlStoreName == null) {
        break missingId;
      }

      id = R.id.tvAverageFinishTime;
      TextView tvAverageFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageFinishTime == null) {
        break missingId;
      }

      id = R.id.tvAverageReviewTime;
      TextView tvAverageReviewTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAverageReviewTime == null) {
        break missingId;
      }

      id = R.id.tvCommitLimitHours;
      TextView tvCommitLimitHours = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitLimitHours == null) {
        break missingId;
      }

      id = R.id.tvCommitLimitTime;
      TextView tvCommitLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCommitLimitTime == null) {
        break missingId;
      }

      id = R.id.tvFinishCount;
      TextView tvFinishCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishCount == null) {
        break missingId;
      }

      id = R.id.tvLeftCount;
      TextView tvLeftCount = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCount == null) {
        break missingId;
      }

      id = R.id.tvLeftCountName;
      TextView tvLeftCountName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftCountName == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvMute;
      // A null here, at the 31st lookup, means the first 30 views were all found; id now holds
      // R.id.tvMute for the error message.
      SuperTextView tvMute = ViewBindings.findChildViewById(rootView, id);
      if (tvMute == null) {
        break missingId;
      }

      id = R.id.tvPublishUserId;
      TextView tvPublishUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishUserId == null) {
        break missingId;
      }

      id = R.id.tvPublishUserName;
      TextView tvPublishUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishUserName == null) {
        break missingId;
      }

      id = R.id.tvRepeat;
      TextView tvRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tvReviewHours;
      TextView tvReviewHours = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewHours == null) {
        break missingId;
      }

      id = R.id.tvReviewTime;
      TextView tvReviewTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTime == null) {
        break missingId;
      }

      id = R.id.tvSupportDevice;
      TextView tvSupportDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportDevice == null) {
        break missingId;
      }

      id = R.id.tvTaskId;
      TextView tvTaskId = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskId == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTipsTitle;
      TextView tvTipsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWarn;
      TextView tvWarn = ViewBindings.findChildViewById(rootView, id);
      if (tvWarn == null) {
        break missingId;
      }

      id = R.id.tvYuan;
      // The last lookup; once it passes, all 43 views are non-null and the block falls through to
      // construct the binding.
      TextView tvYuan = ViewBindings.findChildViewById(rootView, id);
      if (tvYuan == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly; the cast to ConstraintLayout
      // runs here, after every lookup, so a wrong root type is detected only when all children
      // were found.
      return new XsSdkHeaderTaskDetailBinding((ConstraintLayout) rootView, bgBaseInfo, bgCopy,
          bgNumber, bgReviewTime, bgTaskTime, bgTips, clCommitLimit, clRepeatText, divide1, divide2,
          divide3, divideLine, ivAvatar, ivCopy, ivCreditLevel, ivOfficialRecommend, ivRedPacket,
          ivRepeat, stepTopBg, tagLayout, tflStoreName, trlStoreName, tvAverageFinishTime,
          tvAverageReviewTime, tvCommitLimitHours, tvCommitLimitTime, tvFinishCount, tvLeftCount,
          tvLeftCountName, tvMoney, tvMute, tvPublishUserId, tvPublishUserName, tvRepeat,
          tvReviewHours, tvReviewTime, tvSupportDevice, tvTaskId, tvTips, tvTipsTitle, tvTitle,
          tvWarn, tvYuan);
    }
    // Reached only through a break; id holds the first ID that was not found, and getResourceName
    // turns it into its full resource name for the message. Nothing is partially bound: the views
    // found before the failure are discarded along with the locals.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
