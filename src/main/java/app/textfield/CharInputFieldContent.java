/*
 * Captures a Character together with its display and callback arguments and replays them into
 * OtpDigitCell.digitCell when invoked with a composer.
 */
package app.textfield;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Shape;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class CharInputFieldContent implements Function2 {
    /**
     * A boxed Character, so it can hold null; it is forwarded as is.
     */
    public final Character character;
    public final boolean enabled;
    public final boolean readOnly;
    public final l1.B_2 textStyle;
    public final boolean focused;
    /**
     * Three long values forwarded in order. Being the same type they compile even if swapped, so
     * their order must track the digitCell parameters.
     */
    public final long colorA;
    public final long colorB;
    public final long colorC;
    public final Shape contentPadding;
    public final float weight;
    /**
     * Four callbacks: onValueChange and onFocus take one argument and onClick and onLongClick take
     * none, as their Function types show.
     */
    public final Function1 onValueChange;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function1 onFocus;

    public CharInputFieldContent(Character character, boolean enabled, boolean readOnly, l1.B_2 textStyle, boolean focused, long colorA, long colorB, long colorC, Shape contentPadding, float weight, Function1 onValueChange, Function0 onClick, Function0 onLongClick, Function1 onFocus, int changedFlags) {
        this.character = character;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.textStyle = textStyle;
        this.focused = focused;
        this.colorA = colorA;
        this.colorB = colorB;
        this.colorC = colorC;
        this.contentPadding = contentPadding;
        this.weight = weight;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onFocus = onFocus;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer)changed).getClass();
        // A fixed flag word of 1 is converted on every invocation; neither changed nor any field
        // affects it.
        int spreadBits = RecomposeScopeImplKt.updateChangedFlags(1);
        OtpDigitCell.digitCell(character, enabled, readOnly, textStyle, focused, colorA, colorB, colorC, contentPadding, weight, onValueChange, onClick, onLongClick, onFocus, (Composer)composer, spreadBits);
        return Unit.INSTANCE;
    }
}
