package navigation;

import app.navigation18.NavRoute;
import app.navigation18.PageTransition;
import ui.common.PermissionEffects;
import function.Function1;
import function.Function2;
import navgraph.NavController;
import results.Unit;
import runtime.Composer;
import uimodifier.Modifier2;

/**
 * Restart lambda that calls AnimatedNavHostDefaults again with the arguments captured at
 * construction.
 */
public final class ComposableRenderer implements Function2 {
    public final Modifier2 composer;
    public final NavController params;
    public final String title;
    public final NavRoute config;
    public final PageTransition model;
    public final Function1 content;
    public final int changed;
    public final int changedBits;

    public ComposableRenderer(Modifier2 composer, NavController params, String str, NavRoute navRoute, PageTransition pageTransition, Function1 function1, int i, int i2) {
        this.composer = composer;
        this.params = params;
        this.title = str;
        this.config = navRoute;
        this.model = pageTransition;
        this.content = function1;
        this.changed = i;
        this.changedBits = i2;
    }

    @Override // function.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer currentComposer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the stored changed value is always set before spreading. changedBits passes
        // through untouched.
        int updatedFlags = PermissionEffects.spreadBits(this.changed | 1);
        NavAnimationsKt.AnimatedNavHostDefaults(this.composer, this.params, this.title, this.config, this.model, this.content, currentComposer, updatedFlags, this.changedBits);
        return Unit.INSTANCE;
    }
}
