/*
 * A composable callback that renders the selection with its enabled flag from the stored selection
 * object, with change flags fixed at 1.
 */
package app.callbacks2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.text.selection.C0_2;



public final class SelectionToolbarContent implements Function2 {
    public final C0_2 selectionManager;
    public final boolean enabled;

    /**
     * The trailing int is ignored. Only the selection object and the flag are kept.
     */
    public SelectionToolbarContent(C0_2 selectionContainer, boolean z, int i) {
        this.selectionManager = selectionContainer;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object o, Object o2) {
        ((Integer) o2).intValue();
        // The incoming flags argument is unboxed but not forwarded. The callee always receives
        // updateChangedFlags(1).
        SelectionRenderer.renderEnabledSelection(this.selectionManager, this.enabled, (Composer) o, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
