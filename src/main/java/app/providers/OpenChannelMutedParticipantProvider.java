/*
 * Provides the muted participant list fragment for an open channel, and turns messaging client
 * event extensions into their serialized bytes.
 */
package app.providers;

import android.os.Bundle;

import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.sendbird.uikit.fragments.OpenChannelMutedParticipantListFragment;
import com.sendbird.uikit.interfaces.providers.OpenChannelMutedParticipantListFragmentProvider;
import com.sendbird.uikit.providers.FragmentProviders;

import app.transform.PayloadTransformer;

public final class OpenChannelMutedParticipantProvider
    implements OpenChannelMutedParticipantListFragmentProvider,
      PayloadTransformer {

  /**
   * Appends first and then second, and returns the builder's whole content, not just the two
   * strings.
   */
  public static String appendTwo(StringBuilder builder, String first, String second) {
    builder.append(first);
    builder.append(second);
    return builder.toString();
  }

  @Override
  public OpenChannelMutedParticipantListFragment
      provide(String channelUrl, Bundle args) {
    return FragmentProviders.z(args, channelUrl);
  }

  /**
   * The input must be a MessagingClientEventExtension; the returned array is its protobuf
   * encoding.
   */
  @Override
  public Object apply(Object object) {
    byte[] bt = ((MessagingClientEventExtension) object).toByteArray();
    return bt;
  }
}
