/*
 * Holds only kind. Kind 0 acts as a composable body that emits nothing, and any other kind returns
 * field a of its second argument.
 */
package app.chat.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ConditionalLambda implements Function2 {
    public final int kind;

    public ConditionalLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) first;
                int changed = ((Integer) second).intValue();
                // With no content to emit, the only work is to skip the group when shouldExecute
                // returns false.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                e1.p_2 receiver = (e1.p_2) first;
                return ((X1.i_2) second).a;
        }
    }
}
