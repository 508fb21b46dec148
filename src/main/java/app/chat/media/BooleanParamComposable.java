/*
 * Replays MediaFileIcon.FileTypeIcon when invoked with a Composer. The changed mask comes first in
 * that call, followed by the composer, label and enabled. This differs from the constructor order
 * (changed, label, enabled), so both lists must be kept in step.
 */
package app.chat.media;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;



public final class BooleanParamComposable implements Function2 {
    public final boolean enabled;
    public final String label;
    public final int changed;

    public BooleanParamComposable(int changed, String label, boolean enabled) {
        this.enabled = enabled;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // changed | 1 sets the lowest bit before updateChangedFlags; for example, 4 becomes 5.
        MediaFileIcon.FileTypeIcon(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.label, this.enabled);
        return Unit.INSTANCE;
    }
}
