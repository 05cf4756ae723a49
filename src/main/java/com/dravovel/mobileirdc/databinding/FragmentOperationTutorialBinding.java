/*
 * Abstract binding for the operation tutorial layout: it exposes its Banner and keeps the arrow
 * click listener, which the subclass sets through setClick.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import com.demons.banner.Banner;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp.OperationTutorialFragment;

public abstract class FragmentOperationTutorialBinding extends ViewDataBinding {
  public final Banner guideContent;
  protected OperationTutorialFragment.SwitchClickListener mClick;

  protected FragmentOperationTutorialBinding(Object component, View root, Banner guideContent) {
    // Zero local field slots, since nothing observable is watched.
    super(component, root, 0);
    this.guideContent = guideContent;
  }

  public abstract void setClick(OperationTutorialFragment.SwitchClickListener listener);

  /**
   * Null until setClick runs.
   */
  public OperationTutorialFragment.SwitchClickListener getClick() { return mClick; }
}
