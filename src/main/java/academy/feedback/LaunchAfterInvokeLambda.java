/*
 * Runs action synchronously, then passes scope and a new AcademyFeedbackSheetEffectLambda built
 * from block to rL.f_2.c. If action throws, rL.f_2.c is never reached; otherwise Unit.INSTANCE is
 * returned.
 */
package academy.feedback;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;


public final class LaunchAfterInvokeLambda implements Function0 {
    public final Function0 action;
    public final CoroutineScope scope;
    public final Function1 block;

    public LaunchAfterInvokeLambda(Function0 action,
                                   CoroutineScope scope,
                                   Function1 block) {
        this.action = action;
        this.scope = scope;
        this.block = block;
    }

    @Override
    public Object invoke() {
        action.invoke();
        AcademyFeedbackSheetEffectLambda effect = new AcademyFeedbackSheetEffectLambda(block, null);
        rL.f_2.c(scope, null, null, effect, 3);
        return Unit.INSTANCE;
    }
}
