/*
 * Bundles unrelated stateless callbacks in one class. It builds the channel list fragment from a
 * Bundle, acts as a task continuation that hands the finished Task to the messaging processor,
 * supplies an identity colour curve, and checks a metrics listener.
 */
package app.providers;

import android.os.Bundle;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FcmBroadcastProcessor;
import com.sendbird.uikit.fragments.ChannelListFragment;
import com.sendbird.uikit.interfaces.providers.ChannelListFragmentProvider;
import com.sendbird.uikit.providers.FragmentProviders;

import app.callbacks.ListenerGroup;
import app.color.ColorCurve;
import app.metrics5.MetricsCallback;

public final class ChannelListProvider implements ChannelListFragmentProvider,
    ListenerGroup.ProviderCallback,
    Continuation,
    ColorCurve {
  /**
   * The cast throws ClassCastException for an object that is not a MetricsCallback, before the
   * null check is reached.
   */
  @Override
  public void invoke(Object obj) {
    // Only null-checks the listener.
    ((MetricsCallback) obj).getClass();
  }

  @Override
  public ChannelListFragment
      provide(Bundle args) {
    return FragmentProviders.g(args);
  }

  /**
   * Identity curve: 0.25 maps to 0.25, so no colour transform is applied.
   */
  @Override
  public double
      apply(double v) {
    return v;
  }

  @Override
  public Object then(Task task) {
    return FcmBroadcastProcessor.d(task);
  }
}
