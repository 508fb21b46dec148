package signup.compose;

import app.ui.composables.CustomClickableFormTextFieldState;

import app.textfield.TextFieldValidationState;

import kotlin.jvm.functions.Function0;

/**
 * Calls MemberIdTextField with the captured arguments, passing every field through unchanged
 * except changed.
 */
public final class SignupScreenContent implements iK.o {

    public final h1.k_2 stateHolder;

    public final v0.F_2 modifier;

    public final String memberId;

    public final String label;

    public final l1.p_2 callbacks;

    public final boolean enabled;

    public final CustomClickableFormTextFieldState formState;

    public final TextFieldValidationState actions;

    public final boolean readOnly;

    public final boolean required;

    public final iK.k_2 onError;

    public final iK.k_2 onChange;

    public final Function0 onSubmit;

    public final Function0 onCancel;

    public final int changed;

    public SignupScreenContent(h1.k_2 stateHolder, v0.F_2 modifier, String memberId, String label, l1.p_2 callbacks, boolean enabled, CustomClickableFormTextFieldState formState, TextFieldValidationState actions, boolean readOnly, boolean required, iK.k_2 onError, iK.k_2 onChange, Function0 onSubmit, Function0 onCancel, int changed) {
        this.stateHolder = stateHolder;
        this.modifier = modifier;
        this.memberId = memberId;
        this.label = label;
        this.callbacks = callbacks;
        this.enabled = enabled;
        this.formState = formState;
        this.actions = actions;
        this.readOnly = readOnly;
        this.required = required;
        this.onError = onError;
        this.onChange = onChange;
        this.onSubmit = onSubmit;
        this.onCancel = onCancel;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).intValue();
        // The low bit of changed is always set before it is passed on; for example 4 becomes 5 and
        // 5 stays 5.
        HealthInsuranceScreenKt.MemberIdTextField(this.stateHolder, this.modifier, this.memberId, this.label, this.callbacks, this.enabled, this.formState, this.actions, this.readOnly, this.required, this.onError, this.onChange, this.onSubmit, this.onCancel, composer, Bp.h_2.j(this.changed | 1));
        return SJ.F_2.a;
    }
}
