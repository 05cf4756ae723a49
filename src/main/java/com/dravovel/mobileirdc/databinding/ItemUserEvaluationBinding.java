/*
 * Abstract binding for a feedback tag card: it holds the CardView, the tag's TextView and the
 * GameFeedBackBean last passed to setItem.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import com.dravovel.mobileirdc.data.model.bean.GameFeedBackBean;

public abstract class ItemUserEvaluationBinding extends ViewDataBinding {
  /**
   * In ItemUserEvaluationBindingImpl this is the layout's root itself, not a child view.
   */
  public final CardView cardView;
  public final TextView tagName;
  protected GameFeedBackBean mItem;

  protected ItemUserEvaluationBinding(Object component, View root, CardView cardView, TextView tagName) {
    super(component, root, 0);
    this.cardView = cardView;
    this.tagName = tagName;
  }

  public abstract void setItem(GameFeedBackBean item);

  public GameFeedBackBean getItem() { return mItem; }
}
