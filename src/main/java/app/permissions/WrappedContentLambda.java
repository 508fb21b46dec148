package app.permissions;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;


import kotlin.jvm.functions.Function0;

/**
 * Composable lambda that renders {@link PermissionsBottomSheet#showBottomSheet} with the captured arguments.
 */
public final class WrappedContentLambda implements Function2 {

    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final int flags;

    public WrappedContentLambda(boolean enabled, Function0 onClick, Function0 onLongClick, Function0 onDismiss, Function0 onConfirm, int flags) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer the_composer = (Composer) composer;

        // The captured flags get their lowest bit set before being passed on. The incoming changed
        // argument is not read here.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        // Arguments go out in the same order as the constructor parameters, so the two must stay
        // aligned with showBottomSheet's signature.
        PermissionsBottomSheet.showBottomSheet(
                this.enabled,
                this.onClick,
                this.onLongClick,
                this.onDismiss,
                this.onConfirm,
                the_composer,
                changedFlags
        );
        return Unit.INSTANCE;
    }
}
