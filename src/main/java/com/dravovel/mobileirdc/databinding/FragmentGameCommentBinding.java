/*
 * Base binding exposing a TextView and a RecyclerView from the layout, with no variables or
 * tracked observable fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentGameCommentBinding extends ViewDataBinding {
  public final android.widget.TextView tvPublishComment;
  public final androidx.recyclerview.widget.RecyclerView recyclerComment;

  /**
   * The subclass supplies both views already found by id.
   */
  protected FragmentGameCommentBinding(Object component, View root, android.widget.TextView tvPublishComment, androidx.recyclerview.widget.RecyclerView recyclerComment) {
    super(component, root, 0);
    this.tvPublishComment = tvPublishComment;
    this.recyclerComment = recyclerComment;
  }
}
