package resetpassword;

import kotlin.jvm.functions.Function0;

public final class ResetAction implements Function0 {
    public final int kind;
    public final l1.p_2 controller;

    public ResetAction(l1.p_2 controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 takes the first branch; every other value, including negatives, takes the
        // second.
        switch (this.kind) {
            case 0:
                this.controller.e(1);
                return SJ.F_2.a;
            default:
                this.controller.y(false);
                return SJ.F_2.a;
        }
    }
}
