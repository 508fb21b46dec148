package app.orders.status;

import androidx.compose.material3.L0_2;

import app.compose.screen.ThemeLocals;

import app.ui.compose10.AcademyComposables;

import app.ui.dimens11.Dimens;

import app.ui.image.PlaceholderImageKt;
import app.ui.image.PlaceholderSize;

import app.ui.sizes.IconSizes;

import app.ui.theme.AppColors;

import t0.E0_2;
import t0.q0_2;

/**
 * Two-argument content lambda chosen by kind. The default kind takes two Booleans and only unboxes
 * the second.
 */
public final class IconLambda implements iK.o {
    public final int kind;

    /**
     * This constructor always sets kind 2, whatever int is passed.
     */
    public IconLambda(int i) {
        this.kind = 2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                S0.o composer = (S0.o) obj;
                int intValue = (Integer) obj2;
                // Draws only when r() accepts. The second flag is false exactly when the low two
                // bits are 2, so 2 and 6 give false and 3 gives true.
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    float paddingStart = Dimens.sizeEight;
                    // Only the start padding uses sizeEight. The other three paddings are zero.
                    h1.k_2 iconModifier = E0_2.n(q0_2.j(h1.k_2.a_2.a, paddingStart, 0.0f, 0.0f, 0.0f, 14), IconSizes.regular);
                    L0_2.a(J1.d_2.a(2131231305, composer, 0), null, iconModifier, ((AppColors) composer.N(ThemeLocals.LocalAppColors)).iconSecondary, composer, 48, 0);
                } else {
                    composer.H();
                }
                return SJ.F_2.a;
            case 1:
                S0.o composer2 = (S0.o) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.r(intValue2 & 1, (intValue2 & 3) != 2)) {
                    PlaceholderImageKt.PlaceholderImage(E0_2.c, PlaceholderSize.Large.INSTANCE, 0, null, 0L, 0L, composer2, 6, 60);
                } else {
                    composer2.H();
                }
                return SJ.F_2.a;
            case 2:
                S0.o composer3 = (S0.o) obj;
                ((Integer) obj2).getClass();
                AcademyComposables.AnnotatedSubtitle(composer3, Bp.h_2.j(1));
                return SJ.F_2.a;
            default:
                // A null second argument throws NullPointerException when it is unboxed.
                Boolean value = (Boolean) obj;
                ((Boolean) obj2).booleanValue();
                return SJ.F_2.a;
        }
    }

    /**
     * The byte only tells this constructor apart from the int-only one. Here kind comes from i.
     */
    public IconLambda(byte b, int i) {
        this.kind = i;
    }
}
