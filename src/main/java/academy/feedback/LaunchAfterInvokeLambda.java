package academy.feedback;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

import rL.D_2;

/**
 * Runs action, then hands block to the given scope.
 */
public final class LaunchAfterInvokeLambda implements Function0 {
    public final Function0 action;
    public final D_2 scope;
    public final iK.k_2 block;

    public LaunchAfterInvokeLambda(Function0 action,
                                   D_2 scope,
                                   iK.k_2 block) {
        this.action = action;
        this.scope = scope;
        this.block = block;
    }

    @Override
    public Object invoke() {
        // Runs synchronously first. If it throws, rL.f_2.c is never reached and block is not
        // scheduled.
        action.invoke();
        AcademyFeedbackSheetEffectLambda effect = new AcademyFeedbackSheetEffectLambda(block, null);
        rL.f_2.c(scope, null, null, effect, 3);
        return F_2.a;
    }
}
