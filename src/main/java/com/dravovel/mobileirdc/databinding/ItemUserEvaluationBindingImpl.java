/*
 * Binds a feedback card by writing the bean's name into the tag view each time setItem runs; a
 * null bean blanks that text.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.data.model.bean.GameFeedBackBean;

public class ItemUserEvaluationBindingImpl extends ItemUserEvaluationBinding {
  public ItemUserEvaluationBindingImpl(DataBindingComponent component, View root) {
    // The root is cast to CardView, so the layout's root must be a CardView or construction throws
    // ClassCastException.
    super(component, root, (androidx.cardview.widget.CardView) root, root.findViewById(R.id.tag_name));
    root.setTag(null);
    setRootTag(root);
  }

  /** The card shows the tag's text. */
  @Override public void setItem(GameFeedBackBean item) {
    mItem = item;
    tagName.setText(item == null ? null : item.getName());
  }

  /**
   * No work here; the text is set synchronously in setItem.
   */
  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
