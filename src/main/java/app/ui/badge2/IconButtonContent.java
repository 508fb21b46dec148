/*
 * Stores the arguments of a BadgeComposables.BadgeBottomSheet call, including the optional colors
 * lambda and both click callbacks. It re-issues that call when Compose restarts the recompose
 * scope.
 */
package app.ui.badge2;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.badges3.Badge;


import function.Function3;

import kotlin.jvm.functions.Function0;




public final class IconButtonContent implements Function2 {
    public final Modifier modifier;
    public final Badge icon;
    public final int flags;
    public final String label;
    public final Function3 colors;
    public final Function0 onClick;
    public final Function0 onLongClick;
    /**
     * changedFlags is the caller's changed mask and is rebuilt on every replay. defaultFlags is
     * BadgeBottomSheet's trailing mask and is forwarded without change.
     */
    public final int changedFlags;
    public final int defaultFlags;

    public IconButtonContent(final Modifier modifier, final Badge icon, final int flags, final String label, final Function3 colors, final Function0 onClick, final Function0 onLongClick, final int changedFlags, final int defaultFlags) {
        super();
        this.modifier = modifier;
        this.icon = icon;
        this.flags = flags;
        this.label = label;
        this.colors = colors;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final Composer composer = (Composer) composerObject;
        // Setting bit 0 marks the replay as forced, so BadgeBottomSheet recomposes even when its
        // inputs compare equal. For example, a stored 0x30 becomes 0x31 before updateChangedFlags
        // processes it.
        final int n = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);
        BadgeComposables.BadgeBottomSheet(this.modifier, this.icon, this.flags, this.label, this.colors, this.onClick, this.onLongClick, composer, n, defaultFlags);
        return Unit.INSTANCE;
    }
}
