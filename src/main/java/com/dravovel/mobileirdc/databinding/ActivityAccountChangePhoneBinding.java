/*
 * Gives the change-phone screen's code-verification views as fields: toolbar, back icon, phone tip
 * text, code input, get-code text and submit button.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAccountChangePhoneBinding extends ViewDataBinding {
  public final Toolbar toolbar;
  public final ImageView ivBack;
  public final TextView tvPhoneTip;
  public final EditText editCode;
  public final TextView tvGetCode;
  public final Button btnSubmit;

  protected ActivityAccountChangePhoneBinding(Object component, View root, Toolbar toolbar, ImageView ivBack, TextView tvPhoneTip, EditText editCode, TextView tvGetCode, Button btnSubmit) {
    // Zero observed fields: the layout binds no observable data, so no change tracking is set up.
    super(component, root, 0);
    this.toolbar = toolbar;
    this.ivBack = ivBack;
    this.tvPhoneTip = tvPhoneTip;
    this.editCode = editCode;
    this.tvGetCode = tvGetCode;
    this.btnSubmit = btnSubmit;
  }
}
