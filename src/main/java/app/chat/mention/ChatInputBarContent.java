/*
 * Holds every argument of one MentionInputField call so that call can be run again later. Compose
 * invokes the object with a Composer and an Int, and invoke passes the stored values unchanged to
 * MentionInputKt.MentionInputField on that composer. Every field is final and is set once in the
 * constructor, so each replay sends the same values. The incoming Int is read, but the changed
 * mask is built from a constant rather than from it.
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
 * Composable lambda that re-invokes MentionInputKt.MentionInputField
 * with the captured arguments.
 */
public final class ChatInputBarContent implements Function2 {

    public final Modifier colors;
    public final Modifier hint;
    public final boolean enabled;
    public final TextFieldValue textValue;
    public final Integer maxLines;
    public final boolean showAttach;
    public final boolean showEmoji;
    public final boolean showSend;
    public final long textColor;
    public final List suggestions;
    public final Function1 onTextChange;
    public final Function2 leadingContent;
    public final Function1 onSend;
    public final Function1 onAttach;
    public final Function0 onFocus;
    public final Function0 onBlur;
    public final Function1 onEmojiClick;
    public final ComposableLambda shape;

    public ChatInputBarContent(
            Modifier colors, Modifier hint, boolean enabled,
            TextFieldValue textValue, Integer maxLines,
            boolean showAttach, boolean showEmoji, boolean showSend,
            long textColor, List suggestions,
            Function1 onTextChange, Function2 leadingContent,
            Function1 onSend,
            Function1 onAttach,
            Function0 onFocus, Function0 onBlur,
            Function1 onEmojiClick,
            ComposableLambda shape,
            int changedBits) {
        this.colors = colors;
        this.hint = hint;
        this.enabled = enabled;
        this.textValue = textValue;
        this.maxLines = maxLines;
        this.showAttach = showAttach;
        this.showEmoji = showEmoji;
        this.showSend = showSend;
        this.textColor = textColor;
        this.suggestions = suggestions;
        this.onTextChange = onTextChange;
        this.leadingContent = leadingContent;
        this.onSend = onSend;
        this.onAttach = onAttach;
        this.onFocus = onFocus;
        this.onBlur = onBlur;
        this.onEmojiClick = onEmojiClick;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        // The first argument must be the Composer running this replay; any other type fails the
        // cast with a ClassCastException.
        Composer composer = (Composer) p1Obj;
        ((Integer) p2Obj).intValue();
        // The constant 1 is used instead of caller-supplied bits, so the callee gets only the
        // lowest flag bit. Compose treats that bit as forcing the call to run rather than skip on
        // unchanged arguments.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // All arguments are positional and loosely typed, so this order must match
        // MentionInputField's parameter list exactly. Swapping two Function1 callbacks, such as
        // onSend and onAttach, would still compile but would wire the wrong actions.
        MentionInputKt.MentionInputField(
                colors, hint, enabled,
                textValue, maxLines,
                showAttach, showEmoji, showSend,
                textColor, suggestions,
                onTextChange, leadingContent,
                onSend, onAttach,
                onFocus, onBlur, onEmojiClick, shape,
                composer, changed);
        // Function2 must return an object, and the forwarded call has no result, so Unit is
        // returned.
        return Unit.INSTANCE;
    }

}
