/*
 * Replays a BadgeImageKt.BadgeImage call on a Compose restart. It stores the title, size and
 * enabled arguments together with the caller's changed and default masks.
 */
package app.ui.badge2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;






public final class HeaderContent implements Function2 {
    public final String title;
    public final float size;
    public final boolean enabled;
    public final int changed;
    public final int flags;

    /**
     * The constructor takes the float and the two masks before title and enabled, which differs
     * from the argument order of the BadgeImage call in invoke, so callers must follow this
     * signature.
     */
    public HeaderContent(final float size, final int changed, final int flags, final String title, final boolean enabled) {
        super();
        this.title = title;
        this.size = size;
        this.enabled = enabled;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final Composer composer = (Composer) composerObject;
        final int n = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
        BadgeImageKt.BadgeImage(this.title, this.size, this.enabled, composer, n, flags);
        return Unit.INSTANCE;
    }
}
