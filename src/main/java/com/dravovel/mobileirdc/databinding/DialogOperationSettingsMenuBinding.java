/*
 * Abstract binding exposing a RecyclerView menu and a FrameLayout content area as final fields. It
 * has no variables, so callers fill both directly.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogOperationSettingsMenuBinding extends ViewDataBinding {
  public final RecyclerView menuList;
  public final FrameLayout settingContent;

  protected DialogOperationSettingsMenuBinding(Object component, View root, RecyclerView menuList, FrameLayout settingContent) {
    super(component, root, 0);
    this.menuList = menuList;
    this.settingContent = settingContent;
  }
}
