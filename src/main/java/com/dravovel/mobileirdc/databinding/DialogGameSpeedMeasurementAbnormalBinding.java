/*
 * Base binding for the abnormal speed-measurement dialog that holds its cancel and confirm views.
 * The subclass's setClick attaches a ButtonClickListener to both, and no handler field is kept
 * here.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.ui.dialog.GameSpeedMeasurementAbnormalDialog;

public abstract class DialogGameSpeedMeasurementAbnormalBinding extends ViewDataBinding {
  public final View speedCancel;
  public final View speedConfirm;

  protected DialogGameSpeedMeasurementAbnormalBinding(Object component, View root, View speedCancel, View speedConfirm) {
    // Zero watched observable fields; only the two view references are set.
    super(component, root, 0);
    this.speedCancel = speedCancel;
    this.speedConfirm = speedConfirm;
  }

  public abstract void setClick(GameSpeedMeasurementAbnormalDialog.ButtonClickListener click);
}
