/*
 * Base binding exposing a coin-count TextView and two button views from the layout, with no
 * variables or tracked fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogSpecialPackageBinding extends ViewDataBinding {
  public final TextView textCoinCount;
  public final View buttonBuy;
  public final View buttonClose;

  /**
   * Each final field keeps whatever view the subclass found at construction.
   */
  protected DialogSpecialPackageBinding(Object component, View root, TextView textCoinCount, View buttonBuy, View buttonClose) {
    super(component, root, 0);
    this.textCoinCount = textCoinCount;
    this.buttonBuy = buttonBuy;
    this.buttonClose = buttonClose;
  }
}
