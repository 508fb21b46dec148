/*
 * A single Compose content lambda whose kind picks one of seven bodies: a title-style text, a
 * full-width body text, a badge icon, a painter-resource icon, a results footer, a width-filling
 * node with capped height and a fixed ratio, or a resource text. Kinds 0, 1, 3 and 5 honor the
 * changed mask and may skip. The other kinds always call their composable with a mask of 1.
 */
package app.exercise.result;


import app.compose.bridge.MaterialBridges;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.material3.L0_2;
import androidx.compose.material3.L3_2;
import androidx.compose.ui.text.TextStyle;


import enrollment.shipaddress.AddressFormKt;

import layout.AspectRatioModifier;

import app.typography.Typography;
import app.compose.screen.ThemeLocals;
import app.ui.resources.StringResourceHelper;
import app.ui.resources.IconPainterHelper;
import app.session.ui2.ExerciseHistoryResultsCard;
import app.ui.badge2.BadgeImageKt;
import app.signup.ScreenHelpersKt;
import textstyle.ImeOptions;
import streaks.StreaksDimens;
import colors.AppColors;
import permissions.MemberUnitPermissionsContent;
import permissions.TitleSpec;


public final class ScreenContentLambda implements Function2 {
    public final int kind;

    public ScreenContentLambda(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The low two bits of this mask drive skipping. With 2, (2 & 3) != 2 is false, so the
        // skipping cases run only if the composer is not skipping, and otherwise they call
        // skipToGroupEnd. With 0, 1 or 3 the body runs.
        int intValue = (Integer) obj2;
        switch (this.kind) {
            case 0:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    String title = StringResourceHelper.stringResource(composer, 2131967321);
                    // Text color and style are read from theme composition locals, so the title
                    // follows whichever theme is provided.
                    TextStyle textLayoutParams = ((Typography) composer.consume(ThemeLocals.LocalTypography)).titleLarge;
                    L3_2.b(title, null, ((AppColors) composer.consume(ThemeLocals.LocalColors)).textColor, 0L, null, 0L, null, new ImeOptions(3), 0L, 0, false, 0, 0, null, textLayoutParams, composer, 0, 0, 65018);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion.INSTANCE, 1.0f);
                    // Unlike case 0, the string resource id comes from the TitleSpec composition
                    // local rather than a constant.
                    String label = StringResourceHelper.stringResource(composer, ((TitleSpec) composer.consume(MemberUnitPermissionsContent.titleSpec)).textRes);
                    TextStyle textLayoutParams2 = ((Typography) composer.consume(ThemeLocals.LocalBodyTypography)).bodyLarge;
                    MaterialBridges.Text(label, modifier, ((AppColors) composer.consume(ThemeLocals.LocalColors)).textColor, 0L, null, null, null, 0L, null, new ImeOptions(3), 0L, 0, false, 0, 0, null, textLayoutParams2, composer, 48, 0, 65016);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                // This case, case 4 and the default take no changed bits from the caller; they
                // force a mask of 1 and leave skipping to the callee.
                BadgeImageKt.BadgeIcon(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    L0_2.a(IconPainterHelper.painterResource(2131231257, composer, 0), null, null, 0L, composer, 48, 12);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                ExerciseHistoryResultsCard.ResultsFooter(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 5:
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Width fills the parent, height is bounded between 0 and
                    // StreaksDimens.maxHeight, and the fixed ratio is applied last over those
                    // constraints.
                    ScreenHelpersKt.emitLayoutNode(composer, AspectRatioModifier.aspectRatio(1.6741072f, SizeKt.heightIn(SizeKt.fillMaxWidth(Modifier.Companion.INSTANCE, 1.0f), 0.0f, StreaksDimens.maxHeight, 1), false));
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                AddressFormKt.showResourceText(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    public ScreenContentLambda(int i, int i2) {
        // The first argument is ignored and only the second sets kind, so (5, 2) gives the badge
        // icon case.
        this.kind = i2;
    }
}
