/*
 * Abstract binding for the game introduction layout: it exposes the layout's Banner and keeps the
 * arrow click listener, which the subclass stores and attaches to views.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.demons.banner.Banner;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp.GameIntroductionFragment;

public abstract class FragmentGameIntroductionBinding extends ViewDataBinding {
  public final Banner guideContent;
  protected GameIntroductionFragment.SwitchClickListener mClickListener;

  protected FragmentGameIntroductionBinding(Object component, View root, Banner guideContent) {
    // Zero local field slots, because no observable fields are watched.
    super(component, root, 0);
    this.guideContent = guideContent;
  }

  public abstract void setClickListener(GameIntroductionFragment.SwitchClickListener listener);

  /**
   * Returns null until setClickListener has run.
   */
  public GameIntroductionFragment.SwitchClickListener getClickListener() { return mClickListener; }
}
