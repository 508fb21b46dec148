package resetpassword;

import app.common.AppUtils;

import kotlin.jvm.functions.Function0;

import app.loki.ui2.LokiOverlayAction;

public final class FormContentLambda implements iK.o {
    public final int kind;
    public final Object subject;
    public final boolean condition;
    public final Function0 firstAction;
    public final Function0 secondAction;

    /**
     * Kind 0 builds the dialog content from a ResetPasswordDialogModel.
     */
    public FormContentLambda(ResetPasswordDialogModel resetPasswordDialogModel, boolean condition, Function0 firstAction, Function0 secondAction) {
        this.kind = 0;
        this.subject = resetPasswordDialogModel;
        this.condition = condition;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    ResetPasswordDialogModel resetPasswordDialogModel = (ResetPasswordDialogModel) this.subject;
                    S0.o composer = (S0.o) obj;
                    int flags = (Integer) obj2;
                    // Passes the low bit, plus whether the low two bits differ from 2: 1 gives (1,
                    // true) and 2 gives (0, false).
                    if (composer.r(flags & 1, (flags & 3) != 2)) {
                        String stringResource = J1.g_2.g(composer, resetPasswordDialogModel.titleRes);
                        String stringResource2 = J1.g_2.g(composer, resetPasswordDialogModel.messageRes);
                        String stringResource3 = J1.g_2.g(composer, resetPasswordDialogModel.buttonRes);
                        Number num = resetPasswordDialogModel.secondaryButtonRes;
                        String str;
                        // The two branches use keys one apart, -1059517522 and -1059517521, and
                        // each is followed by one composer.I() call, so the calls stay paired on
                        // both paths.
                        if (num == null) {
                            composer.P(-1059517522);
                            composer.I();
                            str = null;
                        } else {
                            composer.P(-1059517521);
                            str = J1.g_2.g(composer, num.intValue());
                            composer.I();
                        }
                        // A missing secondary label becomes an empty string, so
                        // ResetPasswordContent never gets null here.
                        String secondaryText = str == null ? "" : str;
                        boolean z = this.condition;
                        // Bitwise | evaluates all three checks every time instead of stopping at
                        // the first true one.
                        boolean zC = composer.c(z) | composer.O(this.firstAction) | composer.O(this.secondAction);
                        Function0 function0 = this.firstAction;
                        Function0 function02 = this.secondAction;
                        Object objZ = composer.z();
                        Object empty = S0.o.a_2.a;
                        // Reuse the remembered callbacks unless their inputs changed.
                        if (zC || objZ == empty) {
                            objZ = new ConditionalAction(function0, function02, z);
                            composer.s(objZ);
                        }
                        Function0 function03 = (Function0) objZ;
                        // This callback depends only on condition and secondAction, so changing
                        // firstAction does not rebuild it.
                        boolean zC2 = composer.c(z) | composer.O(function02);
                        Object objZ2 = composer.z();
                        if (zC2 || objZ2 == empty) {
                            objZ2 = new LokiOverlayAction(function02, z);
                            composer.s(objZ2);
                        }
                        ResetPasswordBottomSheetKt.ResetPasswordContent(stringResource, stringResource2, stringResource3, secondaryText, function03, (Function0) objZ2, composer, 0);
                    } else {
                        composer.H();
                    }
                    return SJ.F_2.a;
                }
            default:
                {
                    Function0 function04 = (Function0) this.subject;
                    S0.o composer2 = (S0.o) obj;
                    ((Integer) obj2).getClass();
                    AppUtils.LeaveConfirmation(this.condition, this.firstAction, this.secondAction, function04, composer2, Bp.h_2.j(1));
                    return SJ.F_2.a;
                }
        }
    }

    /**
     * Kind 1 keeps the fourth LeaveConfirmation callback in subject, and invoke passes it last.
     */
    public FormContentLambda(boolean condition, Function0 firstAction, Function0 secondAction, Function0 subject, int changed) {
        this.kind = 1;
        this.condition = condition;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.subject = subject;
    }
}
