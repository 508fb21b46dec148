/*
 * Parses serialized HMAC keys into key objects, maps values through the standard colour curve,
 * supplies the muted participant adapter and checks metrics listeners. Helpers append a list to a
 * builder, wrap two strings in a one-element pair list, and store a value in a composer before
 * applying a node block. parseKey is the main path: type URL check, protobuf parse, version check,
 * parameter build, then key build.
 */
package app.providers;

import androidx.compose.ui.node.g_2$a_2$b;

import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.sendbird.uikit.activities.adapter.OpenChannelMutedParticipantListAdapter;
import com.sendbird.uikit.interfaces.providers.OpenChannelMutedParticipantListAdapterProvider;
import com.sendbird.uikit.providers.AdapterProviders;

import java.security.GeneralSecurityException;
import java.util.List;

import app.callbacks.ListenerGroup;
import app.collections.ListUtils;
import app.color.ColorCurve;
import app.color.ColorCurves;
import app.composition.UiComposerImpl;
import app.keymodel.KeyInstance;
import app.keyproto.HmacKeyProto;
import app.keys.KeyParserRegistry;
import app.keys.SerializedKey;
import app.mac.HmacKeyInstance;
import app.mac.HmacKeyParameters;
import app.mac.HmacKeyValues;
import app.metrics5.MetricsCallback;
import app.secret.SecretBytes;
import bytes.Bytes;
import results.Pair2;

public final class MutedParticipantListProvider
    implements OpenChannelMutedParticipantListAdapterProvider,
      KeyParserRegistry.KeyFactory,
      ListenerGroup.ProviderCallback,
      ColorCurve {
  /**
   * The list's toString comes first, then the text.
   */
  public static String appendList(StringBuilder builder, List list, String text) {
    builder.append(list);
    builder.append(text);
    return builder.toString();
  }

  /**
   * The returned list holds one pair, with first and second in that order.
   */
  public static List singlePairList(String first, String second) {
    return ListUtils.listOf(new Pair2<>(first, second));
  }

  /**
   * rememberValue runs before applyToNode, so the value is stored before the node block is
   * applied.
   */
  public static void setNodeValue(int value, UiComposerImpl composer, int key, g_2$a_2$b block) {
    composer.rememberValue(value);
    composer.applyToNode(key, block);
  }

  /**
   * Delegates to ColorCurves.evaluate with STANDARD_PARAMS; OpenChannelMessageListProvider uses
   * evaluateInverse with the same parameters.
   */
  @Override
  public double apply(double v) {
    return ColorCurves.evaluate(ColorCurves.STANDARD_PARAMS, v);
  }

  /**
   * A wrong type URL throws IllegalArgumentException straight to the caller, because the check
   * sits outside the try. The same exception type raised inside the try is turned into
   * GeneralSecurityException.
   */
  @Override
  public KeyInstance parseKey(SerializedKey serialized)
      throws GeneralSecurityException {
    if (!serialized.typeUrl.equals("type.googleapis.com/google.crypto.tink.HmacKey")) {
      throw new IllegalArgumentException(
          "Wrong type URL in call to HmacProtoSerialization.parseKey");
    }
    try {
      // Parses with an empty extension registry, so no protobuf extensions are registered for the
      // parse.
      HmacKeyProto proto =
          HmacKeyProto.parseFrom(serialized.value, ExtensionRegistryLite.getEmptyRegistry());
      // Any version other than 0 is rejected; for example, version 1 throws.
      if (proto.getVersion() != 0) {
        throw new GeneralSecurityException("Only version 0 keys are accepted");
      }
      HmacKeyParameters.Builder parametersBuilder = new HmacKeyParameters.Builder();
      // Each builder field is first cleared, with the variant set to NO_PREFIX, before the decoded
      // values overwrite them.
      parametersBuilder.keySize = null;
      parametersBuilder.tagSize = null;
      parametersBuilder.hashType = null;
      parametersBuilder.variant = HmacKeyParameters.Variant.NO_PREFIX;
      // Key size is the byte length of the key value, for example 32 for a 32-byte key.
      parametersBuilder.keySize = proto.getKeyValue().size();
      parametersBuilder.tagSize = proto.getParams().getTagSize();
      parametersBuilder.hashType = HmacKeyValues.toHashType(proto.getParams().getHash());
      // The variant comes from the serialized output prefix, not from the proto.
      parametersBuilder.variant = HmacKeyValues.toVariant(serialized.outputPrefix);
      HmacKeyParameters parameters = parametersBuilder.build();
      HmacKeyInstance.Builder keyBuilder = new HmacKeyInstance.Builder();
      keyBuilder.keyBytes = null;
      keyBuilder.idRequirement = null;
      keyBuilder.parameters = parameters;
      // The key bytes are copied out of the proto's ByteString and wrapped as SecretBytes. The id
      // requirement comes from the serialized wrapper.
      byte[] bs = proto.getKeyValue().toByteArray();
      keyBuilder.keyBytes = new SecretBytes(Bytes.wrap(bs));
      keyBuilder.idRequirement = serialized.idRequirement;
      return keyBuilder.build();
    } catch (InvalidProtocolBufferException | IllegalArgumentException e) {
      throw new GeneralSecurityException("Parsing HmacKey failed");
    }
  }

  @Override
  public void invoke(Object obj) {
    // Only null-checks the listener.
    ((MetricsCallback) obj).getClass();
  }

  @Override
  public OpenChannelMutedParticipantListAdapter
      provide() {
    return AdapterProviders.m();
  }
}
