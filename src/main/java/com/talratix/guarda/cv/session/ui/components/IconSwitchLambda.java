/*
 * Dispatches on mode to one of three composables that take no captured data: a placeholder loader
 * coloured from the theme, a heart-rate graph preview, or a padded WearOS logo. Branch 0 and the
 * default branch check the incoming changed Integer and may skip. Branch 1 always calls through
 * with a forced mask.
 */
package com.talratix.guarda.cv.session.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import colors.AppColors;
import app.ui.dimens11.Dimens;
import app.heartrate.chart.HeartRateGraphKt;
import app.ui.image.PlaceholderLoaderKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.PaddingHelper;
import app.compose.screen.ThemeLocals;
import app.wearos.intro.SetupWearOSScreenKt;

public final class IconSwitchLambda implements Function2 {
    // selects the composable that invoke calls
    public final int mode;

    /**
     * Accepts any mode; values other than 0 and 1 fall through to the WearOS logo branch.
     */
    public IconSwitchLambda(byte b, int mode) {
        this.mode = mode;
    }

    /**
     * Always selects the heart-rate graph preview.
     */
    public IconSwitchLambda(int unused) {
        this.mode = 1;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) o1;
                int intValue = ((Integer) o2).intValue();
                // Skips only when the low two bits equal 0b10. For intValue 2, (2 & 3) == 2 gives
                // false and 2 & 1 is 0, so skipToGroupEnd runs; for intValue 3 the loader is
                // drawn.
                if (composer.shouldExecute((intValue & 0b11) != 0b10, intValue & 1)) {
                    // composer.consume reads the placeholder colour from the current composition,
                    // so this branch has to run inside one.
                    PlaceholderLoaderKt.PlaceholderLoader(
                            null,
                            null,
                            ((AppColors) composer.consume(ThemeLocals.colorsLocal)).placeholderColor,
                            0L,
                            null,
                            composer,
                            0,
                            0b11011
                    );
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) o1;
                ((Integer) o2).intValue();
                int mask1 = 1;
                int mask = RecomposeScopeImplKt.updateChangedFlags(mask1);
                HeartRateGraphKt.HeartRateGraphPreview(composer, mask);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o1;
                int intValue = ((Integer) o2).intValue();
                if (composer.shouldExecute((intValue & 0b11) != 0b10, intValue & 1)) {
                    Modifier baseModifier = Modifier.Companion.INSTANCE;
                    float side = Dimens.sizeThirtyTwo;
                    Modifier padded = PaddingHelper.paddingWithDefaults(baseModifier, side, 0.0f, 2);
                    // WearOsLogo gets a changed mask of 0, which tells it nothing about its
                    // argument, so it makes its own comparison.
                    SetupWearOSScreenKt.WearOsLogo(padded, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
