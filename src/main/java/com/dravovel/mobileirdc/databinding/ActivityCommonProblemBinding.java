/*
 * Declares the views of a feedback form: a text input, a LinearLayout for images, and add-image
 * and submit views typed as plain View.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityCommonProblemBinding extends ViewDataBinding {
  public final EditText editFeedback;
  /**
   * A LinearLayout, so its children are laid out in a single row or column in the order they are
   * added.
   */
  public final LinearLayout feedbackImages;
  public final View feedbackAddImage;
  public final View feedbackSubmit;

  protected ActivityCommonProblemBinding(Object component, View root, EditText editFeedback,
      LinearLayout feedbackImages, View feedbackAddImage, View feedbackSubmit) {
    super(component, root, 0);
    this.editFeedback = editFeedback;
    this.feedbackImages = feedbackImages;
    this.feedbackAddImage = feedbackAddImage;
    this.feedbackSubmit = feedbackSubmit;
  }
}
