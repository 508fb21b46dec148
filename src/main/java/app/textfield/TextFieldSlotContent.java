/*
 * Captures the arguments of OtpTextFieldKt2.OtpTextField together with an OtpTextFieldState and
 * replays them with a supplied composer, converting the stored flag word with bit 0 forced on.
 */
package app.textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.dimens11.Dimens;

import app.ui.textfields.OtpTextFieldState;

public final class TextFieldSlotContent implements Function2 {
    public final Modifier modifier;
    public final OtpTextFieldState state;
    public final boolean enabled;
    public final boolean readOnly;
    /**
     * Typed OtpText and forwarded after readOnly.
     */
    public final OtpText shape;
    /**
     * maxLength is forwarded as stored; this class does not check it.
     */
    public final int maxLength;
    /**
     * Two float offsets forwarded in order; a swap would still compile.
     */
    public final float leadingOffset;
    public final float trailingOffset;
    /**
     * onLeading and onTrailing are both Function1 and sit side by side, so their order must match
     * the call.
     */
    public final Function1 onLeading;
    public final Function1 onTrailing;
    public final int changedFlags;

    public TextFieldSlotContent(Modifier modifier, OtpTextFieldState state, boolean enabled, boolean readOnly, OtpText shape, int maxLength, float leadingOffset, float trailingOffset, Function1 onLeading, Function1 onTrailing, int changedFlags) {
        float spacingNone = Dimens.spacingNone;
        this.modifier = modifier;
        this.state = state;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.shape = shape;
        this.maxLength = maxLength;
        this.leadingOffset = leadingOffset;
        this.trailingOffset = trailingOffset;
        this.onLeading = onLeading;
        this.onTrailing = onTrailing;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        float spacingNone;

        spacingNone = Dimens.spacingNone;

        ((Integer)changed).getClass();
        // Example: a stored 10 is converted as 11.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The ten captured values go first, then the composer and the converted word.
        OtpTextFieldKt2.OtpTextField(modifier, state, enabled, readOnly, shape, maxLength, leadingOffset, trailingOffset, onLeading, onTrailing, (Composer)composer, spreadBits);
        return Unit.INSTANCE;
    }
}
