package app.login.ui2;

import app.ui.textfields.EmailTextFieldState;

import app.textfield.PasswordTextFieldState;

import kotlin.jvm.functions.Function0;

import com.talratix.guarda.dawn.login.ui.login.components.bottomsheet.LoginBottomSheetKt;

public final class BottomSheetInputLambda implements iK.o {
    public final h1.k_2 sheetState;
    public final boolean isVisible;
    public final boolean isEnabled;
    public final boolean isLoading;
    public final boolean hasError;
    public final EmailTextFieldState formState;
    public final PasswordTextFieldState viewModel;
    public final iK.k_2 valueChanged;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onBack;
    public final iK.o content;
    public final boolean showHint;

    /**
     * The trailing int is dropped; the four booleans reach showLoginForm in constructor order.
     */
    public BottomSheetInputLambda(h1.k_2 modifier2, boolean z, boolean z2, boolean z3, boolean z4, EmailTextFieldState emailTextFieldState, PasswordTextFieldState passwordTextFieldState, iK.k_2 function1, Function0 function0, Function0 function02, Function0 function03, iK.o function2, boolean z5, int i) {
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
        S0.o function2 = (S0.o) obj;
        ((Integer) obj2).intValue();
        int i = 1;
        // Only the constant 1 is passed through Bp.h_2.j; no caller flags reach showLoginForm
        // here.
        int orDefault = Bp.h_2.j(i);
        // Same call as the ordinal 0 branch of BottomSheetTypeLambda, but with the stored sheet
        // instead of null and the computed value instead of 0.
        LoginBottomSheetKt.showLoginForm(this.sheetState, this.isVisible, this.isEnabled, this.isLoading, this.hasError, this.formState, this.viewModel, this.valueChanged, this.onDismiss, this.onConfirm, this.onBack, this.content, this.showHint, function2, (int) orDefault);
        return SJ.F_2.a;
    }
}
