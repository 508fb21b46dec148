/*
 * Chooses between two renderings, each inside its own replace group. When showIcon is set it shows
 * an icon label from first. Otherwise it shows a counter of second and first, tinted with the
 * theme's alternateCounterColor. When Composer.shouldExecute declines, the whole body is skipped.
 */
package activities;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import colors.AppColors;

import app.compose.screen.ThemeLocals;

public final class ConditionalDividerComposable implements Function2 {
    public final boolean showIcon;
    public final int first;
    public final int second;

    public ConditionalDividerComposable(int first, int second, boolean showIcon) {
        this.showIcon = showIcon;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Same bit test as ThemedDividerComposable. A value of 2 passes (0, false), and then only
        // composer.skipToGroupEnd() runs.
        if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            composer.skipToGroupEnd();
        } else if (this.showIcon) {
            // Each branch opens and closes its own group with a distinct key, so the group stack
            // stays balanced whichever branch runs.
            composer.startReplaceGroup(-1967397707);
            StatusIndicator.showIconLabel(this.first, composer, 0);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1967289703);
            long color = ((AppColors) composer.consume(ThemeLocals.localColors)).alternateCounterColor;
            // second is passed as showCounter's first int and first as its second, the reverse of
            // the order ThemedDividerComposable uses.
            SectionCard.showCounter(this.second, this.first, 0, color, composer);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
