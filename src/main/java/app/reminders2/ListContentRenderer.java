package app.reminders2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

import kotlin.jvm.functions.Function0;

/**
 * Two-argument callback that renders SessionRemindersContent. The first argument must be an Composer
 * and the second is never read.
 */
public final class ListContentRenderer implements Function2 {
    public final List items;
    public final List selections;
    public final int index;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final int changedFlags;

    public ListContentRenderer(List items, List selections, int index, Function1 onSelect, Function0 onDismiss, int changedFlags) {
        this.items = items;
        this.selections = selections;
        this.index = index;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        Composer composer = (Composer)a;
        // Bit 1 is or'ed into changedFlags before RecomposeScopeImplKt.updateChangedFlags; for example, 4 becomes 5.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        SessionRemindersKt.SessionRemindersContent(this.items, this.selections, this.index, this.onSelect, this.onDismiss, composer, changed);
        return Unit.INSTANCE;
    }
}
