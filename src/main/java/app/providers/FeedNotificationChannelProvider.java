/*
 * Provides the feed notification channel fragment and a geometry predicate over two rectangles.
 * Static helpers index from the end of a list, wrap a long in text, and reset a timer's clock
 * before advancing the timer.
 */
package app.providers;

import android.os.Bundle;

import androidx.compose.ui.text.K_2;

import com.sendbird.uikit.fragments.FeedNotificationChannelFragment;
import com.sendbird.uikit.interfaces.providers.FeedNotificationChannelFragmentProvider;
import com.sendbird.uikit.providers.FragmentProviders;

import java.util.ArrayList;

import app.health.FloatRect;
import app.timing.ResetableTimer;

public final class FeedNotificationChannelProvider
    implements FeedNotificationChannelFragmentProvider, K_2 {
  public FeedNotificationChannelProvider() {

  }

  /**
   * Offset 1 returns the last element. An offset of 0, or one greater than the size, gives an
   * index outside the list and throws IndexOutOfBoundsException.
   */
  public static Object fromEnd(int offset, ArrayList list) {
    return list.get(list.size() - offset);
  }

  public static StringBuilder startWithLong(long value, String prefix, String suffix) {
    return new StringBuilder(prefix).append(value).append(suffix);
  }

  /**
   * The clock is reset first and the timer is advanced second; swapping the two would apply the
   * reset after the advance.
   */
  public static void resetAndAdvance(ResetableTimer timer, long elapsed) {
    timer.getClock().reset();
    timer.advance(elapsed);
  }

  /**
   * True when the centre of first lies inside second, even if most of first lies outside it.
   */
  @Override
  public boolean a(FloatRect first, FloatRect second) {
    return second.contains(first.center());
  }

  @Override
  final public FeedNotificationChannelFragment provide(String channelUrl, Bundle args) {
    return FragmentProviders.b(args, channelUrl);
  }
}
