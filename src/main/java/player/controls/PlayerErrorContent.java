package player.controls;

import SJ.F_2;

import androidx.compose.material.J0_2;

import app.ui.resources.IconPainterHelper;
import app.ui.resources.ScreenHelper;

import app.compose.screen.ThemeLocals;

import theme.AppColors;

public final class PlayerErrorContent implements iK.o {
    public final int messageSource;

    public PlayerErrorContent(int messageSource) {
        this.messageSource = messageSource;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        S0.o composer = (S0.o) arg0;
        // Unboxing a null arg1 here throws NullPointerException.
        int flags = (Integer) arg1;
        // Draws the icon unless the composer lets this group be skipped.
        if (composer.r(flags & 1, (flags & 3) != 2)) {
            int resId = this.messageSource;
            // messageSource is used directly as the painter's resource id. The tint is read from
            // the theme's app colors on every call.
            J0_2.a(IconPainterHelper.loadPainter(resId, composer, 0), ScreenHelper.getStringResource(composer, 2131951773), null, ((AppColors) composer.N(ThemeLocals.LocalAppColors)).iconTint, composer, 0, 4);
        } else {
            composer.H();
        }
        return F_2.a;
    }
}
