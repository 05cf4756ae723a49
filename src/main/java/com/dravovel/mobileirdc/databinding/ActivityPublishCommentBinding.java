/*
 * Holds the comment publishing screen's back icon, publish label, score rating bar and comment
 * text field as final fields, written once by the constructor.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPublishCommentBinding extends ViewDataBinding {
  public final android.widget.ImageView ivBack;
  public final android.widget.TextView tvPublish;
  public final android.widget.RatingBar ratingScore;
  public final android.widget.EditText etComment;

  protected ActivityPublishCommentBinding(Object component, View root, android.widget.ImageView ivBack, android.widget.TextView tvPublish, android.widget.RatingBar ratingScore, android.widget.EditText etComment) {
    // The third argument, zero, is the number of observable fields this binding watches.
    super(component, root, 0);
    this.ivBack = ivBack;
    this.tvPublish = tvPublish;
    this.ratingScore = ratingScore;
    this.etComment = etComment;
  }
}
