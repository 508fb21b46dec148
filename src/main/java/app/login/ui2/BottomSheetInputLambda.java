/*
 * Stores the arguments for LoginBottomSheetKt.showLoginForm. When Compose invokes it with a
 * Composer, it calls that function with them and a flag word derived only from the constant 1. The
 * int received at invoke time is unboxed and not used, so the replayed call is the same on every
 * invocation.
 */
package app.login.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.textfields.EmailTextFieldState;

import app.textfield.PasswordTextFieldState;

import kotlin.jvm.functions.Function0;

import com.talratix.guarda.dawn.login.ui.login.components.bottomsheet.LoginBottomSheetKt;

public final class BottomSheetInputLambda implements Function2 {
    public final Modifier sheetState;
    public final boolean isVisible;
    public final boolean isEnabled;
    public final boolean isLoading;
    public final boolean hasError;
    public final EmailTextFieldState formState;
    public final PasswordTextFieldState viewModel;
    public final Function1 valueChanged;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onBack;
    public final Function2 content;
    /**
     * Captured from z5, the fifth boolean, which comes after the callbacks in the constructor; it
     * is passed to showLoginForm just before the Composer.
     */
    public final boolean showHint;

    public BottomSheetInputLambda(Modifier modifier2, boolean z, boolean z2, boolean z3, boolean z4, EmailTextFieldState emailTextFieldState, PasswordTextFieldState passwordTextFieldState, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function2 function2, boolean z5, int i) {
        this.sheetState = modifier2;
        this.isVisible = z;
        this.isEnabled = z2;
        this.isLoading = z3;
        this.hasError = z4;
        this.formState = emailTextFieldState;
        this.viewModel = passwordTextFieldState;
        this.valueChanged = function1;
        this.onDismiss = function0;
        this.onConfirm = function02;
        this.onBack = function03;
        this.content = function2;
        this.showHint = z5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer function2 = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = 1;
        // Only the constant 1 is passed through RecomposeScopeImplKt.updateChangedFlags; no caller flags reach showLoginForm
        // here.
        int orDefault = RecomposeScopeImplKt.updateChangedFlags(i);
        // Four booleans and three Function0 callbacks are passed by position, so their order must
        // follow showLoginForm's parameter list; BottomSheetTypeLambda calls the same function
        // with its own mapping of fields to slots.
        LoginBottomSheetKt.showLoginForm(this.sheetState, this.isVisible, this.isEnabled, this.isLoading, this.hasError, this.formState, this.viewModel, this.valueChanged, this.onDismiss, this.onConfirm, this.onBack, this.content, this.showHint, function2, (int) orDefault);
        return Unit.INSTANCE;
    }
}
