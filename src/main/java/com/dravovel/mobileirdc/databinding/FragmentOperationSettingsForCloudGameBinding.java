/*
 * Abstract binding exposing two views of its layout, a RecyclerView list and a TextView, with no
 * variables declared.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentOperationSettingsForCloudGameBinding extends ViewDataBinding {
  public final RecyclerView modeList;
  public final TextView editHandle;

  protected FragmentOperationSettingsForCloudGameBinding(Object component, View root, RecyclerView modeList, TextView editHandle) {
    // Zero observable fields, so no change listeners are registered.
    super(component, root, 0);
    this.modeList = modeList;
    this.editHandle = editHandle;
  }
}
