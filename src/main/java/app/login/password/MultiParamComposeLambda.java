/*
 * Holds nine arguments of PasswordPageKt.PasswordPage and a change mask, and repeats that call
 * with the Composer supplied to invoke. The two text-field state objects and the three function
 * values are passed along as stored; none of the callbacks is called here.
 */
package app.login.password;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.textfields.EmailTextFieldState;

import kotlin.jvm.functions.Function0;

import app.textfield.PasswordTextFieldState;

public final class MultiParamComposeLambda implements Function2 {
    public final boolean enabled;
    public final int index;
    public final EmailTextFieldState item;
    public final PasswordTextFieldState data;
    public final Function0 onSelect;
    public final boolean selected;
    public final boolean visible;
    public final Function1 colors;
    public final Function0 onAction;
    public final int flags;

    /**
     * Constructor parameters are assigned by position regardless of name: onFocusChanged holds the
     * email state, onEmailValueChange holds the password state and onPasswordValueChange becomes
     * the onSelect callback.
     */
    public MultiParamComposeLambda(boolean initialFocus, int transportFare, EmailTextFieldState onFocusChanged, PasswordTextFieldState onEmailValueChange, Function0 onPasswordValueChange, boolean depositMovement, boolean hasAskBeforeSending, Function1 errorColor, Function0 counterInsideTransport, int compactIcon) {
        this.enabled = initialFocus;
        this.index = transportFare;
        this.item = onFocusChanged;
        this.data = onEmailValueChange;
        this.onSelect = onPasswordValueChange;
        this.selected = depositMovement;
        this.visible = hasAskBeforeSending;
        this.colors = errorColor;
        this.onAction = counterInsideTransport;
        this.flags = compactIcon;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // flags is ORed with 1 before updateChangedFlags, e.g. 0 becomes 1; the intValue call
        // before this line unboxes the Integer argument, so null throws.
        PasswordPageKt.PasswordPage(this.enabled, this.index, this.item, this.data, this.onSelect, this.selected, this.visible, this.colors, this.onAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
