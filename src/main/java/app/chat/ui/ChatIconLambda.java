/*
 * Holds one of five small composable bodies, selected by classId. They are an extra-large
 * placeholder loader, a padded placeholder icon, a full-size placeholder image tinted with the
 * theme's primary color, a line of resource text, and, for any other id, the members screen. Cases
 * 0 to 3 check whether the composer may skip and draw only when needed. The default branch
 * re-enters MemberProgramScreen.members with forced flags. No data is captured, so instances with
 * the same classId behave identically.
 */
package app.chat.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.L3_2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.compose.screen.ThemeLocals;
import app.program.MemberProgramScreen;
import app.typography.Typography;
import app.ui.dimens11.Dimens;
import app.ui.image.PlaceholderIconKt;
import app.ui.image.PlaceholderImageKt;
import app.ui.image.PlaceholderLoaderKt;
import app.ui.image.PlaceholderSize;
import app.ui.resources.ScreenHelper;
import app.ui.spec.Defaults;
import colors.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import layout.PaddingHelper;

public final class ChatIconLambda implements Function2 {
    public final int classId;

    /**
     * The byte parameter only separates this overload from the int one and is not stored. The int
     * classId picks the branch.
     */
    public ChatIconLambda(byte unused, int classId) {
        this.classId = classId;
    }

    /**
     * Sets classId to 4 whatever id is. That value falls outside cases 0 to 3 and so selects the
     * default members branch.
     */
    public ChatIconLambda(int id) {
        this.classId = 4;
    }

    @Override
    public final Object invoke(Object obj, Object objX2) {
        switch (this.classId) {
            case 0: {
                final Composer composer = (Composer) obj;
                final int changed = (Integer) objX2;
                // The body runs unless the low two bits of changed equal 2 with the force bit
                // clear. For example, changed = 6 gives 6 & 3 = 2 and may skip. changed = 1 gives
                // 1 and runs.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    PlaceholderLoaderKt.PlaceholderLoader(null, PlaceholderSize.ExtraLarge.INSTANCE, 0L, 0L, null, composer, 0, 29);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Composer composer = (Composer) obj;
                final int changed = (Integer) objX2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The height is read from the static Defaults.defaultSpec instead of being
                    // consumed from the composer, unlike the DimensionSpec lookups in ActionLambda
                    // and ChatSwitchLambda.
                    final float trackWidth2 = Defaults.defaultSpec.trackWidth;
                    PlaceholderIconKt.PlaceholderIcon(PaddingHelper.padding(SizeKt.height(Modifier.Companion, trackWidth2), 0.0F, Dimens.sizeSixteen, 1), 0.0F, 0L, null, composer, 0, 14);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final Composer composer = (Composer) obj;
                final int changed = (Integer) objX2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Fills all available space. The tint is the primary color consumed from
                    // ThemeLocals.colors on each run, so it follows the active theme.
                    PlaceholderImageKt.PlaceholderImage(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), PlaceholderSize.ExtraLarge.INSTANCE, 0, null, ((AppColors) composer.consume(ThemeLocals.colors)).primary, 0L, composer, 6, 44);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final Composer composer = (Composer) obj;
                final int changed = (Integer) objX2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The text, the body style and the textPrimary color are all resolved from the
                    // composer when the body runs rather than captured at construction.
                    final String str = ScreenHelper.stringResource(composer, 2131961452);
                    final TextStyle textMedium = ((Typography) composer.consume(ThemeLocals.typography)).body;
                    L3_2.b(str, null, ((AppColors) composer.consume(ThemeLocals.colors)).textPrimary, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            textMedium, composer, 0, 0, 65530);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                final Composer composer = (Composer) obj;
                // No skip check here. members is re-entered with forced flags 1 every time this
                // instance is invoked.
                MemberProgramScreen.members(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
