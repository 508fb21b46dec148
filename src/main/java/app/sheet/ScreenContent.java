/*
 * Picks one of three parameterless composables by kind. The choices are a placeholder image at the
 * STANDARD preset drawn on the theme background color, a reminder icon, and the personal goals
 * empty message.
 */
package app.sheet;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.image.PlaceholderImageKt;
import app.ui.image.PlaceholderSize;

import colors.AppColors;
import app.compose.screen.ThemeLocals;
import personal.goals.PriroVelComposables;
import reminders.icon.ReminderIconKt;

public final class ScreenContent implements Function2 {

    public final int kind;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kinds 0 and 1 honour the skip check. Any other kind always calls
        // PriroVelEmptyMessage with fixed flags.
        switch (this.kind) {
            case 0 -> {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                // Example: changedArg 2 gives shouldExecute(false, 0), which lets the composer
                // skip; changedArg 3 gives shouldExecute(true, 1), which always draws.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The background color is read from LOCAL_COLORS at composition time, so the
                    // placeholder follows the current theme.
                    PlaceholderImageKt.PlaceholderImage(null, PlaceholderSize.Preset.STANDARD, 0, null, ((AppColors) composer.consume(ThemeLocals.LOCAL_COLORS)).background, 0L, composer, 0, 45);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1 -> {
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    ReminderIconKt.ReminderIcon(null, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default -> {
                Composer composer = (Composer) composerArg;
                PriroVelComposables.PriroVelEmptyMessage(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * kind is stored as given: 0 selects the placeholder image, 1 the reminder icon, and any other
     * value the empty message.
     */
    public ScreenContent(byte marker, int kind) {
        this.kind = kind;
    }

    // Always selects the personal goals content.
    public ScreenContent(int kind) {
        this.kind = 2;
    }
}
