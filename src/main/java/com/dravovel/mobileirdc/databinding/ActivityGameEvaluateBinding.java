/*
 * Declares the views of a review screen: the review text, a replies text, a reply input and a
 * reply action text.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityGameEvaluateBinding extends ViewDataBinding {
  public final TextView tvEvaluate;
  public final TextView tvReplies;
  public final EditText etReply;
  public final TextView tvReply;

  protected ActivityGameEvaluateBinding(Object component, View root, TextView tvEvaluate, TextView tvReplies, EditText etReply,
      TextView tvReply) {
    // 0: nothing is observed, so these views change only through direct calls.
    super(component, root, 0);
    this.tvEvaluate = tvEvaluate;
    this.tvReplies = tvReplies;
    this.etReply = etReply;
    this.tvReply = tvReply;
  }
}
