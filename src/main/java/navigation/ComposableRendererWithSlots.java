/*
 * Stores the arguments of one NavHostWrapper call, including four transition functions and a graph
 * builder, and replays them with the composer passed to invoke. The int given to invoke is read
 * but ignored. Unlike the other renderers, no defaults mask is kept, so the call ends with the
 * updated changed flags.
 */
package navigation;

import app.navigation18.NavRoute;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class ComposableRendererWithSlots implements Function2 {
    public final Modifier modifier;
    public final NavHostController navController;
    public final String startDestination;
    public final NavRoute route;
    /**
     * The four transition functions are only forwarded, never called here.
     */
    public final Function1 enterTransition;
    public final Function1 exitTransition;
    public final Function1 popEnterTransition;
    public final Function1 popExitTransition;
    public final Function1 builder;
    /**
     * The only source of the flags passed on; for example a stored 0 becomes 1 before
     * updateChangedFlags.
     */
    public final int changed;

    public ComposableRendererWithSlots(Modifier modifier, NavHostController navController, String startDestination, NavRoute route, Function1 enterTransition, Function1 exitTransition, Function1 popEnterTransition, Function1 popExitTransition, Function1 builder, int changed) {
        this.modifier = modifier;
        this.navController = navController;
        this.startDestination = startDestination;
        this.route = route;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.popEnterTransition = popEnterTransition;
        this.popExitTransition = popExitTransition;
        this.builder = builder;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer currentComposer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is forced on, so a stored 2 is spread as 3.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The four transitions and the graph builder go by position, so reordering swaps
        // them.
        NavHostContentKt.NavHostWrapper(this.modifier, this.navController, this.startDestination, this.route, this.enterTransition, this.exitTransition, this.popEnterTransition, this.popExitTransition, this.builder, currentComposer, updatedFlags);
        return Unit.INSTANCE;
    }
}
