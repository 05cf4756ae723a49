/*
 * Holds the assistant screen's account RecyclerView and add-account view, with no observed fields
 * and no handler.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityAssistantManagementBinding extends ViewDataBinding {
  public final RecyclerView accountList;
  public final View addAccount;

  protected ActivityAssistantManagementBinding(Object component, View root, RecyclerView accountList, View addAccount) {
    super(component, root, 0);
    this.accountList = accountList;
    this.addAccount = addAccount;
  }
}
