package navigation;

import app.navigation18.NavRoute;
import app.navigation18.PageTransition;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Restart lambda that calls AnimatedNavHostDefaults again with the arguments captured at
 * construction.
 */
public final class ComposableRenderer implements Function2 {
    public final Modifier composer;
    public final NavHostController params;
    public final String title;
    public final NavRoute config;
    public final PageTransition model;
    public final Function1 content;
    public final int changed;
    public final int changedBits;

    public ComposableRenderer(Modifier composer, NavHostController params, String str, NavRoute navRoute, PageTransition pageTransition, Function1 function1, int i, int i2) {
        this.composer = composer;
        this.params = params;
        this.title = str;
        this.config = navRoute;
        this.model = pageTransition;
        this.content = function1;
        this.changed = i;
        this.changedBits = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer currentComposer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 of the stored changed value is always set before spreading. changedBits passes
        // through untouched.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        NavAnimationsKt.AnimatedNavHostDefaults(this.composer, this.params, this.title, this.config, this.model, this.content, currentComposer, updatedFlags, this.changedBits);
        return Unit.INSTANCE;
    }
}
