/*
 * Abstract binding exposing a RecyclerView list and two text views as final fields. Nothing is
 * data-bound, so the caller supplies the adapter and text.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogOpenMemberBinding extends ViewDataBinding {
  public final RecyclerView mealList;
  public final TextView rechargeTypes;
  public final TextView openMember;

  protected DialogOpenMemberBinding(Object component, View root, RecyclerView mealList, TextView rechargeTypes, TextView openMember) {
    super(component, root, 0);
    this.mealList = mealList;
    this.rechargeTypes = rechargeTypes;
    this.openMember = openMember;
  }
}
