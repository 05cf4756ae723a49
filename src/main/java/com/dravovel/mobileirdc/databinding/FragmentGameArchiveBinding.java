/*
 * Base binding for a fragment layout with two switches, two text views and four plain views, plus
 * one click-handler variable. The subclass resolves the views and implements setClickHandler to
 * wire listeners, while getClickHandler returns the last handler stored, or null if none was set.
 * No observable fields are tracked, so nothing re-runs when the handler's state changes.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.ui.fragment.GameArchiveFragment;

public abstract class FragmentGameArchiveBinding extends ViewDataBinding {
  public final CompoundButton archiveSwitch;
  public final CompoundButton steamArchiveSwitch;
  public final View fileBg;
  public final View hasGameArchiveArea;
  public final View noGameArchiveArea;
  public final View steamFileArea;
  public final TextView steamFileOpen;
  public final TextView archiveInUseTime;

  protected FragmentGameArchiveBinding(Object component, View root, CompoundButton archiveSwitch, CompoundButton steamArchiveSwitch,
      View fileBg, View hasGameArchiveArea, View noGameArchiveArea, View steamFileArea, TextView steamFileOpen, TextView archiveInUseTime) {
    super(component, root, 0);
    this.archiveSwitch = archiveSwitch;
    this.steamArchiveSwitch = steamArchiveSwitch;
    this.fileBg = fileBg;
    this.hasGameArchiveArea = hasGameArchiveArea;
    this.noGameArchiveArea = noGameArchiveArea;
    this.steamFileArea = steamFileArea;
    this.steamFileOpen = steamFileOpen;
    this.archiveInUseTime = archiveInUseTime;
  }

  /**
   * Written only by the subclass's setClickHandler; although declared after the constructor, it
   * starts as null like any field.
   */
  protected GameArchiveFragment.ClickHandler mClickHandler;

  public abstract void setClickHandler(GameArchiveFragment.ClickHandler clickHandler);

  public GameArchiveFragment.ClickHandler getClickHandler() {
    return mClickHandler;
  }
}
