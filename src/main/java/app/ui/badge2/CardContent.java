/*
 * Replays a BadgeListKt.BadgeList call for Compose's restart mechanism. The constructor stores the
 * original arguments together with the caller's changed and default masks. invoke re-issues the
 * call, using its first argument as the composer.
 */
package app.ui.badge2;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

import function.Function1;


import function.Function3;

import kotlin.jvm.functions.Function0;




public final class CardContent implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final List items;
    public final Function0 onClick;
    public final Function3 icon;
    public final Function1 trailing;
    public final Function0 onLongClick;
    /**
     * These are the two masks from the original call. changed is reprocessed on every replay,
     * while flags goes through untouched as BadgeList's last argument.
     */
    public final int changed;
    public final int flags;

    public CardContent(final Modifier modifier, final String title, final String subtitle, final boolean enabled, final List items, final Function0 onClick, final Function3 icon, final Function1 trailing, final Function0 onLongClick, final int changed, final int flags) {
        super();
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.items = items;
        this.onClick = onClick;
        this.icon = icon;
        this.trailing = trailing;
        this.onLongClick = onLongClick;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final Composer composer = (Composer) composerObject;
        // ORing in 0x1 sets Compose's force bit, so a stored mask of 0x6 becomes 0x7 before
        // updateChangedFlags adjusts it, and the replay recomposes instead of skipping. invoke's
        // second argument is not consulted.
        final int n = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
        BadgeListKt.BadgeList(this.modifier, this.title, this.subtitle, this.enabled, this.items, this.onClick, this.icon, this.trailing, this.onLongClick, composer, n, flags);
        return Unit.INSTANCE;
    }
}
