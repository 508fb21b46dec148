/*
 * Function object that, when invoked with a Composer, calls the captured owner's render with the
 * captured stage object, the captured lambda and adjusted change flags, then returns Unit. Its
 * second argument is ignored.
 */
package app.ui.state2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;

final public class StateInvoker implements kotlin.jvm.functions.Function2 {
    public final AudioComponent owner;
    public final Object stageObject;
    public final ComposableLambda lambda;
    public final int changedFlags;


    public StateInvoker(
            AudioComponent owner,
            Object stageObject,
            ComposableLambda lambda,
            int changedFlags
    ) {
        this.owner = owner;
        this.stageObject = stageObject;
        this.lambda = lambda;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        Composer  composer = (Composer)o1;

        // Bit 0 is set before the flags go through updateChangedFlags, so a stored value of 6 is
        // passed in as 7.
        final  int num = RecomposeScopeImplKt.updateChangedFlags((changedFlags | 1));

        owner.render(stageObject, lambda, composer, num);
        return Unit.INSTANCE;
    }
}
