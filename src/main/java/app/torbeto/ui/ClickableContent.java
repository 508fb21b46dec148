/*
 * A composable callback that renders an animated box through IntroMessagesLayout.drawAnimatedBox.
 * It passes along the captured enabled flag, click handler and content lambda.
 */
package app.torbeto.ui;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ClickableContent implements Function2 {

    // Lambda capture variables
    public final boolean enabled;
    public final Function0 onClick;
    public final ComposableLambda content;


    /**
     * The flags argument is not stored and is never read.
     */
    public ClickableContent(boolean enabled, Function0 onClick, ComposableLambda content, int flags) {
        this.enabled = enabled;
        this.onClick = onClick;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();

        // The fixed value 385 goes through updateChangedFlags whatever flags were supplied at
        // construction.
        int forcedChanged = RecomposeScopeImplKt.updateChangedFlags(385);
        IntroMessagesLayout.drawAnimatedBox(this.enabled, this.onClick, this.content, composer, forcedChanged);

        return Unit.INSTANCE;
    }
}
