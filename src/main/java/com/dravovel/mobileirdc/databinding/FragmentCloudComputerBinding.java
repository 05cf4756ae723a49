/*
 * Base binding exposing one RecyclerView and two TextViews from the layout as final fields; the
 * layout declares no variables.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentCloudComputerBinding extends ViewDataBinding {
  public final RecyclerView recyclerMachineTab;
  public final TextView tvConfigInfo;
  public final TextView tvConnectCloudPc;

  /**
   * Each argument may be null if its id is absent from the layout.
   */
  protected FragmentCloudComputerBinding(Object component, View root, RecyclerView recyclerMachineTab, TextView tvConfigInfo, TextView tvConnectCloudPc) {
    super(component, root, 0);
    this.recyclerMachineTab = recyclerMachineTab;
    this.tvConfigInfo = tvConfigInfo;
    this.tvConnectCloudPc = tvConnectCloudPc;
  }
}
