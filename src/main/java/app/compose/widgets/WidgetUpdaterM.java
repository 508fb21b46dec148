/*
 * Captures the arguments of one showSlider call (a modifier, three ints, two boxed Integers, a
 * style, three lists, two booleans, a click function and a content function) along with four more
 * ints, and replays the call when invoked with a Composer. The constructor's parameter names do
 * not line up with the field names, so those four ints shift between slots as they are stored.
 * invoke then normalizes two of them and passes the other two unchanged.
 */
package app.compose.widgets;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function0;

import java.util.List;


/**
 * Recomposes showSlider with the captured arguments.
 */
public final class WidgetUpdaterM implements Function2 {

    public final Modifier modifier;

    public final int minValue;

    public final int maxValue;

    public final int step;

    /**
     * Boxed, so either may be null; both are passed after step.
     */
    public final Integer width, height;

    public final int style;

    public final List items;

    public final List secondaryItems;

    public final List tertiaryItems;

    public final boolean enabled;

    /**
     * Passed to showSlider as an ordinary argument between enabled and selected, not as a flags
     * word.
     */
    public final int changed;

    public final boolean selected;

    public final Function1 onClick;

    public final Function0 content;

    /**
     * Holds the constructor's changed2 parameter; with its lowest bit set and normalized, it
     * becomes the first flags argument.
     */
    public final int changed1;

    /**
     * Holds the constructor's changed3 parameter; normalized without the extra bit, it becomes the
     * second flags argument.
     */
    public final int changed2;

    /**
     * Holds the constructor's last parameter and is passed to showSlider as the final argument
     * without normalization.
     */
    public final int changed3;

    /**
     * Example: a changed1 argument of 5 and trailing arguments 8, 2 and 0 store changed = 5,
     * changed1 = 8, changed2 = 2 and changed3 = 0.
     */
    public WidgetUpdaterM(final Modifier modifier, final int minValue, final int maxValue, final int n, final Integer n2, final Integer n3, final int style, final List items, final List list2, final List list3, final boolean enabled, final int changed1, final boolean selected, final Function1 onClick, final Function0 content, final int changed2, final int changed3, final int changed) {
        this.modifier = modifier;
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = n;
        this.width = n2;
        this.height = n3;
        this.style = style;
        this.items = items;
        this.secondaryItems = list2;
        this.tertiaryItems = list3;
        this.enabled = enabled;
        this.changed = changed1;
        this.selected = selected;
        this.onClick = onClick;
        this.content = content;
        this.changed1 = changed2;
        this.changed2 = changed3;
        this.changed3 = changed;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final Composer composer = (Composer) p1;
        ((Integer) p2).getClass();

        // Only the first flags word gets the lowest bit: with changed1 = 8 the input is 9, while
        // changed2 = 2 goes in as 2.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed1 | 0x1);
        int changed = RecomposeScopeImplKt.updateChangedFlags(changed2);

        SliderKt.showSlider(modifier, minValue, maxValue, step, width, height, style, items, secondaryItems,
                tertiaryItems, enabled, this.changed, selected, onClick, content, composer, flags, changed, changed3);
        return Unit.INSTANCE;
    }
}
