/*
 * Provides the moderation module for a Context and Bundle and checks metrics listeners. Helpers
 * wrap a long in text and register a metric with its aggregation type in a heart-rate repository.
 */
package app.providers;

import android.content.Context;
import android.health.connect.datatypes.AggregationType;
import android.os.Bundle;

import androidx.health.connect.client.aggregate.AggregateMetric;

import com.sendbird.uikit.interfaces.providers.ModerationModuleProvider;
import com.sendbird.uikit.modules.ModerationModule;
import com.sendbird.uikit.providers.ModuleProviders;

import app.callbacks.ListenerGroup;
import app.metrics5.MetricsCallback;
import app.mind.session.HeartRateReadsRepository;
import results.Pair2;

public final class ModerationModuleSource implements ModerationModuleProvider,
    ListenerGroup.ProviderCallback {

  /**
   * Output is prefix, value, suffix: 42 with "[" and "]" gives "[42]".
   */
  public static String wrapLong(long value, String prefix, String suffix) {
    return new StringBuilder(prefix).append(value).append(suffix).toString();
  }

  /**
   * Pairs metric and type in that order, so the repository receives one new pair per call.
   */
  public static void registerAggregation(AggregateMetric metric, AggregationType type,
      HeartRateReadsRepository repository) {
    repository.addAggregation(new Pair2<>(metric, type));
  }

  @Override
  public ModerationModule provide(Context context, Bundle args) {
    return ModuleProviders.a(context, args);
  }

  @Override
  public void invoke(Object listener) {
    // Only null-checks the listener.
    ((MetricsCallback)listener).getClass();
  }
}
