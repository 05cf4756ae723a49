/*
 * Base binding for a layout whose only exposed view is a RecyclerView, stored as a final field.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCollectGameBinding extends ViewDataBinding {
  /**
   * The subclass sets this to the root view itself.
   */
  public final RecyclerView recyclerCollect;

  protected FragmentCollectGameBinding(Object component, View root, RecyclerView recyclerCollect) {
    super(component, root, 0);
    this.recyclerCollect = recyclerCollect;
  }
}
