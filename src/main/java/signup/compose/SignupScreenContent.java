/*
 * Restart lambda for the member-id text field. invoke calls
 * HealthInsuranceScreenKt.MemberIdTextField again with every value captured at construction plus
 * the composer it receives. The captured changed mask gets its lowest bit set before it is passed
 * through RecomposeScopeImplKt.updateChangedFlags; the int argument given to invoke is discarded.
 */
package signup.compose;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.composables.CustomClickableFormTextFieldState;

import app.textfield.TextFieldValidationState;

import kotlin.jvm.functions.Function0;

/**
 * Holds fifteen captured values. invoke forwards fourteen of them unchanged and adjusts only
 * changed.
 */
public final class SignupScreenContent implements Function2 {

    /**
     * Holds a Modifier despite its name; it is MemberIdTextField's first argument.
     */
    public final Modifier stateHolder;

    /**
     * Holds a LazyListState; it is passed second.
     */
    public final LazyListState modifier;

    public final String memberId;

    public final String label;

    /**
     * Holds a FocusManager; it is passed fifth.
     */
    public final FocusManager callbacks;

    public final boolean enabled;

    public final CustomClickableFormTextFieldState formState;

    /**
     * Holds the member-id TextFieldValidationState; it is passed eighth.
     */
    public final TextFieldValidationState actions;

    public final boolean readOnly;

    public final boolean required;

    public final Function1 onError;

    public final Function1 onChange;

    public final Function0 onSubmit;

    public final Function0 onCancel;

    /**
     * Changed-flag mask from the original call, reused on every invoke.
     */
    public final int changed;

    public SignupScreenContent(Modifier stateHolder, LazyListState modifier, String memberId, String label, FocusManager callbacks, boolean enabled, CustomClickableFormTextFieldState formState, TextFieldValidationState actions, boolean readOnly, boolean required, Function1 onError, Function1 onChange, Function0 onSubmit, Function0 onCancel, int changed) {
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the captured mask with its lowest bit set reaches the callee, for example changed 6
        // becomes 7 before updateChangedFlags.
        HealthInsuranceScreenKt.MemberIdTextField(this.stateHolder, this.modifier, this.memberId, this.label, this.callbacks, this.enabled, this.formState, this.actions, this.readOnly, this.required, this.onError, this.onChange, this.onSubmit, this.onCancel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
