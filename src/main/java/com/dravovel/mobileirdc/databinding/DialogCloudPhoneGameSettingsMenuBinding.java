/*
 * Base binding for the cloud-phone game settings menu dialog, with no exposed views and no watched
 * observable fields.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class DialogCloudPhoneGameSettingsMenuBinding extends ViewDataBinding {
  protected DialogCloudPhoneGameSettingsMenuBinding(Object component, View root) {
    super(component, root, 0);
  }
}
