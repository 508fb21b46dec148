/*
 * One-argument callback that writes the Integer it receives into a captured IntState2. Both
 * branches perform the same write, so the branch value does not change the result.
 */
package app.workout.feedback;

import kotlin.Unit;
import app.runtime.state.IntState2;
import function.Function1;

public final class IntCallbackForwarder implements Function1 {
    public final int branch;
    public final IntState2 target;

    public IntCallbackForwarder(IntState2 intState2, int i) {
        this.branch = i;
        this.target = intState2;
    }

    @Override // function.Function1
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0:
                // The argument must be a non-null Integer; a null throws when unboxed.
                this.target.setIntValue((Integer) obj);
                return Unit.INSTANCE;
            default:
                this.target.setIntValue((Integer) obj);
                return Unit.INSTANCE;
        }
    }
}
