/*
 * Composes the header through AnimatedContent driven by headerState. On each run it remembers one
 * LeftRightChange function and wraps the captured lists, sender data, offsets and action in a
 * HeaderContent lambda. It then passes both to AnimatedContent. A skipped run only moves the
 * composer to the end of its group.
 */
package app.chat.header;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.chat.ui.components.header.HeaderState;

import java.util.List;

import kotlin.jvm.functions.Function0;



import composable.ComposableLambdaFactory;

import app.badges4.AnimationsKt;

import app.serialization.LeftRightChange;

import function.Function1;


public final class HeaderChatLambda implements Function2 {
    public final HeaderState headerState;
    public final List items;
    public final List entries;
    public final boolean enabled;
    public final List badges;
    public final ChatHeaderInfo sender;
    public final int count;
    public final float startY;
    public final float endY;
    public final Function0 onAction;

    public HeaderChatLambda(HeaderState headerState, List items, List entries, boolean enabled, List badges,
                            ChatHeaderInfo sender, int count, float startY, float endY, Function0 onAction) {
        this.headerState = headerState;
        this.items = items;
        this.entries = entries;
        this.enabled = enabled;
        this.badges = badges;
        this.sender = sender;
        this.count = count;
        this.startY = startY;
        this.endY = endY;
        this.onAction = onAction;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int intValue = (Integer) second;
        // The first argument is false only when the low two bits of the Integer equal 2, as with 2
        // or 6; values such as 0, 1 or 3 make it true.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            Object cachedFunction = composer.rememberedValue();
            // EMPTY marks a slot where nothing has been remembered yet, so the LeftRightChange is
            // created and stored once and then reused on later compositions.
            if (cachedFunction == Composer.ComposerEmpty.EMPTY) {
                cachedFunction = new LeftRightChange(4);
                composer.updateRememberedValue(cachedFunction);
            }
            Function1 function = (Function1) cachedFunction;
            // A new HeaderContent carrying the current field values is built on every run and
            // handed with the fixed key to rememberLambda.
            ComposableLambda content = ComposableLambdaFactory.rememberLambda(-516587853, new HeaderContent(
                    items, entries, enabled, badges, sender, count, startY, endY, onAction), composer);
            AnimationsKt.AnimatedContent(headerState, null, function, null, null, null, content, composer, 1573248, 58);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
