/*
 * Composable content that takes no arguments and is chosen by kind. Kind 0 fills the available
 * space with the theme background, kind 1 draws an indicator separator, and kind 2 shows labeled
 * content in the large title style. Any other kind shows a large placeholder loader. Only kind 1
 * ignores the incoming flags and always runs; the others skip when the caller reports no change.
 */
package app.workout3;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.RectangleShapeKt;
import app.compose.screen.ThemeLocals;
import app.styles.LabelStyles;
import colors.AppColors;
import app.typography.Typography;
import app.ui.components4.DraggablePagerIndicatorKt;
import app.ui.image.PlaceholderLoaderKt;
import app.ui.image.PlaceholderSize;
import app.ui.text.LabeledIconKt;
import background.Backgrounds;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.Boxes;

public final class IconContent implements Function2 {
    public final int kind;

    /**
     * The int becomes kind directly, so any value above 2, or below 0, selects the placeholder
     * branch.
     */
    public IconContent(byte b, int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The background color is read from the theme local during composition, so a
                    // theme change recomposes this box with the new color.
                    Boxes.box(Backgrounds.background(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), ((AppColors) composer.consume(ThemeLocals.appColors)).background, RectangleShapeKt.getRectangleShape()), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                // There is no skip check here: the flags hold only the force bit, so the separator
                // is redrawn on every invocation.
                DraggablePagerIndicatorKt.IndicatorSeparator(composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                int intValue3 = (Integer) obj2;
                if (composer3.shouldExecute((intValue3 & 3) != 2, intValue3 & 1)) {
                    // Every styling argument is left at a zero or null default except the label
                    // style and the text style, which is read from the theme typography.
                    LabeledIconKt.LabeledContent(null, null, null, LabelStyles.primary, 0.0f, 0L, 0L, 0.0f, 0.0f, null, 0L, null, 2131953590, 0L,
                            ((Typography) composer3.consume(ThemeLocals.typography)).titleLarge, 0.0f, false, composer3, 3072, 0, 110583);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer4 = (Composer) obj;
                int intValue4 = (Integer) obj2;
                if (composer4.shouldExecute((intValue4 & 3) != 2, intValue4 & 1)) {
                    // Draws a large placeholder tinted with the placeholder color read from the
                    // theme colors.
                    PlaceholderLoaderKt.PlaceholderLoader(null, PlaceholderSize.Large.INSTANCE, ((AppColors) composer4.consume(ThemeLocals.appColors)).placeholderColor, 0L, null, composer4, 0, 25);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The one-int constructor always yields kind 1, the separator, whatever value it is given.
     */
    public IconContent(int i) {
        this.kind = 1;
    }
}
