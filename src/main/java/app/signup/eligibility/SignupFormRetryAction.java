/*
 * Calls the signupForm composable again with a fixed set of captured arguments: the modifier,
 * coroutine scope and list state, the eligibility state, three visibility and loading booleans,
 * and eleven callbacks. invoke calls signupForm with the received Composer and flags from
 * updateChangedFlags(1).
 */
package app.signup.eligibility;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import coroutines.CoroutineScope;
import lazy.LazyListState;

import function.Function1;
import kotlin.jvm.functions.Function0;



public final class SignupFormRetryAction implements Function2 {
    public final EligibilityState config;
    public final Function1 onBack;
    public final Function0 onCancel;
    public final Function0 onConfirm;
    public final Function1 onError;
    public final Function2 onAction;
    public final Function1 onRetry;
    public final Function1 onChange;
    public final Function1 onDismiss;
    public final Function1 onClear;
    public final Function1 onSelect;
    public final Function1 onSubmit;
    public final Modifier navigator;
    public final CoroutineScope uiState;
    public final LazyListState resources;
    public final boolean isLoading;
    public final boolean isVisible;
    public final boolean isStateVisible;

    /**
     * Arguments are stored under the names given here, and invoke passes them to signupForm in
     * this same parameter order, which differs from the order the fields are declared in.
     */
    public SignupFormRetryAction(Modifier navigator, CoroutineScope uiState, LazyListState resources, EligibilityState config, boolean isStateVisible, boolean isVisible, boolean isLoading, Function1 onBack, Function0 onConfirm, Function0 onCancel, Function1 onSelect, Function1 onChange, Function1 onRetry, Function1 onDismiss, Function1 onSubmit, Function1 onClear, Function2 onAction, Function1 onError, int changed) {
        this.navigator = navigator;
        this.uiState = uiState;
        this.resources = resources;
        this.config = config;
        // isStateVisible and isVisible fill the two visibility slots of signupForm; in
        // SignupAgeValidationContent those slots receive the state and zip-code visibility flags.
        this.isStateVisible = isStateVisible;
        this.isVisible = isVisible;
        this.isLoading = isLoading;
        this.onBack = onBack;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onSelect = onSelect;
        this.onChange = onChange;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.onSubmit = onSubmit;
        this.onClear = onClear;
        this.onAction = onAction;
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // updateChangedFlags(1) sets the low force bit, so signupForm runs rather than skips.
        int changedBits = RecomposeScopeImplKt.updateChangedFlags(1);
        // onBack sits in the first Function1 slot and onAction is the only Function2. Swapping two
        // callbacks of the same type would still compile but would connect them to different parts
        // of the form.
        SignupScreensKt.signupForm(this.navigator, this.uiState, this.resources, this.config, this.isStateVisible, this.isVisible, this.isLoading, this.onBack, this.onConfirm, this.onCancel, this.onSelect, this.onChange, this.onRetry, this.onDismiss, this.onSubmit, this.onClear, this.onAction, this.onError, composer, changedBits);
        return Unit.INSTANCE;
    }
}
