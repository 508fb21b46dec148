/*
 * Captures the full argument list of LoginBottomSheetKt.showLoginBottomSheet and replays it when
 * Compose invokes the lambda with a Composer and an int. Eight booleans, the login type, the email
 * and password field states and seven callbacks are stored unchanged, and the int received at
 * invoke time is unboxed and dropped. Two flag words reach the callee: one computed from the
 * constant 1, and the flags value captured at construction.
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
import com.talratix.guarda.dawn.login.ui.login.components.bottomsheet.LoginType;

public final class BottomSheetFullLambda implements Function2 {
    public final Modifier sheetState;
    public final boolean isVisible;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean isLoading;
    public final boolean isEnabled;
    public final boolean hasError;
    public final boolean isExpanded;
    public final LoginType loginType;
    public final boolean rememberMe;
    public final EmailTextFieldState formState;
    public final PasswordTextFieldState viewModel;
    public final Function1 onValueChange;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onBack;
    public final Function0 onRetry;
    public final Function2 content;
    public final Function0 onSkip;
    /**
     * Second flag word, taken from the constructor's final parameter and forwarded verbatim
     * without going through updateChangedFlags, so bits set by the creator reach
     * showLoginBottomSheet as they are.
     */
    public final int flags;

    /**
     * Parameters z through z7 fill the eight boolean fields in declaration order, and z8 goes to
     * rememberMe after the login type.
     */
    public BottomSheetFullLambda(Modifier modifier2, boolean z, boolean z2, boolean z3, boolean z4, boolean z5, boolean z6, boolean z7, LoginType loginType, boolean z8, EmailTextFieldState emailTextFieldState, PasswordTextFieldState passwordTextFieldState, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function0 function04, Function2 function2, Function0 function05, int i, int i2) {
        this.sheetState = modifier2;
        this.isVisible = z;
        this.showHeader = z2;
        this.showFooter = z3;
        this.isLoading = z4;
        this.isEnabled = z5;
        this.hasError = z6;
        this.isExpanded = z7;
        this.loginType = loginType;
        this.rememberMe = z8;
        this.formState = emailTextFieldState;
        this.viewModel = passwordTextFieldState;
        this.onValueChange = function1;
        this.onDismiss = function0;
        this.onConfirm = function02;
        this.onBack = function03;
        this.onRetry = function04;
        this.content = function2;
        this.onSkip = function05;
        this.flags = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer function2 = (Composer) obj;
        ((Integer) obj2).intValue();
        int i = 1;
        // RecomposeScopeImplKt.updateChangedFlags receives just the constant 1, while flags goes through unchanged as the final
        // argument.
        int orDefault = RecomposeScopeImplKt.updateChangedFlags(i);
        // Arguments are positional and many share a type (eight booleans, five Function0s), so a
        // reordering here or in showLoginBottomSheet would still compile; the Composer sits just
        // before the two flag ints.
        LoginBottomSheetKt.showLoginBottomSheet(this.sheetState, this.isVisible, this.showHeader, this.showFooter, this.isLoading, this.isEnabled, this.hasError, this.isExpanded, this.loginType, this.rememberMe, this.formState, this.viewModel, this.onValueChange, this.onDismiss, this.onConfirm, this.onBack, this.onRetry, this.content, this.onSkip, function2, (int) orDefault, this.flags);
        return Unit.INSTANCE;
    }
}
