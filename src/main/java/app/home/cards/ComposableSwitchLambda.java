/*
 * Bundles six two-argument functions selected by caseIndex: a placeholder image, an icon, a
 * two-element list built from a range and a scope, a streak placeholder, density resolution, and a
 * counter that adds one. Each case casts its arguments to its own types, so the caseIndex and the
 * argument types must match. Only cases 0 and 1 check the changed mask to decide whether to skip.
 */
package app.home.cards;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Density;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.compose.screen.ThemeLocals;
import app.theme.shape.RoundedCornerShapes;
import app.ui.image.PlaceholderImageKt;
import app.ui.image.PlaceholderSize;
import app.ui.resources.IconPainterHelper;
import app.ui.state2.LayoutDirection2;
import collections.ListUtils;
import coroutines.CoroutineContext;
import density.DensityDependent;
import graphics.IconComponent;
import streaks.ui.StreakActivationView;

public final class ComposableSwitchLambda implements Function2 {
    public final int caseIndex;

    public ComposableSwitchLambda(byte marker, int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Fixes caseIndex at 3, the ActivationPlaceholder case.
     */
    public ComposableSwitchLambda(int changed) {
        this.caseIndex = 3;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.caseIndex) {
            case 0: {
                Composer composer = (Composer)object;
                int changed = (Integer)object2;
                // Uses the same skip rule as the other composable cases: when changed & 3 equals
                // 2, false is passed and the composer may take the skipToGroupEnd path.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The corner radius comes from the theme's localShapes each time this runs.
                    PlaceholderImageKt.PlaceholderImage(null, PlaceholderSize.Small.INSTANCE, 0, ((RoundedCornerShapes)composer.consume(ThemeLocals.localShapes)).radiusS, 0L, 0L, composer, 0, 53);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)object;
                int changed = (Integer)object2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    IconComponent.image(IconPainterHelper.painter(2131231233, composer, 0), null, null, null, androidx.compose.ui.layout.j_2.a_2.e, 0.0f, null, composer, 24624, 108);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                LayoutDirection2 scope = (LayoutDirection2)object;
                androidx.compose.ui.text.i_2.b_2 range = (androidx.compose.ui.text.i_2.b_2)object2;
                return ListUtils.listOf(new Object[]{range.a, androidx.compose.ui.text.E_2.a(range.b, androidx.compose.ui.text.E_2.j, scope)});
            }
            case 3: {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                StreakActivationView.ActivationPlaceholder(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                // This case has no composer. The first argument must be a DensityDependent and the
                // second a Density.
                return ((DensityDependent)object).resolve((Density)object2);
            }
        }
        // Fallback for caseIndex 5 or any value outside 0 to 4. The key is cast but ignored, and
        // the result is the count plus one, so a count of 4 gives 5.
        int count = (Integer)object;
        CoroutineContext.Key key = (CoroutineContext.Key)object2;
        return count + 1;
    }
}
