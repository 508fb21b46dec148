package app.ui.session;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;


/**
 * Adapts SessionScreen to the two-argument Function2 invoke. Every argument is captured once at
 * construction and passed unchanged on each call.
 */
public final class SessionScreenLambda implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function1 modifier;
    public final Function0 onDismiss;
    public final ComposableLambda content;

    public SessionScreenLambda(boolean enabled, Function0 onClick, Function0 onLongClick, Function1 modifier, Function0 onDismiss, ComposableLambda content, int changedFlags) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be an Composer and p2 a non-null Integer, or the casts throw. The Integer's value
        // itself is never read.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // The flag word comes from a fixed constant, so it is identical on every invoke.
        int changed = RecomposeScopeImplKt.updateChangedFlags(196609);
        SessionComposablesKt.SessionScreen(enabled, onClick, onLongClick, modifier, onDismiss, content, composer, changed);
        return Unit.INSTANCE;
    }
}
