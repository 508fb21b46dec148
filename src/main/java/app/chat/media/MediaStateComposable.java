/*
 * Holds the inputs of MessageMediaKt.MessageMediaContent and replays the call in constructor order
 * when invoked with a Composer. The Integer argument is only checked for type and null. changed
 * carries the caller's mask and is OR'd with 1 before updateChangedFlags.
 */
package app.chat.media;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class MediaStateComposable implements Function2 {
    /**
     * A long passed as the second argument. It is forwarded unchanged, as are the view model and
     * the three callbacks.
     */
    public final long id;
    public final Function1 onChange;
    public final Function0 onDismiss;
    public final Function0 onTap;
    public final Modifier state;
    public final MessageMediaViewModel viewModel;
    public final int changed;

    public MediaStateComposable(Modifier state, long id, MessageMediaViewModel viewModel, Function0 onTap, Function1 onChange, Function0 onDismiss, int changed) {
        this.state = state;
        this.id = id;
        this.viewModel = viewModel;
        this.onTap = onTap;
        this.onChange = onChange;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        MessageMediaKt.MessageMediaContent(this.state, this.id, this.viewModel, this.onTap, this.onChange, this.onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
