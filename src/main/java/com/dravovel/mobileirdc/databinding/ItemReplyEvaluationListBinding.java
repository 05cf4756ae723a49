/*
 * Base binding for a reply evaluation row with no exposed views or variables.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemReplyEvaluationListBinding extends ViewDataBinding {
  protected ItemReplyEvaluationListBinding(Object component, View root) {
    super(component, root, 0);
  }
}
