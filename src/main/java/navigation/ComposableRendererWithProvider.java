/*
 * Stores the arguments of one AnimatedNavHost call and replays them with the composer passed to
 * invoke; here the animation comes from a Function0 rather than a PageTransition. The int given to
 * invoke is read but ignored; only the stored changed value, with bit 0 set, and the stored
 * defaults mask reach the call.
 */
package navigation;

import app.navigation18.NavRoute;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ComposableRendererWithProvider implements Function2 {
    public final Modifier modifier;
    public final NavHostController navController;
    public final String startDestination;
    public final NavRoute route;
    /**
     * Forwarded as is; this class never calls it.
     */
    public final Function0 animation;
    public final Function1 builder;
    /**
     * For example a stored 6 becomes 7 before updateChangedFlags.
     */
    public final int changed;
    /**
     * Passed in the last position, after the updated flags.
     */
    public final int defaults;

    public ComposableRendererWithProvider(Modifier modifier, NavHostController navController, String startDestination, NavRoute route, Function0 animation, Function1 builder, int changed, int defaults) {
        this.modifier = modifier;
        this.navController = navController;
        this.startDestination = startDestination;
        this.route = route;
        this.animation = animation;
        this.builder = builder;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer currentComposer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the stored changed value is always set before spreading. The defaults mask passes
        // through untouched.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        NavAnimationsKt.AnimatedNavHost(this.modifier, this.navController, this.startDestination, this.route, this.animation, this.builder, currentComposer, updatedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
