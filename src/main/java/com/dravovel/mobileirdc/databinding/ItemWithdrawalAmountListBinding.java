/*
 * Bare abstract binding with no views or variables; the 0 passed up means no observable fields are
 * tracked.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemWithdrawalAmountListBinding extends ViewDataBinding {
  protected ItemWithdrawalAmountListBinding(Object component, View root) {
    super(component, root, 0);
  }
}
