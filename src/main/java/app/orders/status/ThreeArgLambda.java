/*
 * Renders one of three composables from three captured objects, chosen by kind, when called as a
 * Function2 of Composer and Integer: a status card, a content card, or the app navigation host.
 * Every branch only type-checks the Integer and passes fixed flags with the lowest bit set, so no
 * branch skips on its own. The constructor's casts depend on kind, so arguments must be given in
 * the order the chosen branch reads them.
 */
package app.orders.status;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import android.content.Context;

import app.content.ContentItem;
import app.content.ui.ContentCardKt;

import app.navigation18.ActivityNavigationObserver;
import app.navigation2.AppNavHostKt;

import app.orders.model.StatusInfo;

import kotlin.jvm.functions.Function0;

public final class ThreeArgLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * kind comes from the last int; the int before it is not stored.
     */
    public ThreeArgLambda(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Modifier modifier = (Modifier) this.first;
                String title = (String) this.second;
                StatusInfo statusInfo = (StatusInfo) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The status card gets its modifier, title and status info in the order they were
                // captured.
                StatusCardKt.StatusCard(modifier, title, statusInfo, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                Modifier modifier2 = (Modifier) this.first;
                ContentItem item = (ContentItem) this.second;
                // The click callback is handed over as captured and is not wrapped or remembered
                // here.
                Function0 onClick = (Function0) this.third;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                ContentCardKt.ContentCard(modifier2, item, onClick, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            // Any kind other than 0 and 1 builds the navigation host; first must be a Context, or
            // the cast throws.
            default:
                Context context = (Context) this.first;
                i5.J_2 navController = (i5.J_2) this.second;
                ActivityNavigationObserver navigationObserver = (ActivityNavigationObserver) this.third;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                // The context, nav controller and navigation observer captured at construction are
                // passed through on every call.
                AppNavHostKt.AppNavHost(context, navController, navigationObserver, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
