/*
 * Base binding for a file-selection row that exposes no child views. It holds one
 * GameFileModeBean, which subclasses write through setItem and getItem reads back.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.ui.activity.assistant.bean.GameFileModeBean;

public abstract class ItemSelectFileListBinding extends ViewDataBinding {
  /**
   * Null until a subclass's setItem stores a value.
   */
  protected GameFileModeBean mItem;

  protected ItemSelectFileListBinding(Object component, View root) {
    // Zero observable fields, so the bean is not watched for changes.
    super(component, root, 0);
  }

  public abstract void setItem(GameFileModeBean item);

  public GameFileModeBean getItem() { return mItem; }
}
