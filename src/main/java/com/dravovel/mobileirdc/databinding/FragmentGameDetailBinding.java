/*
 * Base binding for a fragment layout that exposes a banner view, three text views, a RecyclerView
 * and an image view as final fields. Because no variables or observable fields are declared, the
 * code that owns the binding sets content on these views directly. Each field holds whatever view
 * the subclass found, which may be null.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentGameDetailBinding extends ViewDataBinding {
  public final com.youth.banner.Banner bannerGameDetail;
  public final android.widget.TextView tvGameName;
  public final android.widget.TextView tvGameIntroduction;
  public final androidx.recyclerview.widget.RecyclerView recyclerDlc;
  public final android.widget.TextView tvGameSource;
  public final android.widget.ImageView ivShare;

  protected FragmentGameDetailBinding(Object component, View root, com.youth.banner.Banner bannerGameDetail, android.widget.TextView tvGameName, android.widget.TextView tvGameIntroduction, androidx.recyclerview.widget.RecyclerView recyclerDlc, android.widget.TextView tvGameSource, android.widget.ImageView ivShare) {
    super(component, root, 0);
    this.bannerGameDetail = bannerGameDetail;
    this.tvGameName = tvGameName;
    this.tvGameIntroduction = tvGameIntroduction;
    this.recyclerDlc = recyclerDlc;
    this.tvGameSource = tvGameSource;
    this.ivShare = ivShare;
  }
}
