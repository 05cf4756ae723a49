/*
 * Holds direct references to the views of an identity-entry screen: a back icon, name and ID-card
 * inputs, and two buttons, all fixed once a subclass constructor passes them in.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAuthenticationBinding extends ViewDataBinding {
  public final ImageView ivBack;
  public final EditText editName;
  public final EditText editIdCard;
  public final Button btnSubmit;
  public final Button btnFace;

  protected ActivityAuthenticationBinding(Object component, View root, ImageView ivBack, EditText editName, EditText editIdCard, Button btnSubmit, Button btnFace) {
    // The 0 is the count of observable fields watched, so nothing here updates the views by
    // itself.
    super(component, root, 0);
    this.ivBack = ivBack;
    this.editName = editName;
    this.editIdCard = editIdCard;
    this.btnSubmit = btnSubmit;
    this.btnFace = btnFace;
  }
}
