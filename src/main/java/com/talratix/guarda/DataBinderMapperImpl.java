/*
 * Top-level mapper whose a() lists five sub-mappers: the base adapters' one plus those of the
 * common, dashboard, login and update modules. b binds nothing itself and always returns null.
 */
package com.talratix.guarda;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import v4.ActivityComponentManager;
import v4.b_2;
import v4.d_2;

public class DataBinderMapperImpl extends ActivityComponentManager {
  public static final SparseIntArray rootLayoutIds = new SparseIntArray(0);

  @Override
  public final List<ActivityComponentManager> a() {
    ArrayList<ActivityComponentManager> result = new ArrayList<ActivityComponentManager>(5);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.talratix.guarda.common.ui.DataBinderMapperImpl());
    result.add(new com.talratix.guarda.dashboard.ui.DataBinderMapperImpl());
    result.add(new com.talratix.guarda.login.ui.DataBinderMapperImpl());
    result.add(new com.talratix.guarda.update.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final Provider b(b_2 component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for an absent key. With the table empty, this condition is
    // always false, so no exception is thrown.
    if (rootLayoutIds.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
