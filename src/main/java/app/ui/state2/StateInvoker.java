package app.ui.state2;

import kotlin.Unit;

final public class StateInvoker implements kotlin.jvm.functions.Function2 {
    public final AudioComponent owner;
    public final Object stageObject;
    public final a1.i_2 lambda;
    public final int changedFlags;


    public StateInvoker(
            AudioComponent owner,
            Object stageObject,
            a1.i_2 lambda,
            int changedFlags
    ) {
        this.owner = owner;
        this.stageObject = stageObject;
        this.lambda = lambda;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object o1, Object o2) {
        // o2 is ignored.
        S0.o  composer = (S0.o)o1;

        // The lowest bit is always set in the flags before conversion; the result goes to render
        // as its last argument.
        final  int num = Bp.h_2.j((changedFlags | 1));

        owner.render(stageObject, lambda, composer, num);
        return Unit.INSTANCE;
    }
}
