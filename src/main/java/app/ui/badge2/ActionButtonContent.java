/*
 * Stores the arguments of a BadgeComposables.BadgeModal call and replays them when Compose
 * restarts the recompose scope. The composer it passes on is the first argument of invoke.
 */
package app.ui.badge2;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import modal.ModalComponentState;

import app.badges3.Badge;


import kotlin.jvm.functions.Function0;




public final class ActionButtonContent implements Function2 {
    public final Modifier modifier;
    public final ModalComponentState state;
    public final int flags;
    public final String label;
    public final Badge icon;
    public final Function0 onClick;
    public final Function0 onLongClick;

    public ActionButtonContent(final Modifier modifier, final ModalComponentState state, final int flags, final String label, final Badge icon, final Function0 onClick, final Function0 onLongClick, final int n) {
        super();
        this.modifier = modifier;
        this.state = state;
        this.flags = flags;
        this.label = label;
        this.icon = icon;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final Composer composer = (Composer) composerObject;
        // The changed mask is always derived from the constant 1, not from invoke's second
        // argument. That sets bit 0, Compose's force flag, so BadgeModal runs again instead of
        // skipping on unchanged inputs.
        final int n = RecomposeScopeImplKt.updateChangedFlags(1);
        BadgeComposables.BadgeModal(this.modifier, this.state, this.flags, this.label, this.icon, this.onClick, this.onLongClick, composer, n);
        return Unit.INSTANCE;
    }
}
