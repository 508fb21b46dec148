package app.ui.components4;

import kotlin.jvm.functions.Function0;

/**
 * Replays FormOptionsKt.TextFieldOption with a content description, a boolean, two longs, a text
 * style, a third long and a callback.
 */
public final class LongCallbackInvoker implements iK.o {
    public final h1.k_2 $modifier;
    public final boolean $backgroundColor;
    public final long $enabled;
    public final String $contentDescription;
    public final int $style;
    public final n1.i0_2 $dateLabelStyle;
    public final Function0 $textAlign;
    public final long $textColor;
    public final long $textColor$iv;

    public LongCallbackInvoker(h1.k_2 modifier, String string, boolean bl, long l, long l2, n1.i0_2 textStyle, long l3, Function0 function0, int n, int n2) {
        this.$modifier = modifier;
        this.$contentDescription = string;
        this.$backgroundColor = bl;
        this.$textColor = l;
        this.$enabled = l2;
        this.$dateLabelStyle = textStyle;
        this.$textColor$iv = l3;
        this.$textAlign = function0;
        this.$style = n2;
    }

    public final void invoke(S0.o composer, int n) {
        // The change flags are fixed for this call site.
        n = Bp.h_2.j(7);
        // The last constructor int, stored in $style, is passed as the final int argument of
        // TextFieldOption.
        int n2 = this.$style;
        FormOptionsKt.TextFieldOption(
            this.$modifier, this.$contentDescription, this.$backgroundColor, this.$textColor, this.$enabled, this.$dateLabelStyle, this.$textColor$iv,
            this.$textAlign, composer, n, n2
        );
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((S0.o)object, ((Number)object2).intValue());
        return SJ.F_2.a;
    }
}
