/*
 * Replays weightedLabelRow with a stored modifier, two booleans, a list, a text, four actions and
 * a handler, passing the received Composer and updateChangedFlags(1). The constructor's trailing
 * int is not kept, so no caller-supplied changed mask reaches the call.
 */
package app.workout3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.jvm.functions.Function0;

public final class ItemsLambda implements Function2 {
    public final Modifier modifier;
    /**
     * style and options are booleans despite their names; they go out as weightedLabelRow's second
     * and third arguments in that order.
     */
    public final boolean style;
    public final boolean options;
    public final List items;
    public final String text;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function1 handler;

    /**
     * The four Function0 actions share a type, so their order must track weightedLabelRow's action
     * parameters exactly.
     */
    public ItemsLambda(Modifier modifier, boolean style, boolean options, List items, String text, Function0 firstAction, Function0 secondAction, Function0 thirdAction, Function0 fourthAction, Function1 handler, int unused) {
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int flags = RecomposeScopeImplKt.updateChangedFlags(1);
        WorkoutComposables.weightedLabelRow(this.modifier, this.style, this.options, this.items, this.text, this.firstAction, this.secondAction, this.thirdAction, this.fourthAction, this.handler, composer, flags);
        return Unit.INSTANCE;
    }
}
