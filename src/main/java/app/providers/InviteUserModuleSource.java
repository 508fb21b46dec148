/*
 * Serves the invite-user module for a Context and Bundle and extracts a version string from a
 * Context tag through the Firebase registrar. It also hands out new empty lists and checks metrics
 * listeners. Static helpers map a value linearly and append an int and a boolean with text to a
 * builder; none of them keep state.
 */
package app.providers;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.sendbird.uikit.interfaces.providers.InviteUserModuleProvider;
import com.sendbird.uikit.modules.InviteUserModule;
import com.sendbird.uikit.providers.ModuleProviders;

import java.util.ArrayList;

import app.callbacks.ListenerGroup;
import app.metrics5.MetricsCallback;
import app.suppliers.ListSupplier;

public final class InviteUserModuleSource implements InviteUserModuleProvider,
    LibraryVersionComponent.VersionExtractor, ListenerGroup.ProviderCallback, ListSupplier {

  /**
   * Shifts by origin, scales, then offsets. For example, value 5, origin 2, scale 3 and offset 1
   * give (5 - 2) * 3 + 1 = 10.
   */
  public static float scaleOffset(float value, float origin, float scale, float offset) {
    return (value - origin) * scale + offset;
  }

  /**
   * Output order is value, firstText, flag, secondText, which differs from the parameter order.
   */
  public static void appendIntAndBoolean(int value, String firstText, String secondText,
      StringBuilder builder, boolean flag) {
    builder.append(value);
    builder.append(firstText);
    builder.append(flag);
    builder.append(secondText);
  }

  @Override
  public InviteUserModule provide(Context context, Bundle args) {
    return ModuleProviders.p(context, args);
  }

  @Override
  public void invoke(Object listener) {
    // Only null-checks the listener.
    ((MetricsCallback)listener).getClass();
  }

  /**
   * Returns a new list on each call, so callers never share one.
   */
  @Override
  public Object createList() {
    ArrayList<Object> flags = new ArrayList<>();
    return flags;
  }

  /**
   * The tag must be a Context; any other object fails the cast with ClassCastException.
   */
  @Override
  public String extract(Object tag) {
    String result = FirebaseCommonRegistrar.b((Context)tag);
    return result;
  }
}
