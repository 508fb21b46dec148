/*
 * Parses serialized AES-CMAC keys and applies a piecewise colour decoding curve. It also supplies
 * the operator list view model and the open channel list adapter, receives billing purchase
 * updates and checks metrics listeners. parseKey checks the type URL, parses the protobuf, and
 * requires version 0 and a tag size from 10 to 16 before building parameters and the key; the
 * other members delegate.
 */
package app.providers;

import androidx.lifecycle.ViewModelStoreOwner;

import com.android.billingclient.api.BillingResult;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.revenuecat.purchases.PurchasesOrchestrator;
import com.sendbird.android.channel.ChannelType;
import com.sendbird.uikit.activities.adapter.OpenChannelListAdapter;
import com.sendbird.uikit.interfaces.PagedQueryHandler;
import com.sendbird.uikit.interfaces.providers.OpenChannelListAdapterProvider;
import com.sendbird.uikit.interfaces.providers.OperatorListViewModelProvider;
import com.sendbird.uikit.providers.AdapterProviders;
import com.sendbird.uikit.providers.ViewModelProviders;
import com.sendbird.uikit.vm.OperatorListViewModel;

import java.security.GeneralSecurityException;
import java.util.List;

import app.billing.PurchasesListener;
import app.callbacks.ListenerGroup;
import app.color.ColorCurve;
import app.keymodel.KeyInstance;
import app.keyproto.AesCmacKeyProto;
import app.keys.KeyParserRegistry;
import app.keys.SerializedKey;
import app.mac.AesCmacKey;
import app.mac.AesCmacParameters;
import app.mac.VariantParser;
import app.metrics5.MetricsCallback;
import app.secret.SecretBytes;
import app.text.Texts;
import bytes.Bytes;

public final class OpenChannelListProvider
    implements OperatorListViewModelProvider,
      OpenChannelListAdapterProvider,
      ListenerGroup.ProviderCallback,
      KeyParserRegistry.KeyFactory,
      PurchasesListener,
      ColorCurve {

  /**
   * Order is first, firstText, second, secondText: 3, 4, "x", "y" give "3x4y".
   */
  public static String appendTwoInts(int first, int second, String firstText, String secondText,
      StringBuilder builder) {
    builder.append(first);
    builder.append(firstText);
    builder.append(second);
    builder.append(secondText);
    return builder.toString();
  }

  /**
   * For d = 0.5 the power branch runs: 0.9478672985781991 * 0.5 + 0.05213270142180095 is about
   * 0.5261, and that raised to 2.4 is about 0.214. Then d = -0.5 gives -0.214 through copySign.
   * Below 0.04045 the linear branch applies, so 0.02 maps to about 0.00155.
   */
  @Override
  public double
      apply(double d) {
    // Piecewise sRGB-style decoding curve, mirrored for negative inputs.
    double fa = Math.abs(d);
    double ff =
        (fa >= 0.04045) ? Math.pow(0.9478672985781991 * fa + 0.05213270142180095, 2.4)
            : (fa * 0.07739938080495357);
    return Math.copySign(ff, d);
  }

  @Override
  public void
      onPurchasesUpdated(BillingResult result, List purchases) {
    PurchasesOrchestrator.Companion in = null;
    in.a(result, purchases);
  }

  @Override
  public
      KeyInstance
      parseKey(SerializedKey serialized)
      throws GeneralSecurityException {
    // A type URL mismatch throws IllegalArgumentException outside the try, so it reaches the
    // caller unchanged.
    if (!serialized.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesCmacKey")) {
      throw new IllegalArgumentException(
          "Wrong type URL in call to AesCmacParameters.parseParameters");
    }
    try {
      AesCmacKeyProto proto =
          AesCmacKeyProto.parseFrom(serialized.value, ExtensionRegistryLite.getEmptyRegistry());
      if (proto.getVersion() != 0) {
        throw new GeneralSecurityException("Only version 0 keys are accepted");
      }
      AesCmacParameters.Builder parametersBuilder = new AesCmacParameters.Builder();
      parametersBuilder.keySize = null;
      parametersBuilder.tagSize = null;
      parametersBuilder.variant = AesCmacParameters.Variant.NO_PREFIX;
      // Key size comes from the byte length of the key value.
      parametersBuilder.setKeySize(proto.getKeyValue().size());
      int tagSize = proto.getParams().getTagSize();
      // Tag sizes from 10 to 16 inclusive pass: 10 and 16 are accepted, while 9 and 17 throw.
      if (tagSize < 10 || 16 < tagSize) {
        throw new GeneralSecurityException(
            Texts.concat(tagSize, "Invalid tag size for AesCmacParameters: "));
      }
      parametersBuilder.tagSize = tagSize;
      // The variant comes from the serialized output prefix. An IllegalArgumentException from this
      // parse is reported as the generic AesCmacKey parsing failure.
      parametersBuilder.variant = VariantParser.parse(serialized.outputPrefix);
      AesCmacParameters parameters = parametersBuilder.build();
      AesCmacKey.Builder keyBuilder = new AesCmacKey.Builder();
      keyBuilder.keyBytes = null;
      keyBuilder.idRequirement = null;
      keyBuilder.parameters = parameters;
      // The key bytes are copied out of the proto into SecretBytes, and the id requirement is
      // taken from the serialized wrapper.
      byte[] bs = proto.getKeyValue().toByteArray();
      keyBuilder.keyBytes = new SecretBytes(Bytes.wrap(bs));
      keyBuilder.idRequirement = serialized.idRequirement;
      return keyBuilder.build();
    } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
      throw new GeneralSecurityException("Parsing AesCmacKey failed");
    }
  }

  @Override
  public void invoke(Object obj) {
    // Only null-checks the listener.
    ((MetricsCallback) obj).getClass();
  }

  /**
   * Forwards the owner, channel URL, channel type and handler to the factory in the same order.
   */
  @Override
  public OperatorListViewModel provide(
      ViewModelStoreOwner ap, String str, ChannelType channelType, PagedQueryHandler op) {
    return ViewModelProviders.s(ap, str, channelType, op);
  }

  @Override
  public OpenChannelListAdapter
      provide() {
    return AdapterProviders.p();
  }
}
