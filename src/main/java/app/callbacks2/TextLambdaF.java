/*
 * Stores every argument of a BasicTextComposables.annotatedText call and replays it when invoked
 * with a Composer. The changed argument is only cast to Integer and null-checked; its value is not
 * used. The stored changedFlags, with bit 1 set, go through updateChangedFlags, while defaultFlags
 * is forwarded unchanged. The constructor takes inlineContents before keyboardOptions, and invoke
 * passes them to the callee in that same order.
 */
package app.callbacks2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.Map;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import graphics.TextColorProvider;

public final class TextLambdaF implements Function2 {

    public final Modifier modifier;
    public final TextStyle style;
    public final Function1 onClick;
    public final int maxLines;
    public final boolean enabled;
    public final int minLines;
    public final int softWrap;
    public final TextColorProvider keyboardOptions;
    public final AnnotatedString text;
    /**
     * Forwarded to annotatedText as stored; the map itself is never read here.
     */
    public final Map inlineContents;
    /**
     * Passed on unchanged, without updateChangedFlags.
     */
    public final int defaultFlags;
    public final int changedFlags;

    public TextLambdaF(
            AnnotatedString text,
            Modifier modifier,
            TextStyle style,
            Function1 onClick,
            int maxLines,
            boolean enabled,
            int minLines,
            int softWrap,
            Map inlineContents,
            TextColorProvider keyboardOptions,
            int changedFlags,
            int defaultFlags
    ) {
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.onClick = onClick;
        this.maxLines = maxLines;
        this.enabled = enabled;
        this.minLines = minLines;
        this.softWrap = softWrap;
        this.inlineContents = inlineContents;
        this.keyboardOptions = keyboardOptions;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composerObj = (Composer) composer;
        ((Integer) changed).getClass();

        // Bit 1 is forced on before the update. For example, stored flags of 8 become 9, so the
        // result depends only on the final field and is the same on every invoke.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

        // Parameter order must match annotatedText exactly. Text comes first here, and
        // inlineContents precedes keyboardOptions.
        BasicTextComposables.annotatedText(
                text,
                modifier,
                style,
                onClick,
                maxLines,
                enabled,
                minLines,
                softWrap,
                inlineContents,
                keyboardOptions,
                composerObj,
                updatedChanged,
                defaultFlags
        );

        return Unit.INSTANCE;
    }
}
