package app.ui.components4;

import kotlin.jvm.functions.Function0;

/**
 * Replays IconButton.drawIconButton with a float, an icon, a long, a callback and a boolean.
 */
public final class CallbackFloatInvoker implements iK.o {
    public final int $$changed;
    public final int $$default;
    public final Function0 $onError;
    public final boolean $contentDescription;
    public final long $imeColor;
    public final a2.f_2 $imeDuration;
    public final h1.k_2 $modifier;
    public final float $progress;

    /**
     * Constructor order equals the drawIconButton argument order.
     */
    public CallbackFloatInvoker(h1.k_2 modifier, float f, a2.f_2 icon, long l, Function0 function0, boolean bl, int n, int n2) {
        this.$modifier = modifier;
        this.$progress = f;
        this.$imeDuration = icon;
        this.$imeColor = l;
        this.$onError = function0;
        this.$contentDescription = bl;
        this.$$changed = n;
        this.$$default = n2;
    }

    public final void invoke(S0.o composer, int n) {
        // The incoming int is unused. $$changed gets bit 0 set, and $$default passes unchanged.
        n = Bp.h_2.j(this.$$changed | 1);
        IconButton.drawIconButton(
            this.$modifier, this.$progress, this.$imeDuration, this.$imeColor, this.$onError, this.$contentDescription, composer, n, this.$$default
        );
    }

    @Override
    public Object invoke(Object object, Object object2) {
        this.invoke((S0.o)object, ((Number)object2).intValue());
        return SJ.F_2.a;
    }
}
