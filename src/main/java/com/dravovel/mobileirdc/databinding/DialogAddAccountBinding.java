/*
 * Base binding for the add-account dialog. It keeps final references to its eight looked-up views
 * and to the click handler. The subclass stores that handler in mClick inside setClick, and
 * getClick then returns it.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.ui.activity.assistant.ui.dialog.AccountAddDialog;

public abstract class DialogAddAccountBinding extends ViewDataBinding {
  public final EditText accountInput;
  public final EditText passwordInput;
  public final TextView save;
  public final ImageView gameIcon;
  public final TextView gameName;
  public final TextView title;
  public final View toolbarBack;
  public final View gameSelectArea;
  /**
   * Null until setClick runs, and null again after setClick(null).
   */
  protected AccountAddDialog.ClickListener mClick;

  protected DialogAddAccountBinding(Object component, View root, EditText accountInput, EditText passwordInput, TextView save,
      ImageView gameIcon, TextView gameName, TextView title, View toolbarBack, View gameSelectArea) {
    // Zero observable fields: the views are plain references, not watched data.
    super(component, root, 0);
    this.accountInput = accountInput;
    this.passwordInput = passwordInput;
    this.save = save;
    this.gameIcon = gameIcon;
    this.gameName = gameName;
    this.title = title;
    this.toolbarBack = toolbarBack;
    this.gameSelectArea = gameSelectArea;
  }

  /**
   * Implementations must store the handler in mClick, or getClick will not return it.
   */
  public abstract void setClick(AccountAddDialog.ClickListener click);

  public AccountAddDialog.ClickListener getClick() { return mClick; }
}
