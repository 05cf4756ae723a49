/*
 * Abstract binding for a settings-menu row that holds the name TextView supplied by the subclass
 * and the last SettingMenuItem given to setItem, which getItem returns.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.SettingMenuItem;

public abstract class ItemSettingMenuListBinding extends ViewDataBinding {
  public final TextView tvMenuName;
  /**
   * Null until setItem is first called.
   */
  protected SettingMenuItem mItem;

  protected ItemSettingMenuListBinding(Object component, View root, TextView tvMenuName) {
    super(component, root, 0);
    this.tvMenuName = tvMenuName;
  }

  public abstract void setItem(SettingMenuItem item);

  public SettingMenuItem getItem() { return mItem; }
}
