/*
 * Holds direct references to the about screen's back icon, version text and upload-log text, and
 * binds no observed data.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityAboutAppBinding extends ViewDataBinding {
  public final ImageView ivBack;
  public final TextView tvVersion;
  public final TextView tvUploadLog;

  /**
   * The 0 tells ViewDataBinding that no observable fields are tracked.
   */
  protected ActivityAboutAppBinding(Object component, View root, ImageView ivBack, TextView tvVersion, TextView tvUploadLog) {
    super(component, root, 0);
    this.ivBack = ivBack;
    this.tvVersion = tvVersion;
    this.tvUploadLog = tvUploadLog;
  }
}
