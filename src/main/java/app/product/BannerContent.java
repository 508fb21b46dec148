/*
 * Composable lambda body that draws one full-width outlined text button labelled from a string
 * resource, passing the stored dismissible flag and onDismiss callback straight to the button.
 * When Compose reports that nothing changed, it skips its group instead of drawing again.
 */
package app.product;

import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.ui.button.OutlinedTextButton;
import app.ui.dimens11.Dimens;
import app.ui.resources.ScreenHelper;
import kotlin.jvm.functions.Function0;
import t0.q0_2;

public final class BannerContent implements Function2 {
    public final boolean dismissible;
    public final Function0 onDismiss;

    public BannerContent(Function0 onDismiss, boolean dismissible) {
        this.dismissible = dismissible;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Skip the content when the composer reports nothing to recompose
        if (composer.shouldExecute((((Integer) p2).intValue() & 3) != 2, ((Integer) p2).intValue() & 1)) {
            // The modifier fills the full width (fraction 1.0) and is then passed with
            // Dimens.sizeSixteen through q0_2.f. The other literal arguments and the final mask go
            // to the button unchanged.
            OutlinedTextButton.drawOutlinedTextButton(q0_2.f(SizeKt.fillMaxWidth(Modifier.Companion, 1.0F), Dimens.sizeSixteen), 0.0F, false, ScreenHelper.getStringResource(composer, 0x7f130709), 0, null, null, 0L, false, dismissible, 0.0F, onDismiss, 0, null, null, composer, 0, 0, 30198);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
