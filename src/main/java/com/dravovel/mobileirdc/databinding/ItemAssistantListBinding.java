/*
 * Abstract binding for an assistant list item, exposing two TextViews and a plain View, with no
 * variables.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class ItemAssistantListBinding extends ViewDataBinding {
  public final TextView gameName;
  public final TextView gameAccount;
  public final View delete;

  protected ItemAssistantListBinding(Object component, View root, TextView gameName, TextView gameAccount, View delete) {
    // No observable fields are watched.
    super(component, root, 0);
    this.gameName = gameName;
    this.gameAccount = gameAccount;
    this.delete = delete;
  }
}
