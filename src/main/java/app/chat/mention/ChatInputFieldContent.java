/*
 * Captures the arguments of one MentionInputBar call, including both its changed mask and its
 * default mask, and replays that call when Compose invokes the object with a Composer. invoke
 * forwards the seventeen value arguments in constructor order. It then passes the composer, the
 * recomputed changed mask and the recomputed default mask.
 */
package app.chat.mention;





import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

import function.Function1;

import java.util.List;



/**
 * Composable lambda that re-invokes MentionInputKt.MentionInputBar
 * with the captured arguments.
 */
public final class ChatInputFieldContent implements Function2 {

    public final Modifier modifier;
    public final boolean enabled;
    public final TextFieldValue textValue;
    public final Integer maxLines;
    public final boolean singleLine;
    public final boolean readOnly;
    public final boolean showCursor;
    public final long textColor;
    public final List suggestions;
    public final Function2 leadingContent;
    public final Function1 onTextChange;
    public final Function0 onSend;
    public final Function0 onAttach;
    public final Function1 onFocus;
    public final Function1 onBlur;
    public final Function1 hint;
    public final ComposableLambda shape;
    /**
     * Changed flags from the original call. invoke ORs in the lowest bit before replaying.
     */
    public final int changedBits;
    /**
     * Default mask from the original call. It is run through updateChangedFlags and passed on, so
     * MentionInputBar sees the same defaults mask on every replay.
     */
    public final int defaultBits;

    public ChatInputFieldContent(
            Modifier modifier, boolean enabled,
            TextFieldValue textValue, Integer maxLines,
            boolean singleLine, boolean readOnly, boolean showCursor,
            long textColor, List suggestions,
            Function2 leadingContent,
            Function1 onTextChange,
            Function0 onSend,
            Function0 onAttach,
            Function1 onFocus,
            Function1 onBlur,
            Function1 hint,
            ComposableLambda shape,
            int changedBits, int defaultBits) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.textValue = textValue;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.readOnly = readOnly;
        this.showCursor = showCursor;
        this.textColor = textColor;
        this.suggestions = suggestions;
        this.leadingContent = leadingContent;
        this.onTextChange = onTextChange;
        this.onSend = onSend;
        this.onAttach = onAttach;
        this.onFocus = onFocus;
        this.onBlur = onBlur;
        this.hint = hint;
        this.shape = shape;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        Composer composer = (Composer) p1Obj;
        ((Integer) p2Obj).intValue();
        // OR-ing 1 sets the lowest bit, which Compose treats as a force flag. For example,
        // changedBits 6 becomes 7 before updateChangedFlags adjusts it.
        int changed = RecomposeScopeImplKt.updateChangedFlags(
                changedBits | 1);
        // The default mask also goes through updateChangedFlags here. The calendar wrappers that
        // carry a default mask pass it raw instead.
        int defaultGroups = RecomposeScopeImplKt.updateChangedFlags(
                defaultBits);
        // Forwarding is positional, so this order must follow MentionInputBar's signature, with
        // composer, changed and defaultGroups last.
        MentionInputKt.MentionInputBar(
                modifier, enabled, textValue, maxLines,
                singleLine, readOnly, showCursor,
                textColor, suggestions,
                leadingContent, onTextChange, onSend,
                onAttach, onFocus, onBlur, hint, shape,
                composer, changed, defaultGroups);
        return Unit.INSTANCE;
    }

}
