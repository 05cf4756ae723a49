/*
 * Fills the layout as each variable is set: the game name goes straight into gameName, the version
 * name goes through a shared adapter into versionName, and the callback becomes the download
 * view's click listener. The listener reads the stored download info only when tapped, so
 * setInfoCallback and setMobileGameDownloadInfo can be called in either order.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.binding.BindingAdaptersKt;
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame;
import com.dravovel.mobileirdc.ui.dialog.MobileGameDownloadInfo;
import com.dravovel.mobileirdc.ui.dialog.MobileGameDownloadTipsDialog;

public class DialogMobileGameDownloadTipsBindingImpl extends DialogMobileGameDownloadTipsBinding {
  public DialogMobileGameDownloadTipsBindingImpl(DataBindingComponent component, View root) {
    super(component, root, root.findViewById(R.id.logo_view), root.findViewById(R.id.close_view),
        root.findViewById(R.id.game_name), root.findViewById(R.id.version_name), root.findViewById(R.id.download));
    root.setTag(null);
    setRootTag(root);
  }

  @Override public void setSpareadGame(SpareadGame spareadGame) {
    mSpareadGame = spareadGame;
    // A null game clears the name text.
    gameName.setText(spareadGame == null ? null : spareadGame.getName());
  }

  /** bindMobileGameDownloadTipsDialogVersionName="@{mobileGameDownloadInfo.versionName}" */
  @Override public void setMobileGameDownloadInfo(MobileGameDownloadInfo info) {
    mMobileGameDownloadInfo = info;
    // When info or its version name is null, the text view keeps whatever it showed before.
    if (info != null && info.getVersionName() != null) BindingAdaptersKt.setVersionNameText(versionName, info.getVersionName());
  }

  /** android:onClick="@{() -> infoCallback.onInfoReceived(mobileGameDownloadInfo)}" on the download button. */
  @Override public void setInfoCallback(MobileGameDownloadTipsDialog.InfoCallback callback) {
    mInfoCallback = callback;
    download.setOnClickListener(callback == null ? null : v -> {
      // A tap before any info is set, or after info is set to null, does nothing.
      if (mMobileGameDownloadInfo != null) callback.onInfoReceived(mMobileGameDownloadInfo);
    });
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
