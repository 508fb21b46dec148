/*
 * Holds five small Function2 bodies selected by caseIndex: a shimmer, an empty composable body, a
 * permission banner, a two-element list builder and a direction-dependent integer. Cases 0 and 1
 * honour the composer's skip check, while case 2 only type-checks the mask and passes
 * updateChangedFlags(1).
 */
package login.clientselection;




import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import shimmer.ShimmerKt;

import singletons.ComposableSingletons;


import app.routines.ui.RoutinesSettingsComposables;

import androidx.compose.ui.text.E_2;
import androidx.compose.ui.unit.LayoutDirection;

import app.ui.state2.LayoutDirection2;

import collections.ListUtils;

public final class UtilityLambda implements Function2 {
    public final int caseIndex;

    /**
     * The byte is ignored; i becomes caseIndex.
     */
    public UtilityLambda(byte b, int i) {
        this.caseIndex = i;
    }

    /**
     * Ignores its argument and always selects case 2, the permission banner.
     */
    public UtilityLambda(int i) {
        this.caseIndex = 2;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    ShimmerKt.shimmer(null, false, ComposableSingletons.content, null, null, composer, 384, 27);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // This branch only performs the skip check, so it renders nothing either way.
                if (!composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                RoutinesSettingsComposables.PermissionBanner(composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                // The list holds the pair's field a first, then the result of E_2.a applied to
                // field b and the given direction.
                Object[] values = new Object[2];
                LayoutDirection2 layoutDirection2 = (LayoutDirection2) obj;
                androidx.compose.ui.text.i_2.a_2 range = (androidx.compose.ui.text.i_2.a_2) obj2;
                values[0] = range.a;
                values[1] = E_2.a(range.b, E_2.j, layoutDirection2);
                return ListUtils.listOf(values);
            default:
                // Computes (1 + s) * (n / 2), with s = -1 for Ltr and 1 otherwise. For n = 100
                // that is 0 for Ltr and 100 for any other direction; an odd n such as 7 gives (1 +
                // 1) * 3.5 = 7.
                return Integer.valueOf(Math.round((1 + ((LayoutDirection) obj2 != LayoutDirection.Ltr ? 1.0f : -1.0f)) * (((Integer) obj).intValue() / 2.0f)));
        }
    }
}
