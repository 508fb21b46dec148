/*
 * Serves two composable bodies, chosen by which constructor was used. The (float, int, Modifier)
 * constructor sets mode 0, which replays DraggablePagerIndicatorKt.PagerIndicatorPadding. The
 * (float, SendbirdCustomMetaData) constructor sets mode 1, which passes O2_2.a a full-width
 * modifier, the theme's large radius, the surface color and a ShelfHeaderContent lambda built from
 * size and the metadata.
 */
package app.ui.components4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import colors.AppColors;
import composables.ComposableLambdaFactory;
import chat.sendbird.domain.SendbirdCustomMetaData;
import app.theme.shape.RoundedCornerShapes;
import app.blur.ShelfHeaderContent;
import app.compose.screen.ThemeLocals;
import androidx.compose.material.O2_2;


public final class ScreenComposable implements Function2 {
    public final int mode;
    public final float size;
    /**
     * Holds a Modifier in mode 0 and a SendbirdCustomMetaData in mode 1; the casts in invoke rely
     * on each constructor pairing the right value with its mode.
     */
    public final Object value;

    public ScreenComposable(float f, int i, Modifier modifier2) {
        this.mode = 0;
        this.value = modifier2;
        this.size = f;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i;
        switch (this.mode) {
            case 0:
                Modifier modifier2 = (Modifier) this.value;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                DraggablePagerIndicatorKt.PagerIndicatorPadding(this.size, RecomposeScopeImplKt.updateChangedFlags(1), composer, modifier2);
                return Unit.INSTANCE;
            default:
                SendbirdCustomMetaData sendbirdCustomMetaData = (SendbirdCustomMetaData) this.value;
                Composer composer2 = (Composer) obj;
                i = ((Number) obj2).intValue();
                // Skip check on the incoming flags: when their low two bits equal 2 (for example 2
                // or 6), no parameter is reported changed and the composer may skip; otherwise,
                // for example with 3, the body runs.
                if (composer2.shouldExecute((i & 3) != 2, i & 1)) {
                    Modifier fillWidth = SizeKt.fillMaxWidth(Modifier.Companion.INSTANCE, 1.0f);
                    float radius = ((RoundedCornerShapes) composer2.consume(ThemeLocals.LocalShapes)).radiusL;
                    long color = ((AppColors) composer2.consume(ThemeLocals.LocalColors)).surface;
                    O2_2.a(fillWidth, radius, color, 0L, 0.0f, ComposableLambdaFactory.create(-411642322, new ShelfHeaderContent(this.size, sendbirdCustomMetaData), composer2), composer2, 1572870, 56);
                } else {
                    // Even when skipping, the composer must move past this group so the
                    // composition stays aligned.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    public ScreenComposable(float f, SendbirdCustomMetaData sendbirdCustomMetaData) {
        this.mode = 1;
        this.size = f;
        this.value = sendbirdCustomMetaData;
    }
}
