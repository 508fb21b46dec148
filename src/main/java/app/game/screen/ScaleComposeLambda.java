package app.game.screen;

public final class ScaleComposeLambda implements iK.o {
    public final h1.k_2 state;
    public final boolean flag;
    public final float scale;

    public ScaleComposeLambda(h1.k_2 field, boolean initialZoom, float scaleIn, int transitionDuration) {
        this.state = field;
        this.flag = initialZoom;
        this.scale = scaleIn;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        // The value after composer is always j(1). scale is the float taken from scaleIn.
        GameScreens.FadingSurface(this.state, this.flag, this.scale, composer, Bp.h_2.j(1));
        return SJ.F_2.a;
    }
}
