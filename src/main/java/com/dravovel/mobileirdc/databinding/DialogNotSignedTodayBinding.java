/*
 * Abstract binding that exposes a sign total text and two clickable views as final fields. It
 * declares no variables, so callers wire the views directly.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogNotSignedTodayBinding extends ViewDataBinding {
  public final TextView signTotal;
  public final View signInNow;
  public final View signClose;

  protected DialogNotSignedTodayBinding(Object component, View root, TextView signTotal, View signInNow, View signClose) {
    super(component, root, 0);
    this.signTotal = signTotal;
    this.signInNow = signInNow;
    this.signClose = signClose;
  }
}
