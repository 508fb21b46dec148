/*
 * Stores every argument of one TherapistList call so Compose can rerun it: a modifier, an item
 * list, a selected index, a PaddingValues, a nullable max-lines Integer, a ComposeLambda, flags, a
 * LazyListState, two callbacks and a ComposableLambda. invoke casts the Composer, checks that the
 * second argument is an Integer, and calls TherapistCardsKt.TherapistList with the fields in
 * constructor order.
 */
package app.therapist.ui2;



import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import function.Function1;

import java.util.List;



import layout.PaddingValues;


import lazy.LazyListState;

import lambdas.ComposeLambda;

public final class DropdownLambda implements Function2 {
    public final Modifier modifier;
    public final List items;
    public final int selectedIndex;
    public final PaddingValues textStyle;
    /**
     * A boxed Integer, so null can be stored and forwarded.
     */
    public final Integer maxLines;
    public final ComposeLambda colors;
    /**
     * Passed as an ordinary parameter between colors and padding, not as composer flags.
     */
    public final int flags;
    public final LazyListState padding;
    public final Function0 onClick;
    public final Function1 onChange;
    public final ComposableLambda shape;
    /**
     * Only changed goes through changed | 1 and updateChangedFlags. changedMask is forwarded
     * unchanged as the last argument.
     */
    public final int changed;
    public final int changedMask;

    public DropdownLambda(Modifier modifier, List items, int selectedIndex, PaddingValues textStyle, Integer maxLines, ComposeLambda colors, int flags, LazyListState padding, Function0 onClick, Function1 onChange, ComposableLambda shape, int changed, int changedMask) {
        this.modifier = modifier;
        this.items = items;
        this.selectedIndex = selectedIndex;
        this.textStyle = textStyle;
        this.maxLines = maxLines;
        this.colors = colors;
        this.flags = flags;
        this.padding = padding;
        this.onClick = onClick;
        this.onChange = onChange;
        this.shape = shape;
        this.changed = changed;
        this.changedMask = changedMask;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        int j = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        TherapistCardsKt.TherapistList(modifier, items, selectedIndex, textStyle, maxLines, colors, flags, padding, onClick, onChange, shape, composer, j, changedMask);
        return Unit.INSTANCE;
    }
}
