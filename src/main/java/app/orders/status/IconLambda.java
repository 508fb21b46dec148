/*
 * Renders small icon, image and subtitle composables, or accepts a pair of Booleans, depending on
 * kind, behind one Function2 type. Kinds 0 and 1 use the Integer as changed flags and can skip
 * their body, kind 2 only type-checks it, and the default branch takes two Booleans and does
 * nothing with them. Which constructor is used decides how kind is set.
 */
package app.orders.status;

import androidx.compose.ui.res.PainterResources_androidKt;
import app.compose.bridge.FoundationLayoutBridges;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.L0_2;

import app.compose.screen.ThemeLocals;

import app.ui.compose10.AcademyComposables;

import app.ui.dimens11.Dimens;

import app.ui.image.PlaceholderImageKt;
import app.ui.image.PlaceholderSize;

import app.ui.sizes.IconSizes;

import colors.AppColors;

import t0.q0_2;

public final class IconLambda implements Function2 {
    public final int kind;

    public IconLambda(int i) {
        // Whatever i is, this constructor sets kind to 2, the subtitle branch.
        this.kind = 2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // When the low two bits are exactly 2 the body may be skipped; for example 0, 1 or
                // 3 always draw.
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    float paddingStart = Dimens.sizeEight;
                    // Builds the modifier from q0_2.j with sizeEight as its first size and zeros
                    // for the rest, then sizes it to IconSizes.regular.
                    Modifier iconModifier = FoundationLayoutBridges.size(q0_2.j(Modifier.Companion, paddingStart, 0.0f, 0.0f, 0.0f, 14), IconSizes.regular);
                    // The tint is read from the theme's LocalAppColors on each composition, so it
                    // follows the current color scheme; no content description is given.
                    L0_2.a(PainterResources_androidKt.painterResource(2131231305, composer, 0), null, iconModifier, ((AppColors) composer.consume(ThemeLocals.LocalAppColors)).iconSecondary, composer, 48, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // The placeholder fills all space its parent allows and uses the Large size.
                    PlaceholderImageKt.PlaceholderImage(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), PlaceholderSize.Large.INSTANCE, 0, null, 0L, 0L, composer2, 6, 60);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Only fixed flags are passed; no state is captured for this branch.
                AcademyComposables.AnnotatedSubtitle(composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                // Both arguments must be Booleans, or the casts throw; their values are then
                // dropped and only Unit is returned.
                Boolean value = (Boolean) obj;
                ((Boolean) obj2).booleanValue();
                return Unit.INSTANCE;
        }
    }

    /**
     * The byte only tells this overload apart from the single-int constructor, whose kind is
     * fixed; here kind is taken from i.
     */
    public IconLambda(byte b, int i) {
        this.kind = i;
    }
}
