package app.chat.input;

import Bp.h_2;

import SJ.F_2;

import h1.k_2;

import function.o;

import kotlin.jvm.functions.Function0;

/**
 * Calls ChatTextField again with the captured arguments. invoke takes only the composer from its
 * first argument and ignores the second.
 */
public final class FieldEnabledLambda implements o {
    public final k_2 modifier;
    public final boolean enabled;
    public final boolean readOnly;
    public final boolean multiline;
    public final String placeholder;
    public final int maxLines;
    public final boolean showSend;
    public final String text;
    public final iK.k_2 trailingIcon;
    public final Function0 onSend;
    public final int changedFlags;

    public FieldEnabledLambda(k_2 modifier, boolean enabled, boolean readOnly,
                              boolean multiline, String placeholder, int maxLines,
                              boolean showSend, String text,
                              iK.k_2 trailingIcon, Function0 onSend,
                              int changedFlags) { super(); this.modifier = modifier; this.enabled = enabled; this.readOnly = readOnly; this.multiline = multiline; this.placeholder = placeholder; this.maxLines = maxLines; this.showSend = showSend; this.text = text; this.trailingIcon = trailingIcon; this.onSend = onSend; this.changedFlags = changedFlags; }

    @Override
    public final Object invoke(Object composer, Object changed) {
        final S0.o composer1 = (S0.o) composer;
        // The lowest bit is set before h_2.j, e.g. changedFlags 6 becomes 7 while 7 stays 7.
        ChatTextFieldKt.ChatTextField(modifier, enabled, readOnly, multiline, placeholder, maxLines, showSend, text, trailingIcon, onSend, composer1, h_2.j(changedFlags | 1));
        return F_2.a;
    }
}
