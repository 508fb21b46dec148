package app.player2;

import SJ.F_2;

import app.ui.dialogs2.ProgressIndicatorHost;

import i5.J_2;

/**
 * kind 0 shows the progress indicator. kind 1 ignores p1 and returns navController.m(). Any other
 * kind composes nothing.
 */
public final class ScaffoldLambda implements iK.o {

    public final int kind;

    public ScaffoldLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(final Object p1, Object p2) {
        switch (kind) {
            case 0: {
                S0.o composer = (S0.o) p1;
                int n = (Integer) p2;
                if (composer.r(n & 1, (n & 3) != 2)) {
                    ProgressIndicatorHost.showProgressIndicator(composer, 0);
                } else {
                    composer.H();
                }
                return F_2.a;
            }
            case 1: {
                e1.p_2 scaffoldState = (e1.p_2) p1;
                J_2 navController = (J_2) p2;
                return navController.m();
            }
            default: {
                S0.o composer = (S0.o) p1;
                int n = (Integer) p2;
                // The default branch never draws anything. It only calls composer.H() when
                // composer.r returns false.
                if (!composer.r(n & 1, (n & 3) != 2)) {
                    composer.H();
                }
                return F_2.a;
            }
        }
    }
}
