/*
 * Holds the arguments of a BadgeDecorationKt.BadgeWithDecoration call so Compose can replay it
 * when this scope restarts. The label, booleans, hint and sizes are forwarded exactly as stored.
 */
package app.ui.badge2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;






public final class FieldContent implements Function2 {
    public final String label;
    public final boolean enabled;
    public final String hint;
    public final boolean readOnly;
    public final float width;
    public final float height;
    public final int changed;
    public final int flags;

    public FieldContent(final String label, final boolean enabled, final String hint, final boolean readOnly, final float width, final float height, final int changed, final int flags) {
        super();
        this.label = label;
        this.enabled = enabled;
        this.hint = hint;
        this.readOnly = readOnly;
        this.width = width;
        this.height = height;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final Composer composer = (Composer) composerObject;
        // Only the stored changed mask is updated, with bit 0 set as the force flag so the replay
        // is not skipped. flags goes through untouched as the final argument, and invoke's second
        // argument is ignored.
        final int n = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
        BadgeDecorationKt.BadgeWithDecoration(this.label, this.enabled, this.hint, this.readOnly, this.width, this.height, composer, n, flags);
        return Unit.INSTANCE;
    }
}
