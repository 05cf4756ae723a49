/*
 * Base binding for a question type row with no exposed views or variables.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class ItemQuestionTypeListBinding extends ViewDataBinding {
  protected ItemQuestionTypeListBinding(Object component, View root) {
    super(component, root, 0);
  }
}
