package app.home.cards;

import androidx.compose.material.n3_2;
import app.compose.screen.ThemeLocals;
import app.typography.Typography;
import app.ui.resources.ScreenHelper;
import colors.AppColors;
import enrollment.painareas.PainAreasScreenKt;
import kitreturn.KitReturnSummaryKt;

/**
 * Kind 1 has a different contract from the others: it ignores firstArg and returns a value instead
 * of SJ.F_2.a.
 */
public final class SharedComposeLambda implements iK.o {
    public final int kind;

    public SharedComposeLambda(int kind) {
        this.kind = kind;
    }

    /**
     * The first int is ignored; both constructors keep only kind.
     */
    public SharedComposeLambda(int ignored, int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object firstArg, Object secondArg) {
        switch (this.kind) {
            case 0:
                S0.o composer = (S0.o) firstArg;
                ((Integer) secondArg).getClass();
                PainChartKt.PainChartLabel(composer, Bp.h_2.j(1));
                return SJ.F_2.a;
            case 1:
                // secondArg is an m1.c_2 here, not an Integer. The result is either Boolean.FALSE
                // or whatever BK.e_2.c returns, so callers get mixed types.
                m1.c_2 selected = (m1.c_2) secondArg;
                // An unspecified offset maps to false, any other to its [x, y] pair unpacked from the long.
                return (selected == null ? false : m1.c_2.b(selected.a, 9205357640488583168L))
                        ? Boolean.FALSE : BK.e_2.c(new Float[]{Float.valueOf(Float.intBitsToFloat((int) (selected.a >> 32))), Float.valueOf(Float.intBitsToFloat((int) (selected.a & 0xffffffffL)))});
            case 2:
                S0.o composer2 = (S0.o) firstArg;
                int changed = (Integer) secondArg;
                // The second argument is true unless the low two bits equal 2: changed 2 gives
                // false, 3 gives true. When r returns false, H runs and no text is emitted.
                if (composer2.r(changed & 1, (changed & 3) != 2)) {
                    String text = ScreenHelper.getStringResource(composer2, 2131964760);
                    androidx.compose.ui.text.S_2 textStyle = ((Typography) composer2.N(ThemeLocals.LocalTypography)).bodyLarge;
                    n3_2.b(text, null, ((AppColors) composer2.N(ThemeLocals.LocalColors)).textColor, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer2, 0, 0, 65530);
                } else {
                    composer2.H();
                }
                return SJ.F_2.a;
            case 3:
                S0.o composer3 = (S0.o) firstArg;
                int changed2 = (Integer) secondArg;
                // This kind emits no content whichever branch runs.
                if (!composer3.r(changed2 & 1, (changed2 & 3) != 2)) {
                    composer3.H();
                }
                return SJ.F_2.a;
            case 4:
                S0.o composer4 = (S0.o) firstArg;
                ((Integer) secondArg).getClass();
                KitReturnSummaryKt.ReturnNoteText(composer4, Bp.h_2.j(1));
                return SJ.F_2.a;
            default:
                S0.o composer5 = (S0.o) firstArg;
                ((Integer) secondArg).getClass();
                PainAreasScreenKt.SubtitleText(composer5, Bp.h_2.j(1));
                return SJ.F_2.a;
        }
    }
}
