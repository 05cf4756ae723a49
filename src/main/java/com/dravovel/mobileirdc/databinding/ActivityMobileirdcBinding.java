/*
 * Binding for the Mobileirdc layout, exposing only its setting entry text view, assigned once by
 * the constructor.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMobileirdcBinding extends ViewDataBinding {
  public final TextView settingEntry;

  protected ActivityMobileirdcBinding(Object component, View root, TextView settingEntry) {
    super(component, root, 0);
    this.settingEntry = settingEntry;
  }
}
