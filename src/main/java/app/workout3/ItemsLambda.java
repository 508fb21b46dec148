package app.workout3;

import java.util.List;
import kotlin.jvm.functions.Function0;
import ui.common.PermissionEffects;

/**
 * Forwards to weightedLabelRow with flags always spreadBits(1); the trailing constructor int is
 * not stored.
 */
public final class ItemsLambda implements iK.o {
    public final h1.k_2 modifier;
    public final boolean style;
    public final boolean options;
    public final List items;
    public final String text;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final iK.k_2 handler;

    /**
     * The four Function0 actions share a type, as do the two booleans, so passing them in another
     * order compiles but swaps behaviour. items is passed on as given.
     */
    public ItemsLambda(h1.k_2 modifier, boolean style, boolean options, List items, String text, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, iK.k_2 handler, int unused) {
        this.modifier = modifier;
        this.style = style;
        this.options = options;
        this.items = items;
        this.text = text;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        int flags = PermissionEffects.spreadBits(1);
        WorkoutComposables.weightedLabelRow(this.modifier, this.style, this.options, this.items, this.text, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.handler, composer, flags);
        return SJ.F_2.a;
    }
}
