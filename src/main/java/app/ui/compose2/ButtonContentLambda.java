package app.ui.compose2;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.dashboard.callbacks.HomeScreenKt;
import app.ui.screens3.ToolbarComponents;


import kotlin.jvm.functions.Function0;

/**
 * Composable lambda: type 0 renders a toolbar with the click callback, otherwise
 * {@link HomeScreenKt#pairInfoContent}.
 */
public final class ButtonContentLambda implements Function2 {
    public final Function0 onClick;
    public final int type;

    public ButtonContentLambda(int __method, Function0 onClick) {
        type = __method;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer inflater = (Composer) composer;
        // changed is unboxed as Integer, so a null value throws before any branch runs.
        int context = (Integer) changed;

        switch (type) {
            case 0:
                // Bit 0, and whether the low two bits equal 2, decide between rendering and
                // inflater.skipToGroupEnd(). Both branches use this same test.
                if (inflater.shouldExecute((context & 3) != 2, (context & 1))) {
                    ToolbarComponents.Toolbar(t0.m0_2.f(Modifier.Companion), 2131231198, false, 0L, 0L, 0L, 0.0F, 0.0F, null, onClick, null, null, inflater, 0, 0, 3580);
                } else {
                    inflater.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (inflater.shouldExecute((context & 3) != 2, (context & 1))) {
                    // onClick goes straight through, so a null callback reaches pairInfoContent
                    // unchanged.
                    HomeScreenKt.pairInfoContent(onClick, inflater, 0);
                } else {
                    inflater.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

}
