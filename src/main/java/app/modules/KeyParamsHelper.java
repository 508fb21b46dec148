/*
 * Collects small callback implementations, where most methods forward their arguments to a helper
 * or do one cast or append. The main logic is parseParameters, which checks a serialized
 * AES-GCM-SIV key template and builds a parsed key from it. The static helpers combine a hash or
 * append several values to a StringBuilder. No method reads or writes shared state.
 */
package app.modules;

import app.support.Camera2CaptureSession;
import app.support.EditProfileUiState;
import app.support.GoSession;

import androidx.lifecycle.ViewModelStoreOwner;

import bytes.Bytes;
import checks.Checks;
import entries.Entry;
import keys.ParsedKey;
import tutorial.NorvoNiaRepository;
import proto.AesGcmSivKey;
import results.ResultHolder;
import serialization.KeyParser;
import serialization.KeyTemplate;
import settings.Defaults;

import com.sendbird.android.message.BaseMessage;
import com.sendbird.android.params.ThreadMessageListParams;
import com.sendbird.uikit.interfaces.providers.MessageThreadViewModelProvider;
import com.sendbird.uikit.providers.ViewModelProviders;
import com.sendbird.uikit.vm.MessageThreadViewModel;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

import livekit.org.webrtc.VideoDecoder;

import pt.pelranor.algorithmsvision.exercise.parameters.VisionGesture;
import pt.pelranor.algorithmsvision.vision.limbs.Hand;

import concurrency.CoroutineScope;

import com.alnotor.math.Angle;

public final class KeyParamsHelper implements com.google.common.base.Function, KeyParser.Hook, VisionGesture.GestureEvaluator, MessageThreadViewModelProvider, events.Listeners.ResultMapper, VideoDecoder.Callback, CoroutineScope.Listener {

    /**
     * Passes all four arguments unchanged to ViewModelProviders.v and returns its result.
     */
    @Override
    public MessageThreadViewModel provide(ViewModelStoreOwner owner, String channelUrl, BaseMessage message, ThreadMessageListParams params) {
        return ViewModelProviders.v(owner, channelUrl, message, params);
    }

    /**
     * Adds value to the string's hash, then multiplies, with int arithmetic that wraps on
     * overflow. Example: str "a" (hash 97), value 3, multiplier 31 gives (97 + 3) * 31 = 3100. A
     * null str throws NullPointerException.
     */
    public static int combineHash(int value, int multiplier, String str) {
        return (str.hashCode() + value) * multiplier;
    }

    /**
     * The holder is created only after Checks.check returns for str.
     */
    public static ResultHolder requireNonEmpty(String str) {
        Checks.check(str);
        return new ResultHolder();
    }

    /**
     * Appends the four values in this order with no separators, so 5, "a", "b", "c" gives "5abc".
     * A null num is appended as "null".
     */
    public static void appendFields(Integer num, String str, String str2, String str3, StringBuilder sb) {
        sb.append(num);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    /**
     * The flag goes first, as "true" or "false", so true, "x", "y", "z" gives "truexyz".
     */
    public static void appendFieldsWithFlag(String str, String str2, String str3, StringBuilder sb, boolean z) {
        sb.append(z);
        sb.append(str);
        sb.append(str2);
        sb.append(str3);
    }

    @Override
    public void onEvent() {
        int value = Defaults.value;
    }

    /**
     * Returns the input itself; a non-Entry argument throws ClassCastException, and null passes
     * through.
     */
    @Override
    public Object apply(Object input) {
        return ((Entry) input);
    }

    @Override
    public ParsedKey parseParameters(KeyTemplate template) throws GeneralSecurityException {
        // The type URL is checked before any parsing, so a template of another key type fails with
        // IllegalArgumentException, not GeneralSecurityException.
        if (!template.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmSivKey")) {
            throw new IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters");
        }
        try {
            AesGcmSivKey key = AesGcmSivKey.parseFrom(template.value,
                    com.google.crypto.tink.shaded.protobuf.o.a());
            // Only version 0 keys are accepted.
            if (key.getVersion() != 0) {
                throw new GeneralSecurityException("Only version 0 keys are accepted");
            }
            int keySize = key.getKeyValue().size();
            // Only 16- and 32-byte keys pass. A 24-byte key is rejected here.
            if (keySize != 16 && keySize != 32) {
                throw new InvalidAlgorithmParameterException(
                        String.format(
                                "Invalid key size %d; only 16-byte and 32-byte AES keys are supported",
                                keySize));
            }
            // The parameters pair the checked key size with the variant resolved from the
            // template.
            EditProfileUiState parameters =
                    new EditProfileUiState(keySize, GoSession.resolveVariant(template.variant));
            Camera2CaptureSession.Builder builder = new Camera2CaptureSession.Builder();
            builder.keyMaterial = null;
            builder.idRequirement = null;
            builder.parameters = parameters;
            // The key bytes are read from the proto as a byte array and wrapped as the key
            // material.
            byte[] keyBytes = key.getKeyValue().toByteArray();
            builder.keyMaterial = new NorvoNiaRepository(Bytes.wrap(keyBytes));
            // The ID requirement comes from the template's output prefix.
            builder.idRequirement = template.outputPrefix;
            return builder.build();
        } catch (com.google.crypto.tink.shaded.protobuf.x_2 e) {
            throw new GeneralSecurityException("Parsing AesGcmSivKey failed");
        }
    }

    @Override
    public boolean isBetween(Hand.Finger finger, Angle angle, Angle angle2, Angle angle3) {
        return VisionGesture.Unit.evaluate(finger, angle, angle2, angle3);
    }

    @Override
    public void invoke(Object v) {
        ((app.metrics5.MetricsEvent) v).getClass();
    }
}
