package app.chart2;

import plot.Viewport;

/**
 * Keeps every ChartFrame argument so invoke can call ChartFrame again with whatever composer it is
 * given.
 */
public final class MapOverlayContent implements iK.o {
    public final h1.k_2 modifier;
    public final S0.t0_2 state;
    public final Viewport projection;
    public final long startOffset;
    public final long endOffset;
    public final t0.s0_2 palette;
    public final iK.o onChange;
    public final ChartScopeImpl config;
    public final int changedFlags;

    public MapOverlayContent(h1.k_2 modifier, S0.t0_2 state, Viewport projection, long startOffset, long endOffset, t0.s0_2 palette, iK.o onChange, ChartScopeImpl config, int changedFlags) {
        this.modifier = modifier;
        this.state = state;
        this.projection = projection;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.palette = palette;
        this.onChange = onChange;
        this.config = config;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer)changed).getClass();
        // Bit 0 is forced on before Bp.h_2.j, so stored flags of 4 go in as 5.
        int spreadBits = Bp.h_2.j(changedFlags | 1);
        ChartLayoutKt.ChartFrame(modifier, state, projection, startOffset, endOffset, palette, onChange, config, (S0.o)composer, spreadBits);
        return SJ.F_2.a;
    }
}
