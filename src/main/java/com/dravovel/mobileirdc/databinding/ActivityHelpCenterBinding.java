/*
 * Declares the help center screen's binding: a title bar, a list of frequently asked questions and
 * a submit view, plus a slot for the screen's action handler that subclasses fill through
 * setActions.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dravovel.mobileirdc.ui.activity.HelpCenterActivity;

public abstract class ActivityHelpCenterBinding extends ViewDataBinding {
  public final View titleBar;
  public final RecyclerView faqRecyclerView;
  public final View btnSubmit;

  /**
   * Assigned only by setActions; it stays null until that call.
   */
  protected HelpCenterActivity.HelpCenterActions mActions;

  protected ActivityHelpCenterBinding(Object component, View root, View titleBar, RecyclerView faqRecyclerView,
      View btnSubmit) {
    super(component, root, 0);
    this.titleBar = titleBar;
    this.faqRecyclerView = faqRecyclerView;
    this.btnSubmit = btnSubmit;
  }

  public abstract void setActions(HelpCenterActivity.HelpCenterActions actions);
}
