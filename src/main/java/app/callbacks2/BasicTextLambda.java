/*
 * Stores every argument of a BasicTextComposables.stringTextVariant call and replays that call
 * when invoked with a Composer. The changed argument is only cast to Integer and null-checked
 * through getClass(); its value is ignored. The stored changedFlags, with bit 1 set and passed
 * through updateChangedFlags, are used instead, and defaultFlags goes through unchanged. Apart
 * from the callee, it behaves like the stringText wrapper, with the same constructor parameter
 * order.
 */
package app.callbacks2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;
import graphics.TextColorProvider;

public final class BasicTextLambda implements Function2 {

    public final Modifier modifier;
    public final TextStyle style;
    public final boolean enabled;
    public final int minLines;
    public final int softWrap;
    public final TextColorProvider keyboardOptions;
    public final String tag;
    public final Function1 onClick;
    public final int maxLines;
    /**
     * Forwarded exactly as stored, without updateChangedFlags.
     */
    public final int defaultFlags;
    public final int changedFlags;

    public BasicTextLambda(
            String tag,
            Modifier modifier,
            TextStyle style,
            Function1 onClick,
            int maxLines,
            boolean enabled,
            int minLines,
            int softWrap,
            TextColorProvider keyboardOptions,
            int changedFlags,
            int defaultFlags
    ) {
        this.tag = tag;
        this.modifier = modifier;
        this.style = style;
        this.onClick = onClick;
        this.maxLines = maxLines;
        this.enabled = enabled;
        this.minLines = minLines;
        this.softWrap = softWrap;
        this.keyboardOptions = keyboardOptions;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composerObj = (Composer) composer;
        ((Integer) changed).getClass();

        // Bit 1 is always forced on: stored flags of 0 become 1, and flags of 4 become 5, before
        // updateChangedFlags runs.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

        BasicTextComposables.stringTextVariant(
                tag,
                modifier,
                style,
                onClick,
                maxLines,
                enabled,
                minLines,
                softWrap,
                keyboardOptions,
                composerObj,
                updatedChanged,
                defaultFlags
        );

        // The Function2 contract is met by returning Unit.INSTANCE, whatever stringTextVariant
        // does.
        return Unit.INSTANCE;
    }
}
