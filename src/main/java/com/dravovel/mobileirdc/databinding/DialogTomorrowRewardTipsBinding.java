/*
 * Base binding for a dialog layout exposing a custom progress view, a day-count text, a notice
 * switch, a content container, a halo image, a reward list and a close view. It also carries one
 * click-proxy variable: subclasses implement setClick to wire the views, while getClick hands back
 * the stored proxy, or null before the first set.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.TomorrowRewardProgressView;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.sign.TomorrowRewardTipsDialog;

public abstract class DialogTomorrowRewardTipsBinding extends ViewDataBinding {
  public final TomorrowRewardProgressView tomorrowRewardProgress;
  public final TextView days;
  /**
   * Typed as CompoundButton, so any checkable widget subclass placed in the layout fits.
   */
  public final CompoundButton signNoticeSwitch;
  public final View tomorrowRewardContent;
  public final ImageView signWhiteHalo;
  public final RecyclerView tomorrowRewardList;
  public final View signClose;
  /**
   * Stored by setClick and read by getClick; this base class never writes it.
   */
  protected TomorrowRewardTipsDialog.SignOnClickProxy mClick;

  protected DialogTomorrowRewardTipsBinding(Object component, View root, TomorrowRewardProgressView tomorrowRewardProgress,
      TextView days, CompoundButton signNoticeSwitch, View tomorrowRewardContent, ImageView signWhiteHalo,
      RecyclerView tomorrowRewardList, View signClose) {
    super(component, root, 0);
    this.tomorrowRewardProgress = tomorrowRewardProgress;
    this.days = days;
    this.signNoticeSwitch = signNoticeSwitch;
    this.tomorrowRewardContent = tomorrowRewardContent;
    this.signWhiteHalo = signWhiteHalo;
    this.tomorrowRewardList = tomorrowRewardList;
    this.signClose = signClose;
  }

  public abstract void setClick(TomorrowRewardTipsDialog.SignOnClickProxy click);

  public TomorrowRewardTipsDialog.SignOnClickProxy getClick() { return mClick; }
}
