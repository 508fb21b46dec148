/*
 * Draws an icon whose painter is loaded from the stored resource id. It carries a fixed string
 * resource as its description and is tinted with iconTint from the AppColors theme local.
 */
package player.controls;


import app.compose.bridge.MaterialBridges;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.resources.IconPainterHelper;
import app.ui.resources.ScreenHelper;

import app.compose.screen.ThemeLocals;

import colors.AppColors;

public final class PlayerErrorContent implements Function2 {
    public final int messageSource;

    public PlayerErrorContent(int messageSource) {
        this.messageSource = messageSource;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        // The decision below reads only the two low bits. A value of 2 makes the first
        // shouldExecute argument false, while 0, 1 and 3 make it true. The second argument carries
        // bit 0 alone.
        int flags = (Integer) arg1;
        // Draws the icon unless the composer lets this group be skipped.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            int resId = this.messageSource;
            MaterialBridges.Icon(IconPainterHelper.loadPainter(resId, composer, 0), ScreenHelper.getStringResource(composer, 2131951773), null, ((AppColors) composer.consume(ThemeLocals.LocalAppColors)).iconTint, composer, 0, 4);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
