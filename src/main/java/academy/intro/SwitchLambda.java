/*
 * Holds several small composable bodies behind one Function2, picked by switching_field and
 * needing no captured state. Cases 0 to 3 act as content that may skip when the runtime reports no
 * change. Cases 4 and 5 re-run a composable with only the force bit set. Any other value returns a
 * GridItemSpan of 1 instead of Unit.
 */
package academy.intro;


import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import runtime.CompositionLocalKey;

import app.ui.dimens6.Dimensions;

import app.ui.dimens6.SharedDefaults;

import app.ui.dimens11.Dimens;

import app.ui.image.PlaceholderImageKt;

import app.ui.image.PlaceholderSize;

import app.corner.RoundedCornerShapes;

import shimmer.ShimmerKt;

import motion2.Dp;

import app.home.cards.HomeCardKt;

import notifications5.NotificationsUiKt;

import app.slots.ui.ScheduleScreenKt;

import app.compose.lazy.GridItemSpan;


import layout.PaddingHelper;





public final class SwitchLambda implements Function2 {

    /**
     * Any value above 5 or below 0 reaches the default branch.
     */
    public final int switching_field;

    public SwitchLambda(int i) {
        this.switching_field = i;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.switching_field) {
            case 0: {
                Composer composer = (Composer)obj;
                int intValue = (Integer) obj2;
                // With intValue 2, (2 & 3) equals 2 and the composer may skip to the group end.
                // With 0, 1 or 3 the title is emitted.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Modifier modifier = PaddingHelper.padding(Modifier.Companion.instance, 0.0F, Dimens.spacingTinyAlias, 0.0F, Dimens.sizeSixteen, 5);
                    // The integer constant fills the position that ModifiedIconLambda fills from
                    // labelResId; the other two integers are 0.
                    IntroScreensKt.IntroTitle(2131967100, 0, 0, composer, modifier);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer composer = (Composer)obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    CompositionLocalKey localKey = SharedDefaults.cache;
                    // The Dimensions are read from the composition local twice. The first
                    // paddingVertical goes in as a float, the second wrapped as a Dp.
                    float paddingVertical1 = ((Dimensions) composer.consume(localKey)).paddingVertical;
                    float paddingVertical2 = ((Dimensions) composer.consume(localKey)).paddingVertical;
                    Dp startDp = new Dp(paddingVertical2);
                    ShimmerKt.shimmer(null, false, paddingVertical1, startDp, RoundedCornerShapes.defaultShape, composer, 0, 3);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 2: {
                Composer composer = (Composer)obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Fills the whole available size, since 1.0F is the full fraction.
                    PlaceholderImageKt.PlaceholderImage(SizeKt.fillMaxSize(Modifier.Companion, 1.0F), PlaceholderSize.Medium.instance, 0, null, 0L, 0L, composer, 6, 60);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 3: {
                Composer composer = (Composer)obj;
                int intValue = (Integer) obj2;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    HomeCardKt.Divider(composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 4: {
                Composer composer = (Composer)obj;
                ((Integer) obj2).intValue();
                NotificationsUiKt.LoadingPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 5:
                ((Integer) obj2).intValue();
                // Cases 4 and 5 unbox the Integer only to check its type, and pass
                // updateChangedFlags(1).
                ScheduleScreenKt.TitleText((Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            default:
                ((Integer) obj2).intValue();
                // Because this branch returns a span rather than Unit, the same class can serve
                // where a lazy grid expects a span of one cell.
                return new GridItemSpan(1);
        }
    }

    /**
     * The second argument selects the case, and the first is not stored.
     */
    public SwitchLambda(int switching_field, int i) {
        this.switching_field = i;
    }
}
