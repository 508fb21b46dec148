/*
 * A composable callback that dispatches on kind to four content functions, each taking two stored
 * objects. The stored key serves as change flags with bit 0 set in cases 0, 2 and 3. Case 1 passes
 * it as the first argument to the nav host screen instead.
 */
package app.callbacks2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

import androidx.compose.ui.text.b_2;
import navigation.NavController;
import app.navigation18.ActivityNavigationObserver;
import app.ui.flags.AnimatedNavHostScreen;
import app.compose.lambdas.HomeSections;
import app.home.viewmodel.HomeViewModel;
import app.ui.components4.AppVersionKt;


public final class ScreenWrapperContent implements Function2 {
    public final int kind;
    public final int key;
    public final Object first;
    public final Object second;

    /**
     * The kind parameter is ignored and kind is fixed at 1, so this instance always shows the
     * animated nav host screen.
     */
    public ScreenWrapperContent(int key, int kind, NavController navController, ActivityNavigationObserver activityNavigationObserver) {
        this.kind = 1;
        this.key = key;
        this.first = navController;
        this.second = activityNavigationObserver;
    }

    /**
     * Argument order is first, key, kind, second. The object types must match what the chosen kind
     * casts them to.
     */
    public ScreenWrapperContent(Object first, int key, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.key = key;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        switch (kind) {
            case 0:
                ((Integer) o2).intValue();
                InlineContentKt.renderInlineContent((b_2) first, (List) second, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(key | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) o2).intValue();
                // Here key is an ordinary argument, and the change flags are just 1.
                AnimatedNavHostScreen.show(key, (NavController) first, (ActivityNavigationObserver) second, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) o2).intValue();
                ((HomeSections) first).showModalDialogs((HomeViewModel) second, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(key | 1));
                return Unit.INSTANCE;
            default:
                ((Integer) o2).intValue();
                // Any kind other than 0, 1 or 2 lands here. First must be a Modifier and second a
                // String. The version text takes the flags as its first parameter.
                AppVersionKt.AppVersionText(RecomposeScopeImplKt.updateChangedFlags(key | 1), (Composer) o, (Modifier) first, (String) second);
                return Unit.INSTANCE;
        }
    }
}
