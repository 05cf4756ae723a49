/*
 * Abstract binding for the home screen: it exposes sixteen views from the layout, among them the
 * pager, the tab indicator, the sign-in entry and its notice bubbles. It also holds a shared view
 * model and a sign-entry handler. Subclasses supply the setters, and the getters return the stored
 * values, which stay null until set.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.dravovel.mobileirdc.event.AppViewModel;
import com.dravovel.mobileirdc.ui.fragment.main.home.HomeFragment;
import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  public final View rootView;
  public final ViewPager viewPagerHome;
  public final View appFragmentToolbar;
  public final View layoutSearch;
  public final TextView tvHomeTitle;
  /**
   * This is the view the subclass attaches the proxy's click handler to.
   */
  public final View layoutHomeSignIn;
  public final ImageView ivHomeSignIn;
  public final View newSignInArea;
  public final ImageView signIcon;
  public final TextView signCount;
  public final TextView signTopEndTag;
  public final MagicIndicator magicIndicatorCloudGame;
  public final TextView tvGameType;
  public final View signNoticeBubble;
  public final TextView signNotice;
  public final View firstChargeBubble;

  /**
   * The subclass only stores this, and no binding code reads it back into a view.
   */
  protected AppViewModel mShareViewModel;
  /**
   * Set through setProxy, which also wires the sign-in entry's click to it.
   */
  protected HomeFragment.SignEntryHandler mProxy;

  protected FragmentHomeBinding(Object component, View root, View rootView, ViewPager viewPagerHome,
      View appFragmentToolbar, View layoutSearch, TextView tvHomeTitle, View layoutHomeSignIn, ImageView ivHomeSignIn,
      View newSignInArea, ImageView signIcon, TextView signCount, TextView signTopEndTag,
      MagicIndicator magicIndicatorCloudGame, TextView tvGameType, View signNoticeBubble, TextView signNotice,
      View firstChargeBubble) {
    // No observable fields are tracked, hence zero.
    super(component, root, 0);
    this.rootView = rootView;
    this.viewPagerHome = viewPagerHome;
    this.appFragmentToolbar = appFragmentToolbar;
    this.layoutSearch = layoutSearch;
    this.tvHomeTitle = tvHomeTitle;
    this.layoutHomeSignIn = layoutHomeSignIn;
    this.ivHomeSignIn = ivHomeSignIn;
    this.newSignInArea = newSignInArea;
    this.signIcon = signIcon;
    this.signCount = signCount;
    this.signTopEndTag = signTopEndTag;
    this.magicIndicatorCloudGame = magicIndicatorCloudGame;
    this.tvGameType = tvGameType;
    this.signNoticeBubble = signNoticeBubble;
    this.signNotice = signNotice;
    this.firstChargeBubble = firstChargeBubble;
  }

  public abstract void setShareViewModel(AppViewModel shareViewModel);

  public AppViewModel getShareViewModel() {
    return mShareViewModel;
  }

  public HomeFragment.SignEntryHandler getProxy() {
    return mProxy;
  }

  /**
   * The subclass both stores the handler and replaces the click listener on layoutHomeSignIn;
   * passing null clears it.
   */
  public abstract void setProxy(HomeFragment.SignEntryHandler proxy);
}
