/*
 * Base binding for the choose-mode guide dialog; it exposes no views and watches zero observable
 * fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogGuideChooseModeBinding extends ViewDataBinding {
  protected DialogGuideChooseModeBinding(Object component, View root) {
    super(component, root, 0);
  }
}
