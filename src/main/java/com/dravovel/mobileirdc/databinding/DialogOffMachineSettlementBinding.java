/*
 * Abstract binding for a layout with a banner container, an online-time text, and confirm and
 * cancel views, plus a setClickHandler hook for the subclass. It keeps no field for the handler,
 * so the handler has no getter.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.OffMachineSettlementDialog;

public abstract class DialogOffMachineSettlementBinding extends ViewDataBinding {
  public final FrameLayout bannerContainer;
  public final TextView currentControlOnlineTime;
  public final View confirm;
  public final View cancel;

  protected DialogOffMachineSettlementBinding(Object component, View root, FrameLayout bannerContainer,
      TextView currentControlOnlineTime, View confirm, View cancel) {
    super(component, root, 0);
    this.bannerContainer = bannerContainer;
    this.currentControlOnlineTime = currentControlOnlineTime;
    this.confirm = confirm;
    this.cancel = cancel;
  }

  public abstract void setClickHandler(OffMachineSettlementDialog.ClickHandler clickHandler);
}
