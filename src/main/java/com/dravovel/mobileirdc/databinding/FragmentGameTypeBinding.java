/*
 * Abstract binding for the game type layout, exposing one LinearLayout container; it watches no
 * observable fields, hence the zero passed up.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentGameTypeBinding extends ViewDataBinding {
  public final LinearLayout gameTypeList;

  protected FragmentGameTypeBinding(Object component, View root, LinearLayout gameTypeList) {
    super(component, root, 0);
    this.gameTypeList = gameTypeList;
  }
}
