/*
 * Builds an alert dialog from two string resources and two theme text styles. It wires in a
 * timeout-close action and a retry action, both kept in the composer across recompositions. The
 * title uses LocalTypography's titleSmall and the description uses LocalTypographyAlt's
 * bodyMedium. When shouldExecute returns false, nothing is read or rebuilt and the group is
 * skipped.
 */
package app.player2;



import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.screen.ThemeLocals;

import app.callbacks.ActionRunner;

import app.dialog.AlertDialogs;

import app.typography.Typography;

import app.ui.resources.ScreenHelper;

import function.k_2;

import kotlin.jvm.functions.Function0;

public final class PlayerContentLambda implements Function2 {
    
    /**
     * titleRes and subtitleRes are ints resolved through ScreenHelper.getStringResource on every
     * run, while timeout and onClose are bundled into TimeCallbackAction.
     */
    public final int titleRes;public final int subtitleRes;public final k_2 onClose;public final long timeout;public final Function0 onRetry;
    
    public PlayerContentLambda(int titleRes, int subtitleRes, k_2 onClose, long timeout, Function0 onRetry) {
        this.titleRes = titleRes;
        this.subtitleRes = subtitleRes;
        this.onClose = onClose;
        this.timeout = timeout;
        this.onRetry = onRetry;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int n = (Integer) p2;
        if (composer.shouldExecute((3 & n) != 2, n & 1)) {
            String title = ScreenHelper.getStringResource(composer, this.titleRes);
            Typography typography = (Typography) composer.consume(ThemeLocals.LocalTypography);
            TextStyle titleStyle = typography.titleSmall;
            String description = ScreenHelper.getStringResource(composer, this.subtitleRes);
            Typography typographyAlt = (Typography) composer.consume(ThemeLocals.LocalTypographyAlt);
            TextStyle bodyStyle = typographyAlt.bodyMedium;
            // The close action is rebuilt only when onClose or timeout changes, or when the slot
            // still holds Composer.Companion.getEmpty(). Otherwise the stored instance is reused.
            boolean c = composer.changedInstance(this.onClose) | composer.changed(this.timeout);
            Object r = composer.rememberedValue();
            if (c || r == Composer.Companion.getEmpty()) {
                r = new TimeCallbackAction(this.timeout, this.onClose);
                composer.updateRememberedValue(r);
            }
            Function0 timeoutClose = (Function0) r;
            // This is the second remember slot. It must stay after the first, because
            // rememberedValue returns slots in call order.
            c = composer.changedInstance(this.onRetry);
            r = composer.rememberedValue();
            if (c || r == Composer.Companion.getEmpty()) {
                r = new ActionRunner(this.onRetry, 6);
                composer.updateRememberedValue(r);
            }
            Function0 onRetryClick = (Function0) r;
            // The call is positional: timeoutClose fills the eleventh argument and onRetryClick
            // the fourteenth. The nulls and 0L values fill the other places, and 7065 is passed as
            // the last int.
            AlertDialogs.alertDialog(null, title, titleStyle, 0L, null, description, bodyStyle, 0L, null, null, timeoutClose, null, null, onRetryClick, composer, 0, 0, 7065);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
