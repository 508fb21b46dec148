package app.product;

import app.ui.button.OutlinedTextButton;
import app.ui.dimens11.Dimens;
import app.ui.resources.ScreenHelper;
import h1.k_2;
import kotlin.jvm.functions.Function0;
import function.o;
import SJ.F_2;
import t0.q0_2;
import t0.E0_2;

/**
 * Two-argument composable body: p1 is the composer and p2 the changed-flags int. It draws a
 * full-width outlined text button, passing dismissible and onDismiss through unchanged.
 */
public final class BannerContent implements o {
    public final boolean dismissible;
    public final Function0 onDismiss;

    public BannerContent(Function0 onDismiss, boolean dismissible) {
        this.dismissible = dismissible;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        // Skip the content when the composer reports nothing to recompose
        if (composer.r(((Integer) p2).intValue() & 1, (((Integer) p2).intValue() & 3) != 2)) {
            OutlinedTextButton.drawOutlinedTextButton(q0_2.f(E0_2.e(k_2.a_2.a, 1.0F), Dimens.sizeSixteen), 0.0F, false, ScreenHelper.getStringResource(composer, 0x7f130709), 0, null, null, 0L, false, dismissible, 0.0F, onDismiss, 0, null, null, composer, 0, 0, 30198);
        } else {
            composer.H();
        }
        return F_2.a;
    }
}
