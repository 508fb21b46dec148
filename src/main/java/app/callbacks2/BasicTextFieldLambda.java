/*
 * Captures the full argument list of one BasicTextComposables.stringText call and replays it each
 * time it is invoked with a Composer, so the same composable can be re-run with identical inputs.
 * The changed argument passed to invoke is only cast to Integer and checked for null through
 * getClass(); its value is never read. The stored changedFlags always drive the call, with bit 1
 * forced on, while defaultFlags is forwarded unchanged.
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

public final class BasicTextFieldLambda implements Function2 {
    public final String tag;
    public final Modifier modifier;
    public final TextStyle style;
    public final Function1 onClick;
    public final int maxLines;
    public final boolean enabled;
    public final int minLines;
    public final int softWrap;
    public final TextColorProvider keyboardOptions;
    /**
     * Passed through to stringText exactly as given to the constructor.
     */
    public final int defaultFlags;
    /**
     * Never used directly; it is OR-ed with 1 and run through updateChangedFlags on every invoke.
     */
    public final int changedFlags;

    public BasicTextFieldLambda(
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

        // For example, stored flags of 6 become 7 before updateChangedFlags. The result is the
        // same on every invoke because it depends only on the final field.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

        BasicTextComposables.stringText(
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

        // Callers receive Unit.INSTANCE; stringText's own outcome is not returned.
        return Unit.INSTANCE;
    }
}
