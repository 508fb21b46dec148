/*
 * Stores every argument of one HeaderComposables.HeaderStateContent call, from the modifier and
 * long values to the lists and the two callbacks. It repeats that call whenever Compose invokes it
 * with a Composer and an Integer. The sixteen stored values are passed in the same order as the
 * constructor takes them, so adding a parameter means changing the fields, the constructor and the
 * call together.
 */
package app.chat.header;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import motion2.Dp;



import com.talratix.guarda.chat.ui.components.header.HeaderState;

import java.util.List;

import kotlin.jvm.functions.Function0;


public final class HeaderListLambda implements Function2 {
    public final Modifier state;
    public final HeaderState headerState;
    public final long startColor;
    public final long endColor;
    public final Dp shape;
    public final int count;
    public final float startY;
    public final float endY;
    public final boolean enabled;
    public final List items;
    public final ChatHeaderInfo sender;
    public final boolean flag;
    public final List entries;
    public final List badges;
    public final Function0 onAction;
    public final Function0 onDismiss;

    /**
     * The trailing int is accepted but not kept.
     */
    public HeaderListLambda(Modifier state, HeaderState headerState, long startColor, long endColor, Dp shape, int count,
                            float startY, float endY, boolean enabled, List items, ChatHeaderInfo sender, boolean flag,
                            List entries, List badges, Function0 onAction, Function0 onDismiss, int ignored) {
        this.state = state;
        this.headerState = headerState;
        this.startColor = startColor;
        this.endColor = endColor;
        this.shape = shape;
        this.count = count;
        this.startY = startY;
        this.endY = endY;
        this.enabled = enabled;
        this.items = items;
        this.sender = sender;
        this.flag = flag;
        this.entries = entries;
        this.badges = badges;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // The flags come from the constant 1, not from the received Integer, which is only checked
        // to be an Integer; a null there throws before HeaderStateContent runs.
        int argumentFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        HeaderComposables.HeaderStateContent(state, headerState, startColor, endColor, shape, count, startY, endY, enabled,
                items, sender, flag, entries, badges, onAction, onDismiss, composer, argumentFlags);
        return Unit.INSTANCE;
    }
}
