/*
 * Stores the arguments of PermissionRationaleKt.OptionCard (modifier, selection state, three
 * callbacks, an icon resource, a size and a label) and calls OptionCard again with them when
 * invoked with a Composer. Unlike several of the sheet lambdas here, the stored changed value is
 * folded into the flags instead of being passed separately.
 */
package app.bottomsheet;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class OptionCardLambda implements Function2 {
    public final Modifier modifier;
    public final boolean selected;
    public final Function0 onClick;
    public final int iconRes;
    public final Function0 onLongClick;
    public final Function0 onAction;
    public final int width;
    public final int height;
    public final String label;
    /**
     * Taken from changedCount; OptionCard has no trailing flags parameter, so this is the only
     * source of flags it gets.
     */
    public final int changed;

    public OptionCardLambda(Modifier modifier, boolean selected, Function0 onClick, int iconRes, Function0 onLongClick, Function0 onAction, int width, int height, String label, int changedCount) {
        this.modifier = modifier;
        this.selected = selected;
        this.onClick = onClick;
        this.iconRes = iconRes;
        this.onLongClick = onLongClick;
        this.onAction = onAction;
        this.width = width;
        this.height = height;
        this.label = label;
        this.changed = changedCount;
    }

    @Override
    public final Object invoke(Object component, Object other) {
        Composer composer = (Composer) component;
        ((Integer) other).getClass();
        // OR-ing in 1 keeps the other bits: changed 6 gives 6 | 1 = 7, and changed 1 stays 1,
        // before updateChangedFlags adjusts it.
        int l = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        PermissionRationaleKt.OptionCard(this.modifier, this.selected, this.onClick, this.iconRes, this.onLongClick, this.onAction, this.width, this.height, this.label, composer, l);
        return Unit.INSTANCE;
    }
}
