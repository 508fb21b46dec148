/*
 * Provides the open channel moderation fragment and acts as a database job that runs a message
 * data source call against a MessageDao. Static helpers hash a generic type description, join
 * three strings onto a builder, and store a value in a composer before applying a node block.
 */
package app.providers;

import androidx.compose.runtime.Composer;
import android.os.Bundle;

import androidx.compose.ui.node.g_2$a_2$b;

import com.sendbird.android.internal.caching.BaseDataSource;
import com.sendbird.android.internal.caching.MessageDataSourceImpl;
import com.sendbird.android.internal.caching.db.MessageDao;
import com.sendbird.uikit.fragments.OpenChannelModerationFragment;
import com.sendbird.uikit.interfaces.providers.OpenChannelModerationFragmentProvider;
import com.sendbird.uikit.providers.FragmentProviders;

import net.bytebuddy.description.type.TypeDescription;


public final class OpenChannelModerationProvider
    implements OpenChannelModerationFragmentProvider,
      BaseDataSource.DBJob {
  /**
   * Uses the same seed-then-multiply scheme as the boolean and float hashers: a hashCode of 10
   * with seed 1 and multiplier 31 gives 341.
   */
  public static int hashGeneric(TypeDescription.Generic generic, int seed, int multiplier) {
    return (generic.hashCode() + seed) * multiplier;
  }

  public static String appendThree(StringBuilder builder, String first, String second, String third) {
    builder.append(first);
    builder.append(second);
    builder.append(third);
    return builder.toString();
  }

  /**
   * The value is remembered before applyToNode runs, matching the helper in
   * MutedParticipantListProvider.
   */
  public static void setNodeValue(int value, Composer composer, int key, g_2$a_2$b block) {
    composer.rememberValue(value);
    composer.applyToNode(key, block);
  }

  /**
   * The argument must be a MessageDao, and the result is whatever MessageDataSourceImpl.q returns
   * for it.
   */
  @Override
  public Object
      call(Object obj) {
    return MessageDataSourceImpl.q((MessageDao) obj);
  }

  @Override
  public OpenChannelModerationFragment
      provide(String channelUrl, Bundle args) {
    return FragmentProviders.e(args, channelUrl);
  }
}
