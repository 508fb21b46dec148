package app.login.password;

import app.ui.textfields.EmailTextFieldState;

import kotlin.jvm.functions.Function0;

import app.textfield.PasswordTextFieldState;

public final class MultiParamComposeLambda implements iK.o {
    public final boolean enabled;
    public final int index;
    public final EmailTextFieldState item;
    public final PasswordTextFieldState data;
    public final Function0 onSelect;
    public final boolean selected;
    public final boolean visible;
    public final iK.k_2 colors;
    public final Function0 onAction;
    public final int flags;

    /**
     * Arguments map to fields by position. transportFare becomes index, onFocusChanged becomes
     * item, onEmailValueChange becomes data, and compactIcon becomes flags.
     */
    public MultiParamComposeLambda(boolean initialFocus, int transportFare, EmailTextFieldState onFocusChanged, PasswordTextFieldState onEmailValueChange, Function0 onPasswordValueChange, boolean depositMovement, boolean hasAskBeforeSending, iK.k_2 errorColor, Function0 counterInsideTransport, int compactIcon) {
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
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).intValue();
        // The field order here must match PasswordPage's parameters. flags gets its low bit set,
        // so 8 becomes 9.
        PasswordPageKt.PasswordPage(this.enabled, this.index, this.item, this.data, this.onSelect, this.selected, this.visible, this.colors, this.onAction, composer, Bp.h_2.j(this.flags | 1));
        return SJ.F_2.a;
    }
}
