/*
 * Holds the inputs of one renderMediaPicker call and replays them with the Composer passed to
 * invoke, returning Unit. These inputs are the selection flag, the group, the item list and the
 * selection and dismiss callbacks.
 */
package app.ui.options;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.Function1;
import kotlin.jvm.functions.Function0;
import selection.SelectionState;
import java.util.List;

public final class OptionsLambda implements Function2 {
    public final boolean selected;
    public final SelectionState.Group group;
    /**
     * The list is kept by reference, so changes made to it after construction show up when invoke
     * runs.
     */
    public final List items;
    /**
     * selectedItem and onSelect are both Function1 and keep their positions in the call.
     */
    public final Function1 selectedItem;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final int flags;
    public final int flags2;

    public OptionsLambda(final boolean selected, final SelectionState.Group group, final List items, final Function1 selectedItem, final Function1 onSelect, final Function0 onDismiss, final int flags, final int flags2) {
        this.selected = selected;
        this.group = group;
        this.items = items;
        this.selectedItem = selectedItem;
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Number)o2).intValue();
        // flags gets bit 0 set before updateChangedFlags; flags2 follows the composer unchanged.
        final int spreadBits = RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1);
        MediaPickerKt.renderMediaPicker(this.selected, this.group, this.items, this.selectedItem, this.onSelect, this.onDismiss, composer, spreadBits, this.flags2);
        return Unit.INSTANCE;
    }
}
