package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentOperationSettingsForCloudGameBinding extends ViewDataBinding {
  public final RecyclerView modeList;

  protected FragmentOperationSettingsForCloudGameBinding(Object component, View root, RecyclerView modeList) {
    super(component, root, 0);
    this.modeList = modeList;
  }
}
