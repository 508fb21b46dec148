/*
 * Holds the modifier, selection state, interaction source and click callback of a
 * CrossfadeContent.ClickableCrossfade call, plus the caller's two masks. It replays the call when
 * Compose restarts this scope, taking the composer from invoke's first argument.
 */
package app.ui.button;


import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.functions.Function0;





public final class ChipContent implements Function2 {
    public final Modifier modifier;
    public final boolean selected;
    public final InteractionSource interactionSource;
    public final Function0 onClick;
    public final int changed;
    public final int flags;

    public ChipContent(final Modifier modifier, final boolean selected, final InteractionSource interactionSource, final Function0 onClick, final int changed, final int flags) {
        super();
        this.modifier = modifier;
        this.selected = selected;
        this.interactionSource = interactionSource;
        this.onClick = onClick;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object composerObject, final Object changedObject) {
        final Composer composer = (Composer) composerObject;
        // Only changed goes through updateChangedFlags, with bit 0 set as the force flag so the
        // replay is not skipped. flags is ClickableCrossfade's trailing argument and is forwarded
        // as stored.
        final int spreadBits = RecomposeScopeImplKt.updateChangedFlags(changed | 0x1);
        CrossfadeContent.ClickableCrossfade(this.modifier, this.selected, this.interactionSource, this.onClick, composer, spreadBits, this.flags);
        return Unit.INSTANCE;
    }
}
