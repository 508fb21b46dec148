/*
 * Supplies the banned-user list fragment for a channel by delegating to the UI kit's fragment
 * factory. It also offers static helpers for hashing a boolean and for appending booleans, lists
 * and text to a caller's StringBuilder. The helpers hold no state, and each changes only the
 * builder it is given.
 */
package app.providers;

import android.os.Bundle;

import com.sendbird.uikit.fragments.BannedUserListFragment;
import com.sendbird.uikit.interfaces.providers.BannedUserListFragmentProvider;
import com.sendbird.uikit.providers.FragmentProviders;

import java.util.List;

public final class BannedUserListProvider implements BannedUserListFragmentProvider {
  /**
   * Adds the seed to Boolean.hashCode (1231 for true, 1237 for false), then multiplies. For
   * example, true with seed 0 and multiplier 31 gives 38161; large results wrap in int arithmetic.
   */
  public static int hashBoolean(int seed, int multiplier, boolean value) {
    return (Boolean.hashCode(value) + seed) * multiplier;
  }

  /**
   * Appends in the order first, firstText, second, secondText, so true, "a", false, "b" adds
   * "trueafalseb" after anything already in the builder.
   */
  public static String appendTwoBooleans(StringBuilder builder, boolean first, String firstText,
      boolean second, String secondText) {
    builder.append(first);
    builder.append(firstText);
    builder.append(second);
    builder.append(secondText);
    return builder.toString();
  }

  /**
   * Writes the list's toString before the three strings and returns nothing, so the caller reads
   * the builder itself.
   */
  public static void appendListAndTexts(String first, String second, String third,
      StringBuilder builder, List list) {
    builder.append(list);
    builder.append(first);
    builder.append(second);
    builder.append(third);
  }

  @Override
  public BannedUserListFragment
      provide(String channelUrl, Bundle args) {
    return FragmentProviders.v(args, channelUrl);
  }
}
