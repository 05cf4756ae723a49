/*
 * Base binding exposing a NestedScrollView and a RecyclerView from the layout, with no variables
 * or tracked fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentCloudGame1Binding extends ViewDataBinding {
  public final NestedScrollView scrollView;
  public final RecyclerView moduleList;

  /**
   * The field names differ from the layout ids; the subclass does the mapping.
   */
  protected FragmentCloudGame1Binding(Object component, View root, NestedScrollView scrollView, RecyclerView moduleList) {
    super(component, root, 0);
    this.scrollView = scrollView;
    this.moduleList = moduleList;
  }
}
