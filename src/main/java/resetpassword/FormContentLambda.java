/*
 * Holds the inputs of one of two composable bodies, chosen by kind. Kind 0 resolves the dialog
 * model's title, message, button and optional secondary button string resources. It then remembers
 * two callbacks and passes everything to ResetPasswordContent. Kind 1 calls
 * AppUtils.LeaveConfirmation with the flag, both actions and subject. subject holds a
 * ResetPasswordDialogModel for kind 0 and a Function0 for kind 1, matching the constructor used.
 */
package resetpassword;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.common.AppUtils;

import kotlin.jvm.functions.Function0;

import app.loki.ui2.LokiOverlayAction;

public final class FormContentLambda implements Function2 {
    /**
     * 0 comes from the dialog-model constructor and 1 from the leave-confirmation constructor.
     * invoke casts subject according to this value.
     */
    public final int kind;
    public final Object subject;
    public final boolean condition;
    public final Function0 firstAction;
    public final Function0 secondAction;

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
                    Composer composer = (Composer) obj;
                    int flags = (Integer) obj2;
                    // For example, flags 2 gives a false first argument and a second argument of
                    // 0, so the body may be skipped. Flags 0 or 3 give true.
                    if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                        String stringResource = StringResources_androidKt.stringResource(resetPasswordDialogModel.titleRes, composer, 0);
                        String stringResource2 = StringResources_androidKt.stringResource(resetPasswordDialogModel.messageRes, composer, 0);
                        String stringResource3 = StringResources_androidKt.stringResource(resetPasswordDialogModel.buttonRes, composer, 0);
                        // The secondary button resource is optional. A null here produces no
                        // string, and later an empty secondary text.
                        Number num = resetPasswordDialogModel.secondaryButtonRes;
                        String str;
                        // The two branches use keys one apart, -1059517522 and -1059517521, and
                        // each is followed by one composer.endReplaceGroup() call, so the calls stay paired on
                        // both paths.
                        if (num == null) {
                            composer.startReplaceGroup(-1059517522);
                            composer.endReplaceGroup();
                            str = null;
                        } else {
                            composer.startReplaceGroup(-1059517521);
                            str = StringResources_androidKt.stringResource(num.intValue(), composer, 0);
                            composer.endReplaceGroup();
                        }
                        // Null is replaced by an empty string, so ResetPasswordContent always
                        // receives a non-null secondary text.
                        String secondaryText = str == null ? "" : str;
                        boolean z = this.condition;
                        // All three checks run because | does not short-circuit. The second action
                        // is included because the ConditionalAction built below holds both
                        // callbacks.
                        boolean zC = composer.changed(z) | composer.changedInstance(this.firstAction) | composer.changedInstance(this.secondAction);
                        Function0 function0 = this.firstAction;
                        Function0 function02 = this.secondAction;
                        // Remembered slots are read in call order: this one holds the primary
                        // callback and the next one the overlay action. The two remember blocks
                        // must stay in this order.
                        Object objZ = composer.rememberedValue();
                        Object empty = Composer.Companion.getEmpty();
                        // Reuse the remembered callbacks unless their inputs changed.
                        if (zC || objZ == empty) {
                            objZ = new ConditionalAction(function0, function02, z);
                            composer.updateRememberedValue(objZ);
                        }
                        Function0 function03 = (Function0) objZ;
                        // This callback depends only on the flag and secondAction. A change to
                        // firstAction alone leaves the remembered LokiOverlayAction in place.
                        boolean zC2 = composer.changed(z) | composer.changedInstance(function02);
                        Object objZ2 = composer.rememberedValue();
                        if (zC2 || objZ2 == empty) {
                            objZ2 = new LokiOverlayAction(function02, z);
                            composer.updateRememberedValue(objZ2);
                        }
                        ResetPasswordBottomSheetKt.ResetPasswordContent(stringResource, stringResource2, stringResource3, secondaryText, function03, (Function0) objZ2, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    // In kind 1, subject holds a Function0, passed as LeaveConfirmation's fourth
                    // argument.
                    Function0 function04 = (Function0) this.subject;
                    Composer composer2 = (Composer) obj;
                    ((Integer) obj2).getClass();
                    AppUtils.LeaveConfirmation(this.condition, this.firstAction, this.secondAction, function04, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Builds kind 1. invoke always passes LeaveConfirmation flags derived from the constant 1.
     */
    public FormContentLambda(boolean condition, Function0 firstAction, Function0 secondAction, Function0 subject, int changed) {
        this.kind = 1;
        this.condition = condition;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.subject = subject;
    }
}
