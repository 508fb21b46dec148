package slider;

/**
 * Holds the arguments for SliderKt.SliderThumbContent so it can be called again with a new
 * composer. The changed flags given at construction are kept for that call.
 */
public final class SliderTrackLambda implements iK.o {
    public final h1.k_2 modifier;
    public final boolean enabled;
    public final float fraction;
    public final r0.l_2 interactionSource;
    public final DefaultSliderColors colors;
    public final long color;
    public final SliderDimensions dimensions;
    public final boolean pressed;
    public final float size;
    public final int changed;

    public SliderTrackLambda(h1.k_2 modifier, boolean enabled, float fraction, r0.l_2 interactionSource, DefaultSliderColors colors, long color, SliderDimensions dimensions, boolean pressed, float size, int changed) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.fraction = fraction;
        this.interactionSource = interactionSource;
        this.colors = colors;
        this.color = color;
        this.dimensions = dimensions;
        this.pressed = pressed;
        this.size = size;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        ((Integer) changedArg).getClass();
        int flags = this.changed;
        // Bit 0 is forced on in the stored flags before they are passed through Bp.h_2.j, whatever
        // the caller supplied.
        int changedFlags = Bp.h_2.j(flags | 1);
        SliderKt.SliderThumbContent(this.modifier, this.enabled, this.fraction, this.interactionSource, this.colors, this.color, this.dimensions, this.pressed, this.size, composer, changedFlags);
        return SJ.F_2.a;
    }
}
