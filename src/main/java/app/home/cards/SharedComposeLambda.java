/*
 * Packs six small Function2 bodies into one class, picked by kind. Kinds 0 and 4, and any other
 * unmatched kind, re-run a parameterless call (PainChartKt.PainChartLabel,
 * KitReturnSummaryKt.ReturnNoteText or PainAreasScreenKt.SubtitleText) with updateChangedFlags(1).
 * Kind 2 draws a themed text directly and kind 3 has no content, both gated by
 * Composer.shouldExecute. Kind 1 maps an Offset to a result value.
 */
package app.home.cards;

import app.compose.bridge.MaterialBridges;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.screen.ThemeLocals;
import app.typography.Typography;
import app.ui.resources.ScreenHelper;
import colors.AppColors;
import enrollment.painareas.PainAreasScreenKt;
import kitreturn.KitReturnSummaryKt;

/**
 * Kind 1 has a different contract from the others: it ignores firstArg and returns a value instead
 * of Unit.INSTANCE.
 */
public final class SharedComposeLambda implements Function2 {
    /**
     * Set once by either constructor; nothing limits it to the values the switch names.
     */
    public final int kind;

    public SharedComposeLambda(int kind) {
        this.kind = kind;
    }

    /**
     * Same as the one-argument form except that its first int is dropped.
     */
    public SharedComposeLambda(int ignored, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                PainChartKt.PainChartLabel(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                // secondArg is an Offset here, not an Integer. The result is either Boolean.FALSE
                // or whatever BK.e_2.c returns, so callers get mixed types.
                Offset selected = (Offset) secondArg;
                // An unspecified offset maps to false, any other to its [x, y] pair unpacked from the long.
                return (selected == null ? false : Offset.b(selected.a, 9205357640488583168L))
                        ? Boolean.FALSE : BK.e_2.c(new Float[]{Float.valueOf(Float.intBitsToFloat((int) (selected.a >> 32))), Float.valueOf(Float.intBitsToFloat((int) (selected.a & 0xffffffffL)))});
            case 2:
                Composer composer2 = (Composer) firstArg;
                // Unlike kinds 0 and 4 and the default, this branch unboxes secondArg into changed
                // and actually reads it.
                int changed = (Integer) secondArg;
                // The low two bits and bit 0 of changed feed shouldExecute. For example, changed 2
                // passes false and 0, while changed 3 passes true and 1.
                if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Looks up a string resource by its id through ScreenHelper, then reads
                    // typography and colors from the theme locals on the same composer.
                    String text = ScreenHelper.getStringResource(composer2, 2131964760);
                    TextStyle textStyle = ((Typography) composer2.consume(ThemeLocals.LocalTypography)).bodyLarge;
                    // Only the text, its color and the bodyLarge style get real values; the other
                    // slots receive null, 0, 0L or false.
                    MaterialBridges.Text(text, null, ((AppColors) composer2.consume(ThemeLocals.LocalColors)).textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer2, 0, 0, 65530);
                } else {
                    // When shouldExecute returns false, skipToGroupEnd skips the rest of the
                    // current group instead of emitting the text.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer3 = (Composer) firstArg;
                int changed2 = (Integer) secondArg;
                // Uses the same gate as kind 2 but has no body, so it either does nothing or skips
                // to the group end.
                if (!composer3.shouldExecute((changed2 & 3) != 2, changed2 & 1)) {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer4 = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                KitReturnSummaryKt.ReturnNoteText(composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any kind not matched above, negative values included, lands here.
            default:
                Composer composer5 = (Composer) firstArg;
                ((Integer) secondArg).getClass();
                PainAreasScreenKt.SubtitleText(composer5, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
