package app.game.screen;

import kotlin.jvm.functions.Function0;

public final class PositionFlagComposeLambda implements iK.o {
    public final h1.k_2 state;
    public final boolean flag;
    public final boolean enabled;
    public final int x;
    public final int y;
    public final Function0 onClick;

    /**
     * offset becomes x, pastMonths becomes y, and onToggle is stored as onClick.
     */
    public PositionFlagComposeLambda(h1.k_2 field, boolean value, boolean isStarred, int offset, int pastMonths, Function0 onToggle, int leftTranslation) {
        this.state = field;
        this.flag = value;
        this.enabled = isStarred;
        this.x = offset;
        this.y = pastMonths;
        this.onClick = onToggle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        // The value after composer is always j(1), whatever the constructor received.
        GameScreens.PauseOverlay(this.state, this.flag, this.enabled, this.x, this.y, this.onClick, composer, Bp.h_2.j(1));
        return SJ.F_2.a;
    }
}
