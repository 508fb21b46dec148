package app.ui.components4;

import kotlin.jvm.functions.Function0;

/**
 * Replays TopBarKt.TopAppBar with a title resource id, icon, style, color, click callback and
 * content description.
 */
public final class AnimatedTextInvoker implements iK.o {
    public final int $$changed;
    public final int $$default;
    public final h1.k_2 $modifier;
    public final int $titleRes;
    public final a2.f_2 $icon;
    public final n1.J_2 $style;
    public final long $color;
    public final Function0 $onClick;
    public final String $contentDescription;

    public AnimatedTextInvoker(h1.k_2 modifier, int n, a2.f_2 icon, n1.J_2 style, long l, Function0 function0, String string, int n2, int n3) {
        this.$modifier = modifier;
        this.$titleRes = n;
        this.$icon = icon;
        this.$style = style;
        this.$color = l;
        this.$onClick = function0;
        this.$contentDescription = string;
        this.$$changed = n2;
        this.$$default = n3;
    }

    public final void invoke(S0.o composer, int n) {
        // The incoming int is unused. $$changed gets bit 0 set, and $$default passes unchanged.
        n = Bp.h_2.j(this.$$changed | 1);
        TopBarKt.TopAppBar(this.$modifier, this.$titleRes, this.$icon, this.$style, this.$color, this.$onClick, this.$contentDescription, composer, n, this.$$default);
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((S0.o)object, ((Number)object2).intValue());
        return SJ.F_2.a;
    }
}
