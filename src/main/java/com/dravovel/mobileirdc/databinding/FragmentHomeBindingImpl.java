/*
 * Concrete home binding: the constructor finds all sixteen views by ID and passes them to the
 * superclass in declaration order. The setters store the view model and the handler, and only the
 * handler reaches a view.
 */
package com.dravovel.mobileirdc.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import com.dravovel.mobileirdc.R;
import com.dravovel.mobileirdc.event.AppViewModel;
import com.dravovel.mobileirdc.ui.fragment.main.home.HomeFragment;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {
  public FragmentHomeBindingImpl(DataBindingComponent component, View root) {
    // Argument order must match the superclass constructor parameters; swapping two views of the
    // same type compiles but binds the wrong view.
    super(component, root, root.findViewById(R.id.home_root_view), root.findViewById(R.id.view_pager_home),
        root.findViewById(R.id.app_fragment_toolbar), root.findViewById(R.id.layout_search),
        root.findViewById(R.id.tv_home_title), root.findViewById(R.id.layout_home_sign_in),
        root.findViewById(R.id.iv_home_sign_in), root.findViewById(R.id.new_sign_in_area),
        root.findViewById(R.id.sign_icon), root.findViewById(R.id.sign_count), root.findViewById(R.id.sign_top_end_tag),
        root.findViewById(R.id.magic_indicator_cloud_game), root.findViewById(R.id.tv_game_type),
        root.findViewById(R.id.sign_notice_bubble), root.findViewById(R.id.sign_notice),
        root.findViewById(R.id.first_charge_bubble));
    root.setTag(null);
    setRootTag(root);
  }

  @Override public void setShareViewModel(AppViewModel shareViewModel) {
    // Only stored; executeBindings is empty, so setting it updates no view.
    mShareViewModel = shareViewModel;
  }

  /** The sign-in entry calls the proxy when tapped. */
  @Override public void setProxy(HomeFragment.SignEntryHandler proxy) {
    mProxy = proxy;
    // A null proxy removes the click listener. Otherwise the lambda ignores the tapped view and
    // calls onSignEntryClicked on the proxy captured now.
    layoutHomeSignIn.setOnClickListener(proxy == null ? null : v -> proxy.onSignEntryClicked());
  }

  @Override protected void executeBindings() {}
  @Override protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }
  @Override public boolean setVariable(int variableId, Object variable) { return false; }
  @Override public boolean hasPendingBindings() { return false; }
  @Override public void invalidateAll() {}
}
