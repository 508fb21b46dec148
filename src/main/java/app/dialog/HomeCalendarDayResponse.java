/*
 * Holds every argument of SelectionBottomSheetKt.SelectionBottomSheet and runs that call again
 * with a supplied Composer, returning Unit.INSTANCE. The first two stored flag words pass through
 * updateChangedFlags, the first with its low bit set to force the run, while flags3 goes across
 * unchanged. Nothing is cached or compared here, so each invoke calls the sheet again with the
 * same stored values.
 */
package app.dialog;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

import function.Function1;
import kotlin.jvm.functions.Function0;

public final class HomeCalendarDayResponse implements Function2 {
    public final Modifier modifier;
    public final int count;
    public final List items;
    public final Object selected;
    public final Function1 leadingIcon;
    public final boolean enabled;
    public final Function1 onSelect;
    public final boolean checked;
    public final Function1 onClick;
    public final Function0 onDismiss;
    public final int flags;
    public final int flags2;
    public final int flags3;

    public HomeCalendarDayResponse(Modifier modifier, int count, List items, Object selected, Function1 leadingIcon, boolean enabled, Function1 onSelect, boolean checked, Function1 onClick, Function0 onDismiss, int flags, int flags2, int flags3) {
        this.modifier = modifier;
        this.count = count;
        this.items = items;
        this.selected = selected;
        this.leadingIcon = leadingIcon;
        this.enabled = enabled;
        this.onSelect = onSelect;
        this.checked = checked;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.flags2 = flags2;
        this.flags3 = flags3;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object composer = composerArg;
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The second word is rewritten without the forced bit; only the first carries it.
        int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags2);
        // enabled and checked are both booleans in fixed positions among the function arguments,
        // so swapping them would still compile.
        SelectionBottomSheetKt.SelectionBottomSheet(this.modifier, this.count, this.items, this.selected, this.leadingIcon, this.enabled, this.onSelect, this.checked, this.onClick, this.onDismiss, (Composer)composer, updatedFlags, updatedFlags2, this.flags3);
        return Unit.INSTANCE;
    }
}
