/*
 * Draws a SectionCard counter of first and second, tinted with the theme's counterColor, or
 * nothing when hidden is set. Each case sits inside its own keyed replace group. If
 * Composer.shouldExecute declines, the body is skipped and no group is opened.
 */
package activities;


import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import colors.AppColors;

import app.compose.screen.ThemeLocals;

public final class ThemedDividerComposable implements Function2 {
    public final boolean hidden;
    public final int first;
    public final int second;

    public ThemedDividerComposable(int first, int second, boolean hidden) {
        this.hidden = hidden;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Passes the low bit, and whether the low two bits differ from 2. For example, 2 gives (0,
        // false) and 3 gives (1, true). On false, only composer.skipToGroupEnd() runs.
        if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            composer.skipToGroupEnd();
        } else if (this.hidden) {
            // The hidden branch still opens and closes an empty group, so the composer sees a
            // group with its own key for the hidden state.
            composer.startReplaceGroup(-1616127267);
            composer.endReplaceGroup();
        } else {
            composer.startReplaceGroup(-1615718780);
            long color = ((AppColors) composer.consume(ThemeLocals.localColors)).counterColor;
            SectionCard.showCounter(this.first, this.second, 0, color, composer);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }
}
