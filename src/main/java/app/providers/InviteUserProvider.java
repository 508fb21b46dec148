/*
 * Provides the invite-user fragment for a channel and holds stateless static helpers. They hash a
 * float, add a surface configuration to one flow while collecting another flow into a list, and
 * prefix a type description with text.
 */
package app.providers;

import app.core.compat.TimerFlow;

import android.os.Bundle;

import androidx.camera.core.impl.SurfaceConfig;

import com.sendbird.uikit.fragments.InviteUserFragment;
import com.sendbird.uikit.interfaces.providers.InviteUserFragmentProvider;
import com.sendbird.uikit.providers.FragmentProviders;

import java.util.ArrayList;

import net.bytebuddy.description.type.TypeDescription;

public final class InviteUserProvider implements InviteUserFragmentProvider {

  public InviteUserProvider() {

  }

  /**
   * Float.hashCode works from the float's bit pattern, so 0.0f and -0.0f hash differently; the sum
   * is then multiplied with int wraparound.
   */
  public static int hashFloat(float value, int seed, int multiplier) {
    return (Float.hashCode(value) + seed) * multiplier;
  }

  /**
   * Adds the new configuration to current but puts finished, not current, into the list. It then
   * returns an empty flow for the caller to fill next.
   */
  public static TimerFlow addCombination(SurfaceConfig.ConfigType type, SurfaceConfig.ConfigSize size,
      TimerFlow current, ArrayList list, TimerFlow finished) {
    current.add(SurfaceConfig.create(type, size));
    list.add(finished);
    return new TimerFlow();
  }

  public static String describe(String prefix, TypeDescription description) {
    return new StringBuilder(prefix).append(description).toString();
  }

  @Override
  final public InviteUserFragment provide(String channelUrl, Bundle args) {
    return FragmentProviders.d(args, channelUrl);
  }
}
