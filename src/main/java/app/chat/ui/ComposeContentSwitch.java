/*
 * Maps an integer case id to one of seven small composable bodies, so one Function2 class can
 * serve as many (Composer, Integer) content lambdas. The id is fixed when the object is built and
 * read on each invoke, which switches on it and returns Unit. Cases 0 and 1 call their target with
 * flags built from 1 and do not use the incoming integer. Cases 2 to 5 and the default treat the
 * integer as change flags and either emit their content or tell the composer to skip.
 */
package app.chat.ui;

import app.compose.bridge.MaterialBridges;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.e_2;

import app.compose.screen.ThemeLocals;
import app.game.components.IntroComponentsKt;
import app.ui.dimens6.Paddings;
import app.ui.resources.ScreenHelper;
import app.typography.Typography;
import background.BackgroundKt;
import dimens.Sizes;
import kitreturn.KitReturnComponentsKt;
import layout.PaddingHelper;
import shimmer.ShimmerKt;
import motion2.Dp;
import app.ui.image.PlaceholderLoaderKt;
import app.ui.image.PlaceholderSize;
import app.corner.RoundedCornerShapes;
import colors.AppColors;

public final class ComposeContentSwitch implements Function2 {
    /**
     * Chooses the branch in invoke. Values 0 to 5 have their own case, and any other value,
     * negative ones included, falls to the default small placeholder loader.
     */
    public final int classId;

    public ComposeContentSwitch(int i) {
        this.classId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Holds a colour read from the theme and is reused by cases 2 and 4.
        long j;
        switch (this.classId) {
            case 0:
                // The incoming flags are only cast to Integer, which throws ClassCastException for
                // any other type; their value is not used in this case.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Passes flags built from 1, with bit 0 set, in place of the caller's value.
                WizardScreenKt.LoadingIndicator(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                IntroComponentsKt.infoLabel(composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // shouldRun gets bit 0 and whether the low two bits differ from 2. For example,
                // flags 2 give 0 and false, while flags 3 give 1 and true.
                if (composer3.shouldRun(intValue & 1, (intValue & 3) != 2)) {
                    j = ((AppColors) composer3.read(ThemeLocals.colors)).surfaceColor;
                    // The same theme surface colour is used as the modifier background and as the
                    // loader colour. The trailing 0 and 24 are passed to the loader as given.
                    PlaceholderLoaderKt.PlaceholderLoader(PaddingHelper.padding(BackgroundKt.background(Modifier.Companion.INSTANCE, j, e_2.a), Paddings.content), PlaceholderSize.ExtraLarge.INSTANCE, ((AppColors) composer3.read(ThemeLocals.colors)).surfaceColor, 0L, null, composer3, 0, 24);
                } else {
                    composer3.skip();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer4.shouldRun(intValue2 & 1, (intValue2 & 3) != 2)) {
                    KitReturnComponentsKt.KitReturnDivider(composer4, 0);
                } else {
                    composer4.skip();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer5.shouldRun(intValue3 & 1, (intValue3 & 3) != 2)) {
                    // The label is looked up by resource id through the composer each time the
                    // body runs.
                    String stringResource = ScreenHelper.getStringResource(composer5, 2131965057);
                    TextStyle textLayoutParams = ((Typography) composer5.read(ThemeLocals.typography)).bodyMedium;
                    j = ((AppColors) composer5.read(ThemeLocals.colors)).textColor;
                    // Only the string, the colour and the bodyMedium style are set. The other
                    // arguments are left at zero, null or false, and 65530 is passed as given.
                    MaterialBridges.Text(stringResource, null, j, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textLayoutParams, composer5, 0, 0, 65530);
                } else {
                    composer5.skip();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer6.shouldRun(intValue4 & 1, (intValue4 & 3) != 2)) {
                    // The same medium size is passed both as a raw float and wrapped in a Dp. The
                    // 3456 and 3 are passed as given.
                    float f = Sizes.medium;
                    ShimmerKt.shimmer(null, false, f, new Dp(f), RoundedCornerShapes.defaultShape, composer6, 3456, 3);
                } else {
                    composer6.skip();
                }
                return Unit.INSTANCE;
            default:
                Composer composer7 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composer7.shouldRun(intValue5 & 1, (intValue5 & 3) != 2)) {
                    // Small loader with every other argument left null or 0, and 29 passed as
                    // given.
                    PlaceholderLoaderKt.PlaceholderLoader(null, PlaceholderSize.Small.INSTANCE, 0L, 0L, null, composer7, 0, 29);
                } else {
                    composer7.skip();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor keeps only its second argument as the case id.
     */
    public ComposeContentSwitch(int i, int i2) {
        this.classId = i2;
    }
}
