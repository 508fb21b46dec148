package app.callbacks2;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import app.modules.TextConfig;
import fonts.FontFamilyResolver;
import graphics.TextColorProvider;
import java.util.Map;
import modifier.Modifier2;
import ui.common.PermissionEffects;

/**
 * Holds every argument of BasicTextComposables.annotatedTextWithFonts so the call can be replayed
 * with whatever composer invoke receives. The stored values never change after construction.
 */
public final class TextFieldContentLambda implements iK.o {

    public final iK.k_2 onTextChange;
    public final TextStyle textStyle;
    public final AnnotatedString text;
    public final FontFamilyResolver.FontFamilyKey layoutCache;
    public final Map inlineContents;
    public final int maxLines;
    public final int startIndex;
    public final int endIndex;
    public final int defaultFlags;
    public final int changedFlags;
    public final TextConfig colors;
    public final TextColorProvider keyboardActions;
    public final iK.k_2 onFocusChange;
    public final boolean readOnly;
    public final boolean singleLine;
    public final Modifier2 modifier;

    /**
     * Parameters come in call order, not field order. changedFlags comes before defaultFlags, so
     * swapping the two int arguments compiles but passes the wrong masks.
     */
    public TextFieldContentLambda(
            Modifier2 modifier,
            AnnotatedString text,
            iK.k_2 onTextChange,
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
            iK.k_2 onFocusChange,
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
        // The changed argument must be a non-null Integer. It is cast only to fail fast, and its
        // value is not used.
        S0.o composerObj = (S0.o) composer;
        ((Integer) changed).getClass();

        // Only the changed mask gets its lowest bit forced on before spreadBits; defaultFlags is
        // spread as given. Both come from final fields, so every invoke passes the same pair.
        int updatedChanged = PermissionEffects.spreadBits(changedFlags | 1);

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
                PermissionEffects.spreadBits(defaultFlags)
        );

        return SJ.F_2.a;
    }
}
