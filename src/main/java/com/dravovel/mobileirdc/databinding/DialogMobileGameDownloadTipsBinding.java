/*
 * Abstract binding for a dialog layout that exposes five views found by the subclass and holds
 * three variables: a game, its download info and a callback. The subclass setters store each
 * variable in the protected fields and update the views immediately. The getters return whatever
 * was last set, or null before any set.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame;
import com.dravovel.mobileirdc.ui.dialog.MobileGameDownloadInfo;
import com.dravovel.mobileirdc.ui.dialog.MobileGameDownloadTipsDialog;

public abstract class DialogMobileGameDownloadTipsBinding extends ViewDataBinding {
  public final ImageView logoView;
  public final View closeView;
  public final TextView gameName;
  public final TextView versionName;
  public final View download;
  protected SpareadGame mSpareadGame;
  /**
   * The download click listener reads this at tap time, not when the callback is set.
   */
  protected MobileGameDownloadInfo mMobileGameDownloadInfo;
  protected MobileGameDownloadTipsDialog.InfoCallback mInfoCallback;

  protected DialogMobileGameDownloadTipsBinding(Object component, View root, ImageView logoView, View closeView,
      TextView gameName, TextView versionName, View download) {
    super(component, root, 0);
    this.logoView = logoView;
    this.closeView = closeView;
    this.gameName = gameName;
    this.versionName = versionName;
    this.download = download;
  }

  public abstract void setSpareadGame(SpareadGame spareadGame);

  public SpareadGame getSpareadGame() { return mSpareadGame; }

  public MobileGameDownloadInfo getMobileGameDownloadInfo() { return mMobileGameDownloadInfo; }

  public MobileGameDownloadTipsDialog.InfoCallback getInfoCallback() { return mInfoCallback; }

  public abstract void setMobileGameDownloadInfo(MobileGameDownloadInfo info);

  public abstract void setInfoCallback(MobileGameDownloadTipsDialog.InfoCallback callback);
}
