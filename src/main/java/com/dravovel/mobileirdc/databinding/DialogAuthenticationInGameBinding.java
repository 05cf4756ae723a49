/*
 * Base binding for the in-game authentication dialog. It holds the about-teenagers, certified-now
 * and next-time views, plus the click handler that setClick stores in mClick and getClick returns.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.AuthenticationInGameDialog;

public abstract class DialogAuthenticationInGameBinding extends ViewDataBinding {
  public final View aboutTeenagersAntiAddiction;
  public final View certifiedNow;
  public final View nextTime;
  protected AuthenticationInGameDialog.AuthenticationClickListener mClick;

  protected DialogAuthenticationInGameBinding(Object component, View root, View aboutTeenagersAntiAddiction, View certifiedNow, View nextTime) {
    // Zero watched observable fields; the three views are fixed references set once here.
    super(component, root, 0);
    this.aboutTeenagersAntiAddiction = aboutTeenagersAntiAddiction;
    this.certifiedNow = certifiedNow;
    this.nextTime = nextTime;
  }

  public abstract void setClick(AuthenticationInGameDialog.AuthenticationClickListener click);

  public AuthenticationInGameDialog.AuthenticationClickListener getClick() { return mClick; }
}
