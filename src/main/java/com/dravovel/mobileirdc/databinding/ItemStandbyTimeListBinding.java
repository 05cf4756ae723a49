/*
 * Abstract binding for a standby-time row that keeps the last ScreenSettingForVipItem given to
 * setItem; getItem returns it, or null before the first call.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ScreenSettingForVipItem;

public abstract class ItemStandbyTimeListBinding extends ViewDataBinding {
  protected ScreenSettingForVipItem mItem;

  protected ItemStandbyTimeListBinding(Object component, View root) {
    super(component, root, 0);
  }

  public abstract void setItem(ScreenSettingForVipItem item);

  public ScreenSettingForVipItem getItem() { return mItem; }
}
