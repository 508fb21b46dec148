/*
 * Bundles five small lambda bodies, chosen by kind, into one Function2 class: a medium placeholder
 * image, a placeholder loader tinted with the theme's loader colour, packing a point's two floats
 * into an array, an empty composable body, and showing the progress indicator. The composable
 * kinds read the changed flags to decide whether to skip.
 */
package app.home.pendingactions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.screen.ThemeLocals;
import colors.AppColors;
import app.ui.dialogs2.ProgressIndicatorHost;
import app.ui.image.PlaceholderImageKt;
import app.ui.image.PlaceholderLoaderKt;
import app.ui.image.PlaceholderSize;


public final class SwitchLambda implements Function2 {
    // Selects which of the lambda bodies below runs.
    public final int kind;

    public SwitchLambda(byte b, int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) obj2;
                    // Runs the body unless the low two flag bits equal 2 and skipping is allowed;
                    // for example, flags 2 give 2 & 3 == 2, so the composer may skip to the group
                    // end and keep its last output, while flags 3 give 3 and run the body.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        PlaceholderImageKt.PlaceholderImage(null, PlaceholderSize.Medium.INSTANCE, 0, null, 0L, 0L, composer, 0, 61);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer2 = (Composer) obj;
                    int intValue2 = (Integer) obj2;
                    if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                        // The loader colour is read from the LocalAppColors composition local, so
                        // the loader follows the current theme.
                        PlaceholderLoaderKt.PlaceholderLoader(null, null, ((AppColors) composer2.consume(ThemeLocals.LocalAppColors)).loaderColor, 0L, null, composer2, 0, 27);
                    } else {
                        composer2.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    e1.p_2 scope = (e1.p_2) obj;
                    // Copies the point's a and b fields into a two-element Float array, a first,
                    // before passing the array on.
                    Float[] values = new Float[2];
                    X1.k_2 point = (X1.k_2) obj2;
                    values[0] = point.a;
                    values[1] = point.b;
                    return BK.e_2.c(values);
                }
            case 3:
                {
                    Composer composer3 = (Composer) obj;
                    int intValue3 = (Integer) obj2;
                    // Draws nothing; it only follows the skip protocol so the group stays
                    // consistent.
                    if (!composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                        composer3.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer4 = (Composer) obj;
                    ((Number) obj2).intValue();
                    ProgressIndicatorHost.showProgressIndicator(composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                    return Unit.INSTANCE;
                }
        }
    }

    public SwitchLambda(int i) {
        // This constructor always selects the progress-indicator body.
        this.kind = 4;
    }
}
