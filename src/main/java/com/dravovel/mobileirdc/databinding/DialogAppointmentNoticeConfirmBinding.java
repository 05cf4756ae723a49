package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogAppointmentNoticeConfirmBinding extends ViewDataBinding {
  protected DialogAppointmentNoticeConfirmBinding(Object component, View root) {
    super(component, root, 0);
  }
}
