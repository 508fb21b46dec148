/*
 * Draws a title string in one of two ways, chosen by kind. Kind 0 replays TrackerStatusRow with
 * the title and always runs. Any other kind draws a spacer followed by the title as themed body
 * text. The two-argument constructor gives kind 0 and the one-argument constructor gives kind 1.
 */
package app.workout3;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.material3.TextKt;
import androidx.compose.ui.text.TextStyle;
import app.compose.screen.ThemeLocals;
import colors.AppColors;
import app.typography.Typography;
import app.ui.dimens11.Dimens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.PaddingHelper;
import spacing.Spacers;
import obvera.UiModifier;

public final class TitleContent implements Function2 {
    public final int kind;
    public final String $title;

    public TitleContent(String str) {
        this.kind = 1;
        this.$title = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                // The second invocation argument is ignored and only the force bit is passed, so
                // the row always recomposes.
                ExerciseStatsContent.TrackerStatusRow(this.$title, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                // Skips when the caller reports unchanged inputs and the composer is skipping,
                // keeping the spacer and text already shown.
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    float f = Dimens.sizeEight;
                    UiModifier.Companion companion = UiModifier.Companion.INSTANCE;
                    // The spacer is emitted before the text, so it sits ahead of the text in the
                    // parent layout; sizeEight sets both of its dimensions.
                    Spacers.spacer(composer2, SizeKt.size(companion, f));
                    UiModifier padding = PaddingHelper.padding(companion, Dimens.sizeSixteen, 0.0f, 2);
                    // The text color and body style are read from the theme locals during
                    // composition, so a theme change recomposes the text.
                    long j = ((AppColors) composer2.consume(ThemeLocals.appColors)).textColor;
                    TextStyle textStyle = ((Typography) composer2.consume(ThemeLocals.typographyStyle)).bodyLarge;
                    // Only the title, padding, color and style are set; the remaining Text
                    // parameters take their defaults.
                    TextKt.Text(this.$title, padding, j, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer2, 0, 0, 65528);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public TitleContent(String str, int i) {
        this.kind = 0;
        this.$title = str;
    }
}
