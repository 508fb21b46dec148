/*
 * Login module mapper with an empty layout table. a() lists the base adapters' mapper and the
 * common module's mapper, and b returns null for every layout id.
 */
package com.talratix.guarda.login.ui;

import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import v4.a_2;
import v4.b_2;
import v4.d_2;

public class DataBinderMapperImpl extends a_2 {
  public static final SparseIntArray loginLayoutIds = new SparseIntArray(0);

  @Override
  public final List<a_2> a() {
    ArrayList<a_2> result = new ArrayList<a_2>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.talratix.guarda.common.ui.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final d_2 b(b_2 component, View view, int layoutId) {
    // An absent key gives 0 from get, so with no entries this tag check never throws.
    if (loginLayoutIds.get(layoutId) > 0 && view.getTag() == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }
}
