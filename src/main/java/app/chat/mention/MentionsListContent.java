/*
 * Draws the mention list inside a full-width, test-tagged modifier and gives it a selection
 * handler kept in the composer's remembered slot. On each run, invoke uses the incoming flags to
 * decide whether to draw or skip. When it draws, it compares the text value, highlight color and
 * both callbacks with their previous values. It builds a new MentionInserter only if one of them
 * differs or nothing has been stored yet.
 */
package app.chat.mention;


import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.input.TextFieldValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import chat.ui2.MentionsKt;


import function.Function1;

import java.util.List;

import app.pair.ModifierExtKt;




/**
 * Composable lambda that shows the mention list. The {@link MentionInserter}
 * passed as its selection callback is remembered and rebuilt only when the
 * text value, highlight color or callbacks change.
 */
public final class MentionsListContent implements Function2 {

    public final List mentions;
    public final TextFieldValue textValue;
    public final long highlightColor;
    public final Function1 onMentionSelected;
    public final Function1 onDismiss;

    public MentionsListContent(
            List mentions,
            TextFieldValue textValue,
            long highlightColor,
            Function1 onMentionSelected,
            Function1 onDismiss) {
        this.mentions = mentions;
        this.textValue = textValue;
        this.highlightColor = highlightColor;
        this.onMentionSelected = onMentionSelected;
        this.onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        int flags = ((Integer) arg1).intValue();
        // The body runs unless the low two flag bits equal 2, which lets the composer skip. For
        // example, flags 2 gives 2 & 3 = 2 and may skip, while flags 3 gives 3 and draws. The
        // lowest bit is passed on as the second argument.
        if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
            Modifier mod = SizeKt.fillMaxWidth(
                    ModifierExtKt.testTagged(
                            Modifier.ModifierCompanion.INSTANCE,
                            "chat_mentions_list"),
                    1.0F);
            // Plain | is used instead of ||, so every changed and changedInstance call runs on
            // each pass. This makes the composer read its stored comparison values in the same
            // order every time.
            boolean invalid1 = composer.changedInstance(textValue) | composer.changed(highlightColor);
            boolean invalid2 = composer.changedInstance(onMentionSelected);
            boolean invalid3 = composer.changedInstance(onDismiss);
            boolean invalid = invalid1 | invalid2 | invalid3;
            Object insertHandler = composer.rememberedValue();
            // EMPTY marks a slot where nothing has been remembered yet, so the first composition
            // always creates the handler. Later, if only onDismiss is a new instance, invalid3
            // alone causes the handler to be rebuilt and stored.
            if (invalid || insertHandler == Composer.ComposerCompanion.EMPTY) {
                insertHandler = new MentionInserter(
                        textValue,
                        highlightColor,
                        onMentionSelected,
                        onDismiss);
                composer.updateRememberedValue(insertHandler);
            }
            // mentions is not part of the remembered key. A new list reaches MentionList directly
            // without rebuilding the handler.
            MentionsKt.MentionList(mod, mentions, (Function1) insertHandler, composer, 0);
        } else {
            // When skipping, the composer must still move past this group so that later groups
            // line up with their stored slots.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
