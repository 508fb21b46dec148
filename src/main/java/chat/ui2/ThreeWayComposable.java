/*
 * Holds no data except caseIndex, which picks one of three fixed composable calls. Case 0 draws a
 * mini PlaceholderLoader, case 1 a TopNavigationHost with a default config, and any other index a
 * medium PlaceholderImage. Each branch takes the Composer and $changed word from its arguments and
 * runs only when shouldExecute allows. Theme values are read from composition locals at draw time.
 */
package chat.ui2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.screen.ThemeLocals;
import colors.AppColors;
import app.theme.shape.RoundedCornerShapes;
import app.topnav.TopNavigationComposables;
import app.ui.image.PlaceholderImageKt;
import app.ui.image.PlaceholderLoaderKt;
import app.ui.image.PlaceholderSize;
import ui.topnav.TopNavigationConfig;

public final class ThreeWayComposable implements Function2 {
    public final int caseIndex;

    public ThreeWayComposable(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.caseIndex) {
            case 0: {
                Composer $composer = (Composer) arg1;
                int $changed = (Integer) arg2;
                // Skips the content when nothing changed since the last composition.
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // AppColorsLocal is consumed twice, once for placeholderBase and once for
                    // placeholderHighlight. Both reads use the current theme, so a theme change
                    // reaches the loader on its next run.
                    PlaceholderLoaderKt.PlaceholderLoader(null, PlaceholderSize.Mini.INSTANCE, ((AppColors) $composer.consume(ThemeLocals.AppColorsLocal)).placeholderBase, ((AppColors) $composer.consume(ThemeLocals.AppColorsLocal)).placeholderHighlight, null, $composer, 0, 17);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer $composer = (Composer) arg1;
                int $changed = (Integer) arg2;
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // The default config takes its background from the current AppColors; the
                    // trailing ints on both calls are passed as fixed values.
                    TopNavigationComposables.TopNavigationHost(null, TopNavigationConfig.Factory.createDefault(false, ((AppColors) $composer.consume(ThemeLocals.AppColorsLocal)).background, null, 0.0f, null, false, 0L, null, $composer, 4093), null, null, null, null, null, $composer, 0, 125);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) arg1;
                int $changed = (Integer) arg2;
                if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
                    // The corner radius comes from ShapesLocal, not AppColorsLocal, so this branch
                    // reads only the shapes theme.
                    PlaceholderImageKt.PlaceholderImage(null, PlaceholderSize.Medium.INSTANCE, 0, ((RoundedCornerShapes) $composer.consume(ThemeLocals.ShapesLocal)).radiusS, 0L, 0L, $composer, 0, 53);
                } else {
                    $composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
