/*
 * Holds the personal information screen's back and head images, a nickname edit field and a save
 * button as final fields set once through the protected constructor.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPersonalInformationBinding extends ViewDataBinding {
  public final ImageView ivBack;
  public final ImageView ivHead;
  public final EditText editNickname;
  public final Button btnSave;

  protected ActivityPersonalInformationBinding(Object component, View root, ImageView ivBack, ImageView ivHead, EditText editNickname, Button btnSave) {
    // Zero observable fields are tracked for this layout.
    super(component, root, 0);
    this.ivBack = ivBack;
    this.ivHead = ivHead;
    this.editNickname = editNickname;
    this.btnSave = btnSave;
  }
}
