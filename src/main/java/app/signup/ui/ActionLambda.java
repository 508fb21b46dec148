/*
 * Wraps a confirmation card as a two-argument composable body: the two callbacks and the flag are
 * captured at construction and forwarded to ComposeScreens.ConfirmationCard on every invoke.
 */
package app.signup.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ActionLambda implements Function2 {
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final boolean flag;

    /**
     * The defaults argument is not stored; only the flag and the two actions are kept.
     */
    public ActionLambda(int defaults, Function0 function0, Function0 function02, boolean flag) {
        this.flag = flag;
        this.firstAction = function0;
        this.secondAction = function02;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).intValue();
        ComposeScreens.ConfirmationCard(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.firstAction, this.secondAction, this.flag);
        return Unit.INSTANCE;
    }
}
