/*
 * Adapts one object to several unrelated callback interfaces: Tink key parsing, a Guava Function,
 * a Sendbird push-setting view-model provider, a value mapper and a listener-queue event. The kind
 * field decides what apply does. Kind 1 rebuilds a styled text or bitmap object from a Bundle
 * through TextSpanKeys.SpannedTextBuilder, while any other kind only casts its input and returns
 * null. The other overrides ignore kind. The companion holds standalone static helpers that share
 * no state with instances or with each other.
 */
package app.support

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Layout
import android.text.SpannableString

import androidx.camera.core.Q_2
import androidx.lifecycle.ViewModelStoreOwner

import com.google.android.gms.internal.mlkit_vision_barcode.zzfa
import com.google.firebase.encoders.FieldDescriptor
import com.sendbird.uikit.interfaces.providers.ChannelPushSettingViewModelProvider
import com.sendbird.uikit.providers.ViewModelProviders
import com.sendbird.uikit.vm.ChannelPushSettingViewModel

import java.security.GeneralSecurityException
import java.time.Instant
import java.util.Objects

import analytics.PlaybackObserver
import app.channel.create.TextSpanKeys
import app.channel.create.SpanKeys
import app.channel.create.EmptyBundleable
import app.channel.create.NamedIndex
import app.channel.create.ForegroundColorSpan
import app.channel.create.Label
import tutorial.NorvoNiaRepository
import bytes.Bytes
import compose.LayoutEmitter
import keyparsing.KeyParsers
import keyparsing.SerializedKey
import keys.ParsedKey
import listeners.ListenerQueue
import mapping.ValueMapper
import proto.ChaChaKeyMessage
import reflection.PropertyRef
import runtime.ComposerScope
import sizing.SizeModifiers
import obvera.UiModifier

class CompositeAdapter(val kind: Int) :
    KeyParsers.ParseFunction, com.google.common.base.Function<Any?, Any?>, ChannelPushSettingViewModelProvider,
    ValueMapper, ListenerQueue.Event {

    /**
     * Ignores all three arguments, so instances built this way always get kind 9; their apply
     * therefore takes the non-1 branch and returns null.
     */
    constructor(eventContext: PlaybackObserver.EventContext?, position: Int, count: Int) : this(9)

    override fun parseKey(serializedKey: SerializedKey?): ParsedKey {
        // The Tink type URL is checked before any decoding, so a key of another type fails with
        // IllegalArgumentException rather than GeneralSecurityException; a null serializedKey
        // throws NullPointerException at the !!.
        if (!serializedKey!!.typeUrl.equals("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key")) {
            throw IllegalArgumentException("Wrong type URL in call to ChaCha20Poly1305Parameters.parseParameters")
        }
        try {
            // Decoding failures that reach the x_2 catch become GeneralSecurityException; the
            // exception thrown by the version check passes through as it is.
            val key = ChaChaKeyMessage.parseFrom(serializedKey.value, com.google.crypto.tink.shaded.protobuf.o.a())
            // Any nonzero version is refused, e.g. a stored version 1 key fails here before its
            // key bytes are read.
            if (key.getVersion() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            // The serialized key's output prefix type decides the variant. The raw key bytes are
            // copied into a byte array and wrapped, and the id requirement is carried over from
            // the serialized key unchanged.
            val variant = ChaChaVariants.variantFor(serializedKey.outputPrefixType)
            return ChaChaKey.create(
                variant,
                NorvoNiaRepository(Bytes.wrap(key.getKeyValue().toByteArray())),
                serializedKey.idRequirement
            )
        } catch (e: com.google.crypto.tink.shaded.protobuf.x_2) {
            throw GeneralSecurityException("Parsing ChaCha20Poly1305Key failed")
        }
    }

    override fun provide(owner: ViewModelStoreOwner, channelUrl: String): ChannelPushSettingViewModel {
        // Delegates to ViewModelProviders.n with the same owner and channel URL; no state of this
        // adapter is used.
        return ViewModelProviders.n(owner, channelUrl)
    }

    override fun apply(o1: Any?): Any? {
        // Only kind 1 decodes a Bundle; every other kind, including the 9 set by the secondary
        // constructor, goes to the else branch.
        when (kind) {
            1 -> {
                // A non-Bundle argument throws ClassCastException here.
                val bundle = o1 as Bundle
                val charSequence: CharSequence? = bundle.getCharSequence(TextSpanKeys.TEXT)
                val builder: TextSpanKeys.SpannedTextBuilder = TextSpanKeys.SpannedTextBuilder()
                // Without text the spans list is never read, so spans can only decorate text
                // stored under TEXT.
                if (charSequence != null) {
                    builder.setText(charSequence)
                    bundle.getParcelableArrayList<Bundle>(TextSpanKeys.SPANS)?.let {
                        // Spans are set on a SpannableString copy, which then replaces the plain
                        // text set above; if the spans list is absent, the plain text stays.
                        val spannableString: SpannableString = SpannableString.valueOf(charSequence)
                        for (spanBundle: Bundle? in it) {
                            val start: Int = spanBundle!!.getInt(SpanKeys.START)
                            val end: Int = spanBundle.getInt(SpanKeys.END)
                            val flags: Int = spanBundle.getInt(SpanKeys.FLAGS)
                            // TYPE defaults to -1 when absent, which matches none of the four
                            // handled types, so such a span is skipped.
                            val spanType: Int = spanBundle.getInt(SpanKeys.TYPE, -1)
                            val extras: Bundle? = spanBundle.getBundle(SpanKeys.BUNDLE)
                            // Type 1 makes a NamedIndex, 2 a ForegroundColorSpan, 3 an
                            // EmptyBundleable and 4 a Label; any other value adds nothing. Types
                            // 1, 2 and 4 read the nested BUNDLE, so a missing one throws
                            // NullPointerException, and a missing name or label text fails
                            // requireNonNull.
                            if (spanType != 1) {
                                if (spanType != 2) {
                                    if (spanType != 3) {
                                        if (spanType == 4) {
                                            spannableString.setSpan(Label(Objects.requireNonNull(
                                                extras!!.getString(Label.KEY_TEXT))), start, end, flags)
                                        }
                                    } else {
                                        spannableString.setSpan(EmptyBundleable(), start, end, flags)
                                    }
                                } else {
                                    spannableString.setSpan(ForegroundColorSpan(extras!!.getInt(ForegroundColorSpan.KEY_SHAPE),
                                        extras.getInt(ForegroundColorSpan.KEY_FILL),
                                        extras.getInt(ForegroundColorSpan.KEY_POSITION)), start, end, flags)
                                }
                            } else {
                                spannableString.setSpan(NamedIndex(Objects.requireNonNull(
                                    extras!!.getString(NamedIndex.KEY_NAME)),
                                    extras.getInt(NamedIndex.KEY_INDEX)), start, end, flags)
                            }
                        } // for
                        builder.setText(spannableString)
                    }
                }
                // Each alignment is applied only when present; otherwise the builder keeps its own
                // value.
                val serializable1 = bundle.getSerializable(TextSpanKeys.ALIGNMENT) as Layout.Alignment?
                if (serializable1 != null) {
                    builder.alignment = serializable1
                }
                val serializable2 = bundle.getSerializable(TextSpanKeys.LINE_ALIGNMENT) as Layout.Alignment?
                if (serializable2 != null) {
                    builder.lineAlignment = serializable2
                }
                // A Bitmap parcel takes precedence over encoded bytes, and whichever bitmap is set
                // clears the text, so the result carries a bitmap or text, not both; e.g. a bundle
                // with TEXT and BITMAP_BYTES yields only the decoded bitmap.
                val parcelable = bundle.getParcelable<Bitmap>(TextSpanKeys.BITMAP)
                if (parcelable != null) {
                    builder.bitmap = parcelable
                    builder.text = null
                } else {
                    val byteArray = bundle.getByteArray(TextSpanKeys.BITMAP_BYTES)
                    if (byteArray != null) {
                        builder.bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                        builder.text = null
                    }
                }
                // Line spacing needs both keys: a bundle holding only the float leaves both
                // spacing and its type untouched. The shadow block below uses the same pairing of
                // radius and color.
                if (bundle.containsKey(TextSpanKeys.LINE_SPACING_FLOAT) && bundle.containsKey(TextSpanKeys.LINE_SPACING_INT)) {
                    val lineSpacing: Float = bundle.getFloat(TextSpanKeys.LINE_SPACING_FLOAT)
                    val lineSpacingType: Int = bundle.getInt(TextSpanKeys.LINE_SPACING_INT)
                    builder.lineSpacing = lineSpacing
                    builder.lineSpacingType = lineSpacingType
                }
                if (bundle.containsKey(TextSpanKeys.SIZE_INT)) {
                    builder.sizeType = bundle.getInt(TextSpanKeys.SIZE_INT)
                }
                if (bundle.containsKey(TextSpanKeys.SIZE_FLOAT)) {
                    builder.size = bundle.getFloat(TextSpanKeys.SIZE_FLOAT)
                }
                if (bundle.containsKey(TextSpanKeys.COLOR_INT)) {
                    builder.color = bundle.getInt(TextSpanKeys.COLOR_INT)
                }
                if (bundle.containsKey(TextSpanKeys.SHADOW_FLOAT) && bundle.containsKey(TextSpanKeys.SHADOW_INT)) {
                    builder.shadowRadius = bundle.getFloat(TextSpanKeys.SHADOW_FLOAT)
                    builder.shadowColor = bundle.getInt(TextSpanKeys.SHADOW_INT)
                }
                if (bundle.containsKey(TextSpanKeys.OUTLINE_FLOAT)) {
                    builder.outlineWidth = bundle.getFloat(TextSpanKeys.OUTLINE_FLOAT)
                }
                if (bundle.containsKey(TextSpanKeys.MARGIN_FLOAT)) {
                    builder.margin = bundle.getFloat(TextSpanKeys.MARGIN_FLOAT)
                }
                if (bundle.containsKey(TextSpanKeys.BACKGROUND_INT)) {
                    builder.backgroundColor = bundle.getInt(TextSpanKeys.BACKGROUND_INT)
                    builder.hasBackground = true
                }
                // This check must come after the BACKGROUND_INT block. A color stored without
                // BACKGROUND_FLAG set to true still ends with hasBackground false: the color is
                // kept but the background is turned off.
                if (!bundle.getBoolean(TextSpanKeys.BACKGROUND_FLAG, false)) {
                    builder.hasBackground = false
                }
                if (bundle.containsKey(TextSpanKeys.PADDING_INT)) {
                    builder.paddingType = bundle.getInt(TextSpanKeys.PADDING_INT)
                }
                if (bundle.containsKey(TextSpanKeys.PADDING_FLOAT)) {
                    builder.padding = bundle.getFloat(TextSpanKeys.PADDING_FLOAT)
                }
                if (bundle.containsKey(TextSpanKeys.WEIGHT_INT)) {
                    builder.weight = bundle.getInt(TextSpanKeys.WEIGHT_INT)
                }
                // Any field not set above keeps whatever value SpannedTextBuilder starts with.
                return builder.build()
            }
            else -> {
                // The cast throws ClassCastException for a non-List argument but accepts null; the
                // input is otherwise unused and the result is always null.
                o1 as List<*>?
                Q_2.A
                return null
            }
        }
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
        fun offsetHash(instant: Instant, offset: Int, multiplier: Int): Int {
            return (instant.hashCode() + offset) * multiplier
        }

        @JvmStatic
        fun intentWithExtra(context: Context?, targetClass: Class<*>?, key: String?, value: String?): Intent {
            // Builds an explicit Intent for targetClass with one String extra; putExtra returns
            // that same Intent, so it is returned directly.
            return Intent(context, targetClass).putExtra(key, value)
        }

        @JvmStatic
        fun buildWithTag(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor {
            // A fresh zzfa receives the tag through zza, and the object from its zzb is attached
            // to the builder as a property before the descriptor is built.
            return builder.withProperty(
                zzfa().also { it.zza(tag) }.zzb()
                            ).build()
        }

        @JvmStatic
        fun propertyReference(
            ownerClass: Class<*>?,
            name: String?,
            signature: String?,
            flags: Int,
            factory: kotlin.jvm.internal.K_2
        ): PropertyRef {
            // The four arguments go into a y_2, and whatever factory.h returns for it is the
            // result.
            return factory.h(kotlin.jvm.internal.y_2(ownerClass, name, signature, flags))
        }

        @JvmStatic
        fun emitSized(root: UiModifier.Root, size: Float, composer: ComposerScope, flag: Boolean) {
            // The node built from root and size through SizeModifiers.sized is emitted before
            // endGroup is called, and flag goes to endGroup unchanged.
            LayoutEmitter.emitLayoutNode(composer, SizeModifiers.sized(root, size))
            composer.endGroup(flag)
        }
    }

}
