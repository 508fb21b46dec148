package app.compose.lazy;

import n0.w0_2;

import p0.V_2;

import t0.s0_2;

/**
 * Holds the arguments of one AudioComponent.scaffoldContentWithCount call, including both flag
 * words, so invoke can repeat it.
 */
public final class ScaffoldContentWithCount implements iK.o {
    public final AnalyzeWindowContinuation.Config analyzeWindow;
    public final w0_2 count;
    public final V_2 contentColor;
    public final boolean enabled;
    public final androidx.compose.foundation.layout.a_2.e_2 alignment;
    public final androidx.compose.foundation.layout.a_2.m_2 arrangement;
    public final iK.k_2 content;
    public final s0_2 padding;
    public final ReadyEvent readyEvent;
    public final int changed;
    public final int changedNext;
    public final h1.k_2 modifier;

    public ScaffoldContentWithCount(AnalyzeWindowContinuation.Config analyzeWindow, h1.k_2 modifier, ReadyEvent readyEvent, s0_2 padding, androidx.compose.foundation.layout.a_2.m_2 arrangement, androidx.compose.foundation.layout.a_2.e_2 alignment, V_2 contentColor, boolean enabled, w0_2 count, iK.k_2 content, int changed, int changedNext) {
        this.analyzeWindow = analyzeWindow;
        this.modifier = modifier;
        this.readyEvent = readyEvent;
        this.padding = padding;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.contentColor = contentColor;
        this.enabled = enabled;
        this.count = count;
        this.content = content;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on only in the first flag word; for example, changed 0b100 is passed as
        // j(0b101), while changedNext keeps its bits.
        int updatedChanged = Bp.h_2.j(this.changed | 1);
        int updatedChangedNext = Bp.h_2.j(this.changedNext);
        AudioComponent.scaffoldContentWithCount(this.analyzeWindow, this.modifier, this.readyEvent, this.padding, this.arrangement, this.alignment, this.contentColor, this.enabled, this.count, this.content, composer, updatedChanged, updatedChangedNext);
        return SJ.F_2.a;
    }
}
