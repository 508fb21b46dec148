/*
 * Composable content lambda that chooses the login sheet body from the captured LoginType. When
 * shouldExecute is true, ordinal 1 renders showGoogleLoginOption, ordinal 0 renders showLoginForm,
 * and any other ordinal emits an empty replaceable group; otherwise the group is skipped. Each
 * branch has its own start/endReplaceGroup pair with a distinct key, so switching type replaces
 * the earlier content instead of reusing its slots.
 */
package app.login.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui.textfields.EmailTextFieldState;

import app.textfield.PasswordTextFieldState;

import kotlin.jvm.functions.Function0;

import com.talratix.guarda.dawn.login.ui.login.components.bottomsheet.LoginBottomSheetKt;
import com.talratix.guarda.dawn.login.ui.login.components.bottomsheet.LoginType;

public final class BottomSheetTypeLambda implements Function2 {
    public final LoginType loginType;
    public final boolean isVisible;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final boolean showHeader;
    public final boolean showFooter;
    public final boolean isLoading;
    public final EmailTextFieldState formState;
    public final PasswordTextFieldState viewModel;
    public final Function1 onValueChange;
    public final Function0 onBack;
    public final Function0 onRetry;
    public final Function2 content;
    public final boolean isEnabled;

    public BottomSheetTypeLambda(LoginType loginType, boolean z, Function0 function0, Function0 function02, boolean z2, boolean z3, boolean z4, EmailTextFieldState emailTextFieldState, PasswordTextFieldState passwordTextFieldState, Function1 function1, Function0 function03, Function0 function04, Function2 function2, boolean z5) {
        this.loginType = loginType;
        this.isVisible = z;
        this.onDismiss = function0;
        this.onConfirm = function02;
        this.showHeader = z2;
        this.showFooter = z3;
        this.isLoading = z4;
        this.formState = emailTextFieldState;
        this.viewModel = passwordTextFieldState;
        this.onValueChange = function1;
        this.onBack = function03;
        this.onRetry = function04;
        this.content = function2;
        this.isEnabled = z5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer function2 = (Composer) obj;
        int intValue = (Integer) obj2;
        // Compared with the ordinal, so it selects the branch for the enum constant declared
        // second.
        int num = 1;
        // Passes whether the low two bits differ from 2 and bit 0; e.g. 6 gives (false, 0), 3
        // gives (true, 1).
        if (function2.shouldExecute((intValue & 3) != 2, (intValue & 1))) {
            int ordinal = this.loginType.ordinal();
            boolean z = this.isVisible;
            Function0 function0 = this.onConfirm;
            if (ordinal == num) {
                function2.startReplaceGroup(-1595802326);
                // Called with a null modifier and change flags of 0; only the visibility flag and
                // the dismiss and confirm callbacks are forwarded.
                LoginBottomSheetKt.showGoogleLoginOption(null, z, this.onDismiss, function0, function2, 0);
                function2.endReplaceGroup();
            } else if (ordinal != 0) {
                function2.startReplaceGroup(-1595768283);
                // An ordinal other than 0 or 1 still opens and closes a group with its own key,
                // which keeps the group structure balanced while drawing nothing.
                function2.endReplaceGroup();
            } else {
                function2.startReplaceGroup(-1595792427);
                // Called with a null modifier and change flags of 0, and the fields fill
                // showLoginForm's parameters strictly by position.
                LoginBottomSheetKt.showLoginForm(null, z, this.showHeader, this.showFooter, this.isLoading, this.formState, this.viewModel, this.onValueChange, this.onBack, function0, this.onRetry, this.content, this.isEnabled, function2, 0);
                function2.endReplaceGroup();
            }
        } else {
            // Reached when shouldExecute returns false; the content composed earlier stays in
            // place.
            function2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
