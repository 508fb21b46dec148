/*
 * Restart lambda that calls CalendarProviderPicker.CalendarProviderList with the captured mask,
 * function, item list, click callback and enabled flag.
 */
package app.ui.setup;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


import function.Function1;


import java.util.List;

import kotlin.jvm.functions.Function0;


public final class ListContent implements Function2 {
    public final boolean enabled;
    public final List items;
    public final Function1 modifier;
    public final Function0 onItemClick;
    public final int changed;

    /**
     * The constructor takes (mask, function, list, callback, flag), while CalendarProviderList
     * takes the adjusted mask and composer first and the flag last.
     */
    public ListContent(int n, Function1 function1, List items, Function0 function0, boolean bl) {
        this.enabled = bl;
        this.items = items;
        this.modifier = function1;
        this.onItemClick = function0;
        this.changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        CalendarProviderPicker.CalendarProviderList(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.modifier, this.items, this.onItemClick, this.enabled);
        return Unit.INSTANCE;
    }
}
