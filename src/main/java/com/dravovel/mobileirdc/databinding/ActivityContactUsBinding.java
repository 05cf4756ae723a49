/*
 * Declares a contact screen with a title bar, a QR-code image and a click-handler slot. There is
 * no getter, so the handler can only be read by subclasses.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.ui.activity.ContactUsActivity;

public abstract class ActivityContactUsBinding extends ViewDataBinding {
  public final View titleBar;
  public final ImageView qrCodeImage;

  /**
   * Written by the subclass's setClick.
   */
  protected ContactUsActivity.ClickHandler mClick;

  protected ActivityContactUsBinding(Object component, View root, View titleBar, ImageView qrCodeImage) {
    super(component, root, 0);
    this.titleBar = titleBar;
    this.qrCodeImage = qrCodeImage;
  }

  public abstract void setClick(ContactUsActivity.ClickHandler click);
}
