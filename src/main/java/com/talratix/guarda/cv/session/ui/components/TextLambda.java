/*
 * Renders one captured string in one of three ways, chosen by mode: a small title text with a
 * fixed colour, a full-fraction body text coloured from the theme, or an error banner. Modes 0 and
 * 1 read typography from composition locals, mode 1 also reads its colour there, and both may skip
 * when the incoming changed Integer reports no change. The default branch always calls ErrorBanner
 * with a forced mask.
 */
package com.talratix.guarda.cv.session.ui.components;

import app.compose.bridge.MaterialBridges;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.material3.L3_2;
import androidx.compose.ui.text.TextStyle;
import colors.AppColors;
import app.ui.dimens11.Dimens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.PaddingHelper;
import app.wearable.pairing.WearablePairingScreen;
import app.compose.screen.ThemeLocals;
import app.typography.Typography;

public final class TextLambda implements Function2 {
    // selects the composable that invoke calls
    public final int mode;
    public final String text;

    /**
     * Always selects the error banner branch; the int is not stored.
     */
    public TextLambda(String text, int unused) {
        this.mode = 2;
        this.text = text;
    }

    /**
     * The byte is not stored; it only gives this constructor a signature distinct from (String,
     * int). Modes other than 0 and 1 reach the error banner.
     */
    public TextLambda(String text, int mode, byte ignored) {
        this.mode = mode;
        this.text = text;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) o1;
                int intValue = ((Integer) o2).intValue();
                // For intValue 2 the check fails, since (2 & 3) == 2 and 2 & 1 == 0, and the text
                // is skipped; any value whose low bits differ from 0b10 draws it.
                if (composer.shouldExecute((intValue & 0b11) != 0b10, intValue & 1)) {
                    float n = Dimens.sizeTwelve;
                    float p = Dimens.sizeFour;
                    Modifier paddingModifier = PaddingHelper.padding(Modifier.Companion.INSTANCE, n, p);
                    // Reads typographyLocal, while case 1 reads typographyLocalAlt, so the two
                    // branches can pick up different typography sets.
                    TextStyle textStyle = ((Typography) composer.consume(ThemeLocals.typographyLocal)).titleSmall;
                    // The color is fixed from Color, while case 1 reads it from the theme
                    // colors.
                    long textColor = Color.color;
                    L3_2.b(text, paddingModifier, textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 0b110000000, 0, 65528);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) o1;
                int intValue = ((Integer) o2).intValue();
                if (composer.shouldExecute((intValue & 0b11) != 0b10, intValue & 1)) {
                    // The size is applied first and the padding after, so swapping these two calls
                    // changes the order of the modifier chain.
                    Modifier m = SizeKt.fillFraction(Modifier.Companion.INSTANCE, 1.0f);

                    float horizontal = Dimens.sizeSixteen;
                    float vertical = Dimens.sizeTwelve;

                    Modifier m2 = PaddingHelper.padding(m, horizontal, vertical);
                    TextStyle params = ((Typography) composer.consume(ThemeLocals.typographyLocalAlt)).bodyLarge;
                    long color = ((AppColors) composer.consume(ThemeLocals.colorsLocal)).textColor;
                    MaterialBridges.Text(text, m2, color, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, params, composer, 0, 0, 65528);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o1;
                ((Integer) o2).intValue();

                // Unlike cases 0 and 1, there is no skip check here; ErrorBanner is called with
                // bit 0 forced on every invoke.
                int mask1 = RecomposeScopeImplKt.updateChangedFlags(1);
                WearablePairingScreen.ErrorBanner(text, composer, mask1);
                return Unit.INSTANCE;
            }
        }
    }
}
