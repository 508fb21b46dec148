/*
 * A composable callback that renders a message bubble through
 * IntroMessagesLayout.drawMessageBubble. It passes along the captured modifier, three boolean
 * states, click handler and content lambda, plus a changed mask built from the captured changed
 * value.
 */
package app.torbeto.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ModifiedContentWrapper implements Function2 {

    // Captured lambda parameters
    public final Modifier modifier;

    public final boolean enabled;

    public final boolean checked;

    public final boolean expanded;

    public final Function0 onClick;

    public final ComposableLambda content;

    /**
     * The changed mask captured from the caller; invoke ORs in bit 1 before forwarding it.
     */
    public final int changed;


    public ModifiedContentWrapper(
            Modifier modifier,
            boolean enabled,
            boolean checked,
            boolean expanded,
            Function0 onClick,
            ComposableLambda content,
            int changed) {
        // Store each captured lambda parameter into a labeled field.
        this.modifier = modifier;
        this.enabled = enabled;
        this.checked = checked;
        this.expanded = expanded;
        this.onClick = onClick;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Unwrap the runtime arguments passed to invoke(Object, Object).
        Composer comp = (Composer) arg1;
        Integer arg2Boxed = (Integer) arg2;
        // Throws NullPointerException if the boxed argument is null; its value is otherwise
        // unused.
        arg2Boxed.getClass();

        // Compute the composition-state mask.
        int mask = changed | 1;
        // For example, a changed value of 0 becomes 1, and 4 becomes 5, before updateChangedFlags.
        int spreadMask = RecomposeScopeImplKt.updateChangedFlags(mask);

        // Arguments go through in constructor order, followed by the composer and the adjusted
        // mask.
        IntroMessagesLayout.drawMessageBubble(
                modifier,
                enabled,
                checked,
                expanded,
                onClick,
                content,
                comp,
                spreadMask);

        return Unit.INSTANCE;
    }
}
