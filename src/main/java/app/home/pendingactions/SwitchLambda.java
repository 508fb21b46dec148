package app.home.pendingactions;

import app.compose.screen.ThemeLocals;
import app.theme.AppColors;
import app.ui.dialogs2.ProgressIndicatorHost;
import app.ui.image.PlaceholderImageKt;
import app.ui.image.PlaceholderLoaderKt;
import app.ui.image.PlaceholderSize;

import SJ.F_2;

/**
 * Five unrelated bodies share this class, and kind picks which one runs. Any kind outside 0 to 3
 * falls through to the progress indicator.
 */
public final class SwitchLambda implements iK.o {
    // Selects which of the lambda bodies below runs.
    public final int kind;

    /**
     * The byte argument is ignored, and i becomes kind as it is.
     */
    public SwitchLambda(byte b, int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    S0.o composer = (S0.o) obj;
                    int intValue = (Integer) obj2;
                    if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                        PlaceholderImageKt.PlaceholderImage(null, PlaceholderSize.Medium.INSTANCE, 0, null, 0L, 0L, composer, 0, 61);
                    } else {
                        composer.H();
                    }
                    return F_2.a;
                }
            case 1:
                {
                    S0.o composer2 = (S0.o) obj;
                    int intValue2 = (Integer) obj2;
                    if (composer2.r(intValue2 & 1, (intValue2 & 3) != 2)) {
                        // The loader color comes from the app colors current in this composition.
                        PlaceholderLoaderKt.PlaceholderLoader(null, null, ((AppColors) composer2.N(ThemeLocals.LocalAppColors)).loaderColor, 0L, null, composer2, 0, 27);
                    } else {
                        composer2.H();
                    }
                    return F_2.a;
                }
            case 2:
                {
                    // Here the arguments are not a composer and flags. The second must be an
                    // X1.k_2, whose a and b go on as a two-element Float array with a first.
                    e1.p_2 scope = (e1.p_2) obj;
                    Float[] values = new Float[2];
                    X1.k_2 point = (X1.k_2) obj2;
                    values[0] = point.a;
                    values[1] = point.b;
                    return BK.e_2.c(values);
                }
            case 3:
                {
                    S0.o composer3 = (S0.o) obj;
                    int intValue3 = (Integer) obj2;
                    // Kind 3 draws nothing on either branch.
                    if (!composer3.r(intValue3 & 1, (intValue3 & 3) != 2)) {
                        composer3.H();
                    }
                    return F_2.a;
                }
            default:
                {
                    S0.o composer4 = (S0.o) obj;
                    ((Number) obj2).intValue();
                    ProgressIndicatorHost.showProgressIndicator(composer4, Bp.h_2.j(1));
                    return F_2.a;
                }
        }
    }

    /**
     * The argument is ignored, and this constructor always selects the progress indicator body.
     */
    public SwitchLambda(int i) {
        this.kind = 4;
    }
}
