/*
 * Records the arguments of one ProfilePhotoComposables.WithPhotoPrompt call so that Compose can
 * repeat the call when this scope is restarted.
 */
package profile.ui.editprofile;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class DismissibleContent implements Function2 {

    public final boolean visible;
    public final Function0 onDismiss;
    public final int flags;

    /**
     * Parameters arrive as flags, onDismiss, visible, the reverse of the order WithPhotoPrompt
     * expects; the fields put them back in order.
     */
    public DismissibleContent(int flags, Function0 onDismiss, boolean visible) {
        this.visible = visible;
        this.onDismiss = onDismiss;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer currentComposer = (Composer) composer;
        ((Integer) changed).intValue();

        // For stored flags of 2, this evaluates updateChangedFlags(3).
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ProfilePhotoComposables.WithPhotoPrompt(this.visible, this.onDismiss,
                currentComposer, changedFlags);
        return Unit.INSTANCE;
    }
}
