/*
 * A zero-argument action that hands one captured payload to a one-argument handler. The kind field
 * chooses the type the payload is cast to before the call, and the handler's result is dropped in
 * favour of Unit.
 */
package app.onboarding.closures;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import com.talratix.guarda.domain.onboarding.CtaAction;

import app.care.model.MilestonesProgress;

import kotlin.jvm.functions.Function0;

public final class CtaCallbackAction implements Function0 {
    public final int kind;
    public final Function1 handler;
    public final Object payload;

    public CtaCallbackAction(Function1 handler, Object payload, int kind) {
        this.kind = kind;
        this.handler = handler;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                CtaAction action = (CtaAction)this.payload;
                this.handler.invoke(action);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 takes this branch, so the payload must then be a
            // MilestonesProgress or the cast throws ClassCastException.
            default: {
                MilestonesProgress progress = (MilestonesProgress)this.payload;
                this.handler.invoke(progress);
                return Unit.INSTANCE;
            }
        }
    }
}
