/*
 * Base binding for a dialog layout that exposes a reward RecyclerView, a halo image and two
 * clickable views, plus one click-handler variable. The subclass implements setClick to wire the
 * views, while getClick returns the last handler stored, or null before any call.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.SignInSucceededDialog;

public abstract class DialogSignInSucceededBinding extends ViewDataBinding {
  public final RecyclerView signInSucceededRewardListFirst;
  public final ImageView signWhiteHalo;
  public final View gotIt;
  public final View signClose;
  /**
   * Written by setClick and read by getClick; null until the first call.
   */
  protected SignInSucceededDialog.ClickHandler mClick;

  protected DialogSignInSucceededBinding(Object component, View root, RecyclerView signInSucceededRewardListFirst,
      ImageView signWhiteHalo, View gotIt, View signClose) {
    super(component, root, 0);
    this.signInSucceededRewardListFirst = signInSucceededRewardListFirst;
    this.signWhiteHalo = signWhiteHalo;
    this.gotIt = gotIt;
    this.signClose = signClose;
  }

  public abstract void setClick(SignInSucceededDialog.ClickHandler click);

  public SignInSucceededDialog.ClickHandler getClick() { return mClick; }
}
