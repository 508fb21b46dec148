package app.chat.ui2;

/**
 * Kind 0 draws nothing and only calls H() when r returns false; any other kind returns field a of
 * the second argument.
 */
public final class ConditionalLambda implements iK.o {
    public final int kind;

    public ConditionalLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        switch (this.kind) {
            case 0:
                S0.o composer = (S0.o) first;
                int changed = ((Integer) second).intValue();
                if (!composer.r(changed & 1, (changed & 3) != 2)) {
                    composer.H();
                }
                return SJ.F_2.a;
            default:
                e1.p_2 receiver = (e1.p_2) first;
                return ((X1.i_2) second).a;
        }
    }
}
