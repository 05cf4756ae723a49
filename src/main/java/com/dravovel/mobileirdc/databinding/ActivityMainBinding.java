/*
 * Holds the main screen's view pager and its three tab labels, for home, cloud computer and user
 * center, as final fields set once in the constructor.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public final ViewPager2 mainViewPager;
  public final TextView tabHome;
  public final TextView tabCloudComputer;
  public final TextView tabUserCenter;

  protected ActivityMainBinding(Object component, View root, ViewPager2 mainViewPager, TextView tabHome,
      TextView tabCloudComputer, TextView tabUserCenter) {
    // The zero count means the base class watches no observable fields here.
    super(component, root, 0);
    this.mainViewPager = mainViewPager;
    this.tabHome = tabHome;
    this.tabCloudComputer = tabCloudComputer;
    this.tabUserCenter = tabUserCenter;
  }
}
