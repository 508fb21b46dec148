/*
 * Maps two dashboard layouts to their bindings. dashboardLayoutIds turns a layout resource id into
 * a local case number, and b checks the view's tag against the expected string before it builds a
 * binding. Layouts not in the table give null. A listed layout whose view has no tag, or the wrong
 * tag, throws instead of returning.
 */
package com.talratix.guarda.dashboard.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import util.Strings;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.talratix.guarda.R;

import java.util.ArrayList;
import java.util.List;

import v4.a_2;
import v4.b_2;
import v4.d_2;
import databinding.ActivityDashboardBinding;
import databinding.SwitchLanguageBottomSheetBinding;

public class DataBinderMapperImpl extends a_2 {
  /**
   * Values start at 1 because get returns 0 for an absent key, which b reads as "not handled
   * here".
   */
  public static final SparseIntArray dashboardLayoutIds = new SparseIntArray(2);

  static {
    dashboardLayoutIds.put(R.layout.activity_dashboard, 1);
    dashboardLayoutIds.put(R.layout.switch_language_bottom_sheet, 2);
  }

  @Override
  public final List<a_2> a() {
    ArrayList<a_2> result = new ArrayList<a_2>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.talratix.guarda.common.ui.DataBinderMapperImpl());
    result.add(new com.talratix.guarda.login.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final d_2 b(b_2 component, View view, int layoutId) {
    // For example, R.layout.switch_language_bottom_sheet gives 2, and any unlisted id gives 0.
    int localizedLayoutId = dashboardLayoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          if ("layout/activity_dashboard_0".equals(tag)) {
            SparseIntArray viewsWithIds = ActivityDashboardBinding.viewsWithIds;
            // Four slots are passed with viewsWithIds to d_2.e. Slots 0 to 3 are then read back as
            // the root layout, fragment container, toolbar and bottom navigation.
            Object[] bindings = new Object[4];
            d_2.e(view, bindings, viewsWithIds, true);
            BottomNavigationView bottomNavigation = (BottomNavigationView) bindings[3];
            FrameLayout rootLayout = (FrameLayout) bindings[0];
            FragmentContainerView fragmentContainer = (FragmentContainerView) bindings[1];
            MaterialToolbar toolbar = (MaterialToolbar) bindings[2];
            ActivityDashboardBinding binding =
                new ActivityDashboardBinding(component, view, bottomNavigation, rootLayout, toolbar);
            // The flags are set to -1 first. They are then replaced by 1 inside the synchronized
            // block, before f() runs.
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            // The binding is stored on the view under R.id.dataBinding before f() is called.
            view.setTag(R.id.dataBinding, binding);
            // Written while holding the binding's own monitor; f() runs after the lock is
            // released.
            synchronized (binding) {
              binding.dirtyFlags = 1L;
            }
            binding.f();
            return binding;
          }
          // Reached when a tag is present but differs from the expected string. The received tag
          // is put into the message.
          throw new IllegalArgumentException(
              Strings.concat("The tag for activity_dashboard is invalid. Received: ", tag));
        }
        case  2: {
          if ("layout/switch_language_bottom_sheet_0".equals(tag)) {
            // This layout gets no child lookups or flag setup here; the binding is built from the
            // component and the view alone.
            return new SwitchLanguageBottomSheetBinding(component, view);
          }
          throw new IllegalArgumentException(
              Strings.concat("The tag for switch_language_bottom_sheet is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for layout ids missing from the table.
    return null;
  }
}
