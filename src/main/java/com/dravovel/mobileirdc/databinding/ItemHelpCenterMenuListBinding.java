/*
 * Base binding for a help-center menu row. It exposes one title text view and keeps the
 * HelpMenuBean last passed to setItem.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp.HelpMenuBean;

public abstract class ItemHelpCenterMenuListBinding extends ViewDataBinding {
  public final TextView tvMenuName;
  /**
   * Null until setItem is called with a value.
   */
  protected HelpMenuBean mItem;

  protected ItemHelpCenterMenuListBinding(Object component, View root, TextView tvMenuName) {
    // Zero observable fields, so bean changes are not observed.
    super(component, root, 0);
    this.tvMenuName = tvMenuName;
  }

  public abstract void setItem(HelpMenuBean item);

  public HelpMenuBean getItem() { return mItem; }
}
