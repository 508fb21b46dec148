/*
 * Implements several unrelated callbacks on one stateless object: Tink AES-GCM key parsing, a
 * Guava Function that formats LabeledValue entries, a finger-gesture check, a Sendbird
 * message-search view-model provider, a window-insets listener and a listener-queue event. No
 * override reads or writes fields; each works only on its arguments, so the order of calls does
 * not matter. The companion adds static StringBuilder and FieldDescriptor helpers.
 */
package app.support

import android.view.View

import androidx.lifecycle.ViewModelStoreOwner

import com.google.android.gms.internal.mlkit_common.zzay
import com.google.firebase.encoders.FieldDescriptor
import com.sendbird.android.message.query.MessageSearchQuery
import com.sendbird.uikit.interfaces.providers.MessageSearchViewModelProvider
import com.sendbird.uikit.providers.ViewModelProviders
import com.sendbird.uikit.vm.MessageSearchViewModel
import com.alnotor.math.Vector

import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException

import analytics.PlaybackObserver
import tutorial.NorvoNiaRepository
import bytes.Bytes
import entries.LabeledValue
import insets.InsetsListener
import insets.SheetFactory
import keyparsing.KeyParsers
import keyparsing.SerializedKey
import keys.ParsedKey
import listeners.ListenerQueue
import proto.AesGcmKeyMessage

import pt.pelranor.algorithmsvision.exercise.parameters.VisionGesture
import pt.pelranor.algorithmsvision.vision.limbs.Hand

class InsetsGestureAdapter :
    KeyParsers.ParseFunction, com.google.common.base.Function<Any?, Any?>, VisionGesture.GestureEvaluator,
    MessageSearchViewModelProvider, InsetsListener, ListenerQueue.Event {
    override fun parseKey(serializedKey: SerializedKey?): ParsedKey {
        // A wrong type URL is rejected with IllegalArgumentException before any decoding.
        if (!serializedKey!!.typeUrl.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
            throw IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters")
        }
        try {
            val key = AesGcmKeyMessage.parseFrom(serializedKey.value, com.google.crypto.tink.shaded.protobuf.o.a())
            if (key.getVersion() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            // Key length is counted in bytes, and only 16, 24 or 32 pass; e.g. a 20-byte key fails
            // with a message naming size 20.
            val keySize: Int = key.getKeyValue().size()
            if (keySize != 16 && keySize != 24 && keySize != 32) {
                throw InvalidAlgorithmParameterException(
                    String.format(
                        "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                        Integer.valueOf(keySize)
                    )
                )
            }
            val variant = AesGcmVariants.variantFor(serializedKey.outputPrefixType)
            // The parameters combine the checked key size with the variant chosen from the output
            // prefix type.
            val spec = AesGcmSpec(keySize, 12, 16, variant)
            val builder = WorkoutUiState.Builder()
            builder.keyBytes = null
            builder.idRequirement = null
            builder.parameters = spec
            // The key bytes are copied out of the message and wrapped, and the id requirement is
            // copied from the serialized key.
            builder.keyBytes = NorvoNiaRepository(Bytes.wrap(key.getKeyValue().toByteArray()))
            builder.idRequirement = serializedKey.idRequirement
            return builder.build()
        } catch (e: com.google.crypto.tink.shaded.protobuf.x_2) {
            // Only decoding errors caught as x_2 become this exception; the version and size
            // checks throw their own exceptions.
            throw GeneralSecurityException("Parsing AesGcmKey failed")
        }
    }

    override fun evaluate(
        finger: Hand.Finger?,
        start: Vector?,
        middle: Vector?,
        end: Vector?
    ): Boolean {
        // Delegates to VisionGesture.Unit.matchesFinger with all four arguments unchanged, nulls
        // included.
        return VisionGesture.Unit.matchesFinger(finger, start, middle, end)
    }

    override fun provide(
        owner: ViewModelStoreOwner,
        channelUrl: String,
        query: MessageSearchQuery?
    ): MessageSearchViewModel {
        // Passes the owner, the channel URL and the query, which may be null, straight to
        // ViewModelProviders.a.
        return ViewModelProviders.a(owner, channelUrl, query)
    }

    override fun apply(o1: Any?): Any {
        // A null argument throws at the !! and any other type throws ClassCastException; e.g.
        // label Reps with value 12 gives Reps: 12.
        val entry = o1 as LabeledValue?
        return entry!!.label.toString() + ": " + entry.value
    }

    override fun onApplyWindowInsets(view: View?, windowInsets: SheetFactory?): SheetFactory {
        // Only the top of the selected insets is used; the left, right and bottom padding keep
        // their current values. The insets object is returned as it came in.
        val systemInsets = windowInsets!!.impl.getInsets(519)
        view!!.setPadding(view.paddingLeft, systemInsets.top, view.paddingRight, view.paddingBottom)
        return windowInsets
    }

    /**
     * Only casts: a null or non-PlaybackObserver argument throws, and otherwise nothing happens.
     */
    override fun invoke(o1: Any?) {
        // only verifies the listener type
        o1 as PlaybackObserver
    }

    companion object {
        @JvmStatic
        fun nextFieldBuilder(tag: Int, builder: FieldDescriptor.Builder?, name: String): FieldDescriptor.Builder {
            // The tag goes to a new zzay, and its zzb result is attached to the given builder,
            // whose built descriptor is discarded; the caller gets a fresh builder for name
            // instead.
            val property = zzay()
            property.zza(tag)
            builder!!.withProperty(property.zzb()).build()
            return FieldDescriptor.builder(name)
        }

        @JvmStatic
        fun appendValue(builder: StringBuilder?, value: Float, suffix: Char): String {
            // Returns the whole buffer, not just the appended part; e.g. a builder holding w= with
            // 1.5 and 'f' returns w=1.5f.
            builder!!.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun appendClassName(type: Class<*>, builder: StringBuilder, suffix: String?) {
            // Class.getName gives the binary name, so a nested class appears with a $ separator; a
            // null suffix appends the text null, as StringBuilder does for null strings.
            builder.append(type.name)
            builder.append(suffix)
        }
    }
}
