/*
 * Compose lambda that holds the screen state, five callbacks, a content slot, options and shape.
 * When invoked with a Composer, it calls OtherSessionVideoScreen again with exactly those values.
 * The flags constructor argument is not stored.
 */
package app.othersession.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import function.k_2;
import function.p_2;
import kotlin.jvm.functions.Function0;

public final class DialogContentLambda implements Function2 {
    public final OtherSessionVideoUiState state;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function0 onBack;
    public final Function0 onRetry;
    public final Function2 content;
    public final p_2 options;
    public final k_2 shape;

    public DialogContentLambda(OtherSessionVideoUiState state, Function0 onDismiss, Function0 onConfirm, Function0 onCancel, Function0 onBack, Function0 onRetry, Function2 content, p_2 options, k_2 shape, int flags) {
        this.state = state;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.content = content;
        this.options = options;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // Passes updateChangedFlags(1) as the changed flags rather than the incoming integer.
        OtherSessionVideoScreenKt.OtherSessionVideoScreen(this.state, this.onDismiss, this.onConfirm, this.onCancel, this.onBack, this.onRetry, this.content, this.options, this.shape, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
