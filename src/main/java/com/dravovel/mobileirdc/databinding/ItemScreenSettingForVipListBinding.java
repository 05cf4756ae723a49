/*
 * Base binding for a VIP screen-setting row. It exposes one title text view and keeps the
 * ScreenSettingForVipItem last passed to setItem.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.ScreenSettingForVipItem;

public abstract class ItemScreenSettingForVipListBinding extends ViewDataBinding {
  public final TextView tvTitle;
  /**
   * Null until setItem is called; setItem(null) resets it to null.
   */
  protected ScreenSettingForVipItem mItem;

  protected ItemScreenSettingForVipListBinding(Object component, View root, TextView tvTitle) {
    // Zero observable fields, so item changes are not watched.
    super(component, root, 0);
    this.tvTitle = tvTitle;
  }

  public abstract void setItem(ScreenSettingForVipItem item);

  public ScreenSettingForVipItem getItem() { return mItem; }
}
