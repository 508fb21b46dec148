/*
 * Builds the channel push-setting fragment from a channel URL and Bundle, and serves as a failure
 * listener that reports exceptions to Crashlytics. Neither method keeps state.
 */
package app.providers;

import android.os.Bundle;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.sendbird.uikit.fragments.ChannelPushSettingFragment;
import com.sendbird.uikit.interfaces.providers.ChannelPushSettingFragmentProvider;
import com.sendbird.uikit.providers.FragmentProviders;

public final class ChannelPushSettingProvider implements ChannelPushSettingFragmentProvider,
    OnFailureListener {

  /**
   * Each exception is handed to Crashlytics and nothing is rethrown, so the failing task's caller
   * sees no further error.
   */
  @Override
  public void onFailure(Exception e) {
    FirebaseCrashlytics.a(e);
  }

  @Override
  public ChannelPushSettingFragment
      provide(String channelUrl, Bundle args) {
    return FragmentProviders.m(args, channelUrl);
  }
}
