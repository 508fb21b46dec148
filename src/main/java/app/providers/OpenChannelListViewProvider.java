/*
 * Provides the open channel list fragment from a Bundle, plus a rectangle predicate that is true
 * when the two rectangles overlap.
 */
package app.providers;

import android.os.Bundle;

import androidx.compose.ui.text.K_2;

import com.sendbird.uikit.fragments.OpenChannelListFragment;
import com.sendbird.uikit.interfaces.providers.OpenChannelListFragmentProvider;
import com.sendbird.uikit.providers.FragmentProviders;

import app.health.FloatRect;

public final class OpenChannelListViewProvider implements OpenChannelListFragmentProvider,
    K_2 {
  @Override
  public OpenChannelListFragment
      provide(Bundle args) {
    return FragmentProviders.c(args);
  }

  /**
   * Any overlap counts here, unlike the centre-containment test in
   * FeedNotificationChannelProvider.
   */
  @Override
  public boolean a(FloatRect first, FloatRect second) {
    return first.overlaps(second);
  }
}
