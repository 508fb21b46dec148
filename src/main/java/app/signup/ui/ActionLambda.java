package app.signup.ui;

import kotlin.jvm.functions.Function0;

/**
 * Composable body that renders ComposeScreens.ConfirmationCard with the captured flag and both
 * callbacks. The caller's flags are unboxed but ignored.
 */
public final class ActionLambda implements iK.o {
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final boolean flag;

    public ActionLambda(int defaults, Function0 function0, Function0 function02, boolean flag) {
        this.flag = flag;
        this.firstAction = function0;
        this.secondAction = function02;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        S0.o composer = (S0.o) composerArg;
        ((Integer) flagsArg).intValue();
        ComposeScreens.ConfirmationCard(Bp.h_2.j(1), composer, this.firstAction, this.secondAction, this.flag);
        return SJ.F_2.a;
    }
}
