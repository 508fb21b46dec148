package passwordstrength;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeFunction0Task implements Function0 {
    public final int selector;
    public final Function0 action;

    public InvokeFunction0Task(int selector, Function0 action) {
        this.selector = selector;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Both branches behave the same: action runs once and Unit.INSTANCE is returned, whatever selector
        // holds.
        switch (this.selector) {
        case 0:
            action.invoke();
            return Unit.INSTANCE;
        default:
            action.invoke();
            return Unit.INSTANCE;
        }
    }
}
