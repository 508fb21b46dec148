package app.compose.lazy;

import p0.V_2;

import t0.s0_2;

/**
 * Holds the arguments of one AudioComponent.scaffoldContent call, so invoke can repeat it with any
 * composer.
 */
public final class ScaffoldContent implements iK.o {
    public final AnalyzeWindowContinuation.Config analyzeWindow;
    public final V_2 contentColor;
    public final boolean enabled;
    public final androidx.compose.foundation.layout.a_2.e_2 alignment;
    public final androidx.compose.foundation.layout.a_2.m_2 arrangement;
    public final iK.k_2 content;
    public final s0_2 padding;
    public final ReadyEvent readyEvent;
    public final h1.k_2 modifier;

    /**
     * The trailing changed argument is not stored; invoke always forwards flags built from 1.
     */
    public ScaffoldContent(AnalyzeWindowContinuation.Config analyzeWindow, h1.k_2 modifier, ReadyEvent readyEvent, s0_2 padding, androidx.compose.foundation.layout.a_2.m_2 arrangement, androidx.compose.foundation.layout.a_2.e_2 alignment, V_2 contentColor, boolean enabled, iK.k_2 content, int changed) {
        this.analyzeWindow = analyzeWindow;
        this.modifier = modifier;
        this.readyEvent = readyEvent;
        this.padding = padding;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.contentColor = contentColor;
        this.enabled = enabled;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        int changed = Bp.h_2.j(1);
        AudioComponent.scaffoldContent(this.analyzeWindow, this.modifier, this.readyEvent, this.padding, this.arrangement, this.alignment, this.contentColor, this.enabled, this.content, composer, changed);
        return SJ.F_2.a;
    }
}
