package navigation;

import app.navigation18.NavRoute;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Restart lambda that calls NavHostContent again with the captured arguments. There is only one
 * flag word here.
 */
public final class ComposableRendererWithSlots implements Function2 {
    public final Modifier composer;
    public final NavHostController params;
    public final String title;
    public final NavRoute config;
    public final Function1 header;
    public final Function1 body;
    public final Function1 footer;
    public final Function1 overlay;
    public final Function1 sheet;
    public final int changed;

    public ComposableRendererWithSlots(Modifier composer, NavHostController params, String str, NavRoute navRoute, Function1 function1, Function1 function12, Function1 function13, Function1 function14, Function1 function15, int i) {
        this.composer = composer;
        this.params = params;
        this.title = str;
        this.config = navRoute;
        this.header = function1;
        this.body = function12;
        this.footer = function13;
        this.overlay = function14;
        this.sheet = function15;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer currentComposer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The slots go by position as header, body, footer, overlay, sheet, so reordering swaps
        // content.
        NavHostContentKt.NavHostWrapper(this.composer, this.params, this.title, this.config, this.header, this.body, this.footer, this.overlay, this.sheet, currentComposer, updatedFlags);
        return Unit.INSTANCE;
    }
}
