/*
 * Stores every argument of a BasicTextComposables.annotatedTextWithFonts call and replays it when
 * invoked with a Composer. The changed argument is only cast to Integer and null-checked; its
 * value is not read. Unlike the plain text wrappers, both flag fields are passed through
 * updateChangedFlags: changedFlags after bit 1 is forced on, and defaultFlags as stored. The
 * stored values are final, so every invoke renders with the inputs given at construction.
 */
package app.callbacks2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import app.modules.TextConfig;
import fonts.FontFamilyResolver;
import graphics.TextColorProvider;
import java.util.Map;

public final class TextFieldContentLambda implements Function2 {

    public final Function1 onTextChange;
    public final TextStyle textStyle;
    public final AnnotatedString text;
    public final FontFamilyResolver.FontFamilyKey layoutCache;
    public final Map inlineContents;
    public final int maxLines;
    /**
     * startIndex and endIndex are stored and forwarded as a pair in this order, without any check
     * between them.
     */
    public final int startIndex;
    public final int endIndex;
    /**
     * Unlike in the sibling wrappers, this value is also passed through updateChangedFlags before
     * reaching the callee.
     */
    public final int defaultFlags;
    /**
     * Combined with 1 on each invoke. For example, stored flags of 2 become 3 before
     * updateChangedFlags runs.
     */
    public final int changedFlags;
    public final TextConfig colors;
    public final TextColorProvider keyboardActions;
    public final Function1 onFocusChange;
    public final boolean readOnly;
    public final boolean singleLine;
    public final Modifier modifier;

    public TextFieldContentLambda(
            Modifier modifier,
            AnnotatedString text,
            Function1 onTextChange,
            boolean readOnly,
            Map inlineContents,
            TextStyle textStyle,
            int maxLines,
            boolean singleLine,
            int startIndex,
            int endIndex,
            FontFamilyResolver.FontFamilyKey layoutCache,
            TextConfig colors,
            TextColorProvider keyboardActions,
            Function1 onFocusChange,
            int changedFlags,
            int defaultFlags
    ) {
        this.modifier = modifier;
        this.text = text;
        this.onTextChange = onTextChange;
        this.readOnly = readOnly;
        this.inlineContents = inlineContents;
        this.textStyle = textStyle;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.layoutCache = layoutCache;
        this.colors = colors;
        this.keyboardActions = keyboardActions;
        this.onFocusChange = onFocusChange;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        Composer composerObj = (Composer) composer;
        ((Integer) changed).getClass();

        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

        // The argument order follows the constructor's parameter order, not the field declaration
        // order. Reordering either side would silently swap values of the same type, such as the
        // two Function1 callbacks or the start and end indices.
        BasicTextComposables.annotatedTextWithFonts(
                modifier,
                text,
                onTextChange,
                readOnly,
                inlineContents,
                textStyle,
                maxLines,
                singleLine,
                startIndex,
                endIndex,
                layoutCache,
                colors,
                keyboardActions,
                onFocusChange,
                composerObj,
                updatedChanged,
                RecomposeScopeImplKt.updateChangedFlags(defaultFlags)
        );

        // Callers always get Unit.INSTANCE back.
        return Unit.INSTANCE;
    }
}
