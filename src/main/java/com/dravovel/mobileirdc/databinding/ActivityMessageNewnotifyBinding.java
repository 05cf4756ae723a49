/*
 * Binding for the Newnotify message layout, exposing its single recycler view as a final field; no
 * observable fields are tracked.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityMessageNewnotifyBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  protected ActivityMessageNewnotifyBinding(Object component, View root, RecyclerView recyclerView) {
    super(component, root, 0);
    this.recyclerView = recyclerView;
  }
}
