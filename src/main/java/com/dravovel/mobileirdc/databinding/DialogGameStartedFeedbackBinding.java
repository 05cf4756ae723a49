/*
 * Base binding for the game-started feedback dialog that holds its close control, QR-code image
 * view and save control; it declares no variables or click handler.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogGameStartedFeedbackBinding extends ViewDataBinding {
  public final View close;
  public final ImageView qrCode;
  public final View save;

  protected DialogGameStartedFeedbackBinding(Object component, View root, View close, ImageView qrCode, View save) {
    super(component, root, 0);
    this.close = close;
    this.qrCode = qrCode;
    this.save = save;
  }
}
