/*
 * Base binding for an operation-mode row in a cloud game list. It exposes the mode name text and a
 * limit button text. It also keeps the CloudGameItem last passed to setItem.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.ui.activity.mobileirdc.setting.bean.CloudGameItem;

public abstract class ItemGameOperationModeForCloudGameListBinding extends ViewDataBinding {
  public final TextView tvModeName;
  public final TextView btnLimit;
  /**
   * Null until setItem is called; setItem(null) stores null again.
   */
  protected CloudGameItem mItem;

  protected ItemGameOperationModeForCloudGameListBinding(Object component, View root, TextView tvModeName, TextView btnLimit) {
    // Zero observable fields, so changes inside the CloudGameItem do not refresh the row.
    super(component, root, 0);
    this.tvModeName = tvModeName;
    this.btnLimit = btnLimit;
  }

  public abstract void setItem(CloudGameItem item);

  public CloudGameItem getItem() { return mItem; }
}
