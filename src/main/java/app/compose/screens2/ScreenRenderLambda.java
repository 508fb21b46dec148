/*
 * Captures every argument of GuardianScreenKt.GuardianForm except the composer, so the form can be
 * drawn again later with a fresh Composer. The fields map one to one, in order, onto the call's
 * parameters, and their names do not change which parameter each value reaches. invoke only
 * null-checks the Integer argument and takes the flags from navigationRequest.
 */
package app.compose.screens2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.textfield.TextFieldValidationState;

import function.Function1;


import function.Function3;


import app.ui.textfields.EmailTextFieldState;

import kotlin.jvm.functions.Function0;




import lazylist.LazyListState;

public final class ScreenRenderLambda implements Function2 {

    public final Modifier screenModifier;
    public final LazyListState childState;
    public final TextFieldValidationState primaryState;
    public final TextFieldValidationState secondaryState;
    public final EmailTextFieldState emailValidationState;
    public final Function3 passwordState;
    public final Function1 callbackState;
    public final Function0 sharingLauncherState;
    public final int navigationRequest;

    /**
     * Arguments are stored in the order GuardianForm takes them. Reordering either list shifts
     * values into the wrong parameters, and the two TextFieldValidationState slots would swap
     * without any type error.
     */
    public ScreenRenderLambda(Modifier p1, LazyListState p2, TextFieldValidationState p3, TextFieldValidationState p4, EmailTextFieldState p5, Function3 p6, Function1 p7, Function0 p8, int p9) {
        this.screenModifier = p1;
        this.childState = p2;
        this.primaryState = p3;
        this.secondaryState = p4;
        this.emailValidationState = p5;
        this.passwordState = p6;
        this.callbackState = p7;
        this.sharingLauncherState = p8;
        this.navigationRequest = p9;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        int i = RecomposeScopeImplKt.updateChangedFlags(this.navigationRequest | 1);
        GuardianScreenKt.GuardianForm(this.screenModifier, this.childState, this.primaryState, this.secondaryState, this.emailValidationState, this.passwordState, this.callbackState, this.sharingLauncherState, composer, i);
        return Unit.INSTANCE;
    }
}
