/*
 * Base binding for a question image row with no exposed views or variables.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemQuestionImageListBinding extends ViewDataBinding {
  protected ItemQuestionImageListBinding(Object component, View root) {
    super(component, root, 0);
  }
}
