/*
 * Repeats the captured ChatTitleLines call, with the sender, colors, count, two int offsets and
 * padding, each time Compose invokes it with a Composer and an Integer whose value is not read.
 */
package app.chat.header;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;







/**
 * Captures the arguments for ChatTitleLines; title and subtitle are separate TextStyle values passed in
 * that order.
 */
public final class TextRowLambda implements Function2 {
    public final ChatHeaderInfo sender;
    public final TextStyle title;
    public final TextStyle subtitle;
    public final long startColor;
    public final long endColor;
    public final int count;
    /**
     * Unlike the float startY and endY captured by the other header lambdas in this package, these
     * offsets are ints and are passed on as ints.
     */
    public final int startY;
    public final int endY;
    public final androidx.compose.foundation.layout.a_2.m_2 padding;
    public final int changedFlags;

    public TextRowLambda(ChatHeaderInfo sender, TextStyle title, TextStyle subtitle, long startColor,
                         long endColor, int count, int startY, int endY,
                         androidx.compose.foundation.layout.a_2.m_2 padding, int changedFlags) {
        this.sender = sender;
        this.title = title;
        this.subtitle = subtitle;
        this.startColor = startColor;
        this.endColor = endColor;
        this.count = count;
        this.startY = startY;
        this.endY = endY;
        this.padding = padding;
        this.changedFlags = changedFlags;
    }

    // Compose lambda for ChatTitleLines
    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        ((Integer) second).getClass();
        // The stored flags, not the received Integer, drive the call: the low bit is OR-ed in, so
        // 8 becomes 9, and the result then goes through updateChangedFlags.
        int argumentFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        HeaderSection.ChatTitleLines(sender, title, subtitle, startColor, endColor, count, startY, endY, padding, composer, argumentFlags);
        return Unit.INSTANCE;
    }
}
