/*
 * Base binding for the help-center dialog that exposes the help_tab_list RecyclerView. It also
 * holds the close-click handler, which the subclass's setClick stores in mClick.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.gameHelp.HelpCenterDialog;

public abstract class DialogHelpCenterBinding extends ViewDataBinding {
  public final RecyclerView helpTabList;
  protected HelpCenterDialog.CloseClickListener mClick;

  protected DialogHelpCenterBinding(Object component, View root, RecyclerView helpTabList) {
    // Zero watched observable fields; the list is a plain view reference.
    super(component, root, 0);
    this.helpTabList = helpTabList;
  }

  public abstract void setClick(HelpCenterDialog.CloseClickListener click);
}
