/*
 * Function2 that redraws showSelectionSheet from an item list, a content function, a select
 * callback and an enabled flag, all captured at construction.
 */
package app.profile.edit;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import java.util.List;

public final class SheetListContent implements Function2 {

    public final boolean enabled;
    public final List items;
    public final Function0 onSelect;
    public final Function1 content;

    /**
     * The leading synthetic int is not stored, and the arguments arrive in a different order from
     * the fields.
     */
    public SheetListContent(
            int synthetic,
            Function1 content,
            List items,
            Function0 onSelect,
            boolean enabled) {
        this.enabled = enabled;
        this.items = items;
        this.onSelect = onSelect;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Flags come first in this call and are computed by updateChangedFlags(1) instead of taken
        // from the caller. They are followed by composer, content, items, onSelect and enabled.
        EditProfileSheetsKt.showSelectionSheet(
                RecomposeScopeImplKt.updateChangedFlags(1),
                composer,
                content,
                items,
                onSelect,
                enabled);
        return Unit.INSTANCE;
    }
}
