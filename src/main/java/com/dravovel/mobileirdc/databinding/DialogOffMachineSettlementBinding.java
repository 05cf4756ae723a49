package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogOffMachineSettlementBinding extends ViewDataBinding {
  protected DialogOffMachineSettlementBinding(Object component, View root) {
    super(component, root, 0);
  }
}
