/*
 * Supplies the open-channel operator list view model and message list adapter, applies the inverse
 * of the standard colour curve, and creates HMAC primitives after a FIPS compatibility check.
 * Static helpers map an int linearly and start a builder with an int and three strings.
 */
package app.providers;

import androidx.lifecycle.ViewModelStoreOwner;

import com.sendbird.uikit.activities.adapter.OpenChannelMessageListAdapter;
import com.sendbird.uikit.interfaces.PagedQueryHandler;
import com.sendbird.uikit.interfaces.providers.OpenChannelMessageListAdapterProvider;
import com.sendbird.uikit.interfaces.providers.OpenChannelOperatorListViewModelProvider;
import com.sendbird.uikit.model.MessageListUIParams;
import com.sendbird.uikit.providers.AdapterProviders;
import com.sendbird.uikit.providers.ViewModelProviders;
import com.sendbird.uikit.vm.OpenChannelOperatorListViewModel;

import java.security.GeneralSecurityException;

import app.color.ColorCurve;
import app.color.ColorCurves;
import app.keymodel.KeyInstance;
import app.keys.PrimitiveRegistry;
import app.mac.HmacKeyInstance;
import app.macprim.HmacFipsChecker;

public final class OpenChannelMessageListProvider
    implements OpenChannelOperatorListViewModelProvider,
      OpenChannelMessageListAdapterProvider,
      PrimitiveRegistry.KeyTypeCallback,
      ColorCurve {

  /**
   * Computes (value - origin) * scale + offset in int arithmetic; for example, 5, 2, 3, 1 give 10,
   * and large products wrap.
   */
  public static int scaleOffset(int value, int origin, int scale, int offset) {
    return (value - origin) * scale + offset;
  }

  /**
   * The result reads prefix, value, first, second, third. The builder is returned rather than a
   * String, so callers may keep appending.
   */
  public static StringBuilder startWithInt(int value, String prefix, String first, String second,
      String third) {
    return new StringBuilder(prefix).append(value).append(first).append(second).append(third);
  }

  /**
   * Uses evaluateInverse with STANDARD_PARAMS, the reverse of the mapping in
   * MutedParticipantListProvider.
   */
  @Override
  public double
      apply(double d) {
    return ColorCurves.evaluateInverse(ColorCurves.STANDARD_PARAMS, d);
  }

  /**
   * The key must be an HmacKeyInstance, or the cast throws ClassCastException. The checker is
   * built first; the FIPS compatibility check then decides whether it is returned or a
   * GeneralSecurityException is thrown.
   */
  @Override
  public Object
      createPrimitive(KeyInstance session)
      throws GeneralSecurityException {
    HmacKeyInstance hmacKey = (HmacKeyInstance) session;
    HmacFipsChecker checker = new HmacFipsChecker();
    if (!HmacFipsChecker.FIPS_COMPATIBILITY.isCompatible()) {
      throw new GeneralSecurityException(
          "Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
    }
    return checker;
  }

  @Override
  public OpenChannelOperatorListViewModel
      provide(ViewModelStoreOwner stateLabels, String prefixStr, PagedQueryHandler channelHandler) {
    return ViewModelProviders.c(stateLabels, prefixStr, channelHandler);
  }

  @Override
  public OpenChannelMessageListAdapter
      provide(MessageListUIParams uiParams) {
    return AdapterProviders.q(uiParams);
  }
}
