/*
 * Base binding for the edit-key-name dialog that holds the name input and the confirm and
 * default-name text views. The subclass's setClick wires a handler to those two buttons.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.EditKeyNameTipsDialog;

public abstract class DialogEditKeyNameTipsBinding extends ViewDataBinding {
  public final EditText inputKeyName;
  public final TextView confirm;
  public final TextView defaultName;

  protected DialogEditKeyNameTipsBinding(Object component, View root, EditText inputKeyName, TextView confirm, TextView defaultName) {
    // Zero observable fields are watched; the three views are plain references.
    super(component, root, 0);
    this.inputKeyName = inputKeyName;
    this.confirm = confirm;
    this.defaultName = defaultName;
  }

  /**
   * No field on this class holds the handler, so after setClick only the views' listeners
   * reference it.
   */
  public abstract void setClick(EditKeyNameTipsDialog.EditKeyNameClickListener click);
}
