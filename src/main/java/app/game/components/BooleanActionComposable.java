/*
 * Adapts introActionButton to Function2 so a title resource, an action and a boolean, captured
 * once, can be rendered as Compose content.
 */
package app.game.components;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;


public final class BooleanActionComposable implements Function2 {
    public final boolean enabled;
    public final int first;
    public final Function0 action;

    public BooleanActionComposable(int titleStringRes, int descriptionStringRes, Function0 onAction,
                                   boolean botLabelVisible) {
        this.first = titleStringRes;
        this.action = onAction;
        this.enabled = botLabelVisible;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Arguments follow introActionButton's order: resource id, changed flags, composer, then
        // action and flag. The Integer received by invoke is only type-checked, and a fixed
        // updateChangedFlags(1) is passed.
        IntroComponentsKt.introActionButton(this.first, RecomposeScopeImplKt.updateChangedFlags(1), composer,
                this.action, this.enabled);
        return Unit.INSTANCE;
    }
}
