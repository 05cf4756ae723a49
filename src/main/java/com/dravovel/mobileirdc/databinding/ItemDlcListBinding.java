/*
 * Base binding for a DLC list row. It exposes a name text, a show button and a release-notes text.
 * It also keeps the DlcBean last given to setItem.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.data.model.bean.DlcBean;

public abstract class ItemDlcListBinding extends ViewDataBinding {
  public final TextView selectArea;
  public final View releaseShowButton;
  public final TextView releaseContentArea;
  /**
   * Last item passed to setItem; null before the first call or after setItem(null).
   */
  protected DlcBean mItem;

  protected ItemDlcListBinding(Object component, View root, TextView selectArea, View releaseShowButton, TextView releaseContentArea) {
    // Zero observable fields, so nothing here reacts to later changes inside the DlcBean.
    super(component, root, 0);
    this.selectArea = selectArea;
    this.releaseShowButton = releaseShowButton;
    this.releaseContentArea = releaseContentArea;
  }

  public abstract void setItem(DlcBean item);

  public DlcBean getItem() {
    return mItem;
  }
}
