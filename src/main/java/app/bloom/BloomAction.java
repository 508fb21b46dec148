/*
 * Adapts a stored zero-argument action into a Function0 that discards the action's own result and
 * returns Unit. The kind field selects between two branches, and both run the action exactly once
 * per invoke.
 */
package app.bloom;


import kotlin.Unit;
import com.talratix.guarda.bloom.ui.BloomActivity;

import kotlin.jvm.functions.Function0;

public final class BloomAction implements Function0 {
    /**
     * Only 0 selects the first branch; every other value, negatives included, takes the default.
     */
    public final int kind;
    public final Function0 action;

    public BloomAction(int kind, Function0 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Every kind runs the action once and returns Unit.INSTANCE. Kind 0 also reads
        // BloomActivity.$stable first.
        switch (this.kind) {
            case 0:
                int i = BloomActivity.$stable;
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                return Unit.INSTANCE;
        }
    }
}
