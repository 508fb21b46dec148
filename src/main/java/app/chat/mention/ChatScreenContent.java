package app.chat.mention;

import results.Unit;

import androidx.compose.ui.text.input.G_2;

import modifier.Modifier2;

import mention.MentionAnnotator;

import function.Function1;
import function.Function2;

import java.util.List;

import runtime.Composer;

import composition.ChangedFlags;

/**
 * Composable lambda that re-invokes MentionInputKt.MentionSuggestions
 * with the captured arguments.
 */
public final class ChatScreenContent implements Function2 {

    public final Modifier2 uiState;
    public final MentionAnnotator chatInput;
    public final G_2 textValue;
    public final List messages;
    public final long timestamp;
    public final Function1 onSend;
    public final Function1 onAttach;
    public final Function1 onEmojiClick;
    /**
     * Flags from the original call; they are spread again on every invoke rather than stored
     * spread.
     */
    public final int changedBits;

    public ChatScreenContent(Modifier2 uiState, MentionAnnotator chatInput, G_2 textValue,
            List messages, long timestamp,
            Function1 onSend, Function1 onAttach, Function1 onEmojiClick,
            int changedBits) {
        this.uiState = uiState;
        this.chatInput = chatInput;
        this.textValue = textValue;
        this.messages = messages;
        this.timestamp = timestamp;
        this.onSend = onSend;
        this.onAttach = onAttach;
        this.onEmojiClick = onEmojiClick;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1Obj, Object p2Obj) {
        Composer composer = (Composer) p1Obj;
        ((Integer) p2Obj).intValue();
        // Bit 0 is always OR-ed in, so a changedBits of 6 (0b110) is spread as 7 (0b111). The
        // Integer argument is read and ignored; only changedBits drives the flags.
        int changed = ChangedFlags.spreadBits(changedBits | 1);
        MentionInputKt.MentionSuggestions(
                uiState,
                chatInput,
                textValue,
                messages,
                timestamp,
                onSend,
                onAttach,
                onEmojiClick,
                composer,
                changed);
        return Unit.INSTANCE;
    }
}
