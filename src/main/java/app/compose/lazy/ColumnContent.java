package app.compose.lazy;

import n0.w0_2;

import p0.V_2;

import t0.s0_2;

/**
 * Holds the arguments of one EditProfileUiState.columnContent call, including both flag words, so
 * invoke can repeat it with a composer.
 */
public final class ColumnContent implements iK.o {
    public final androidx.compose.foundation.layout.a_2.e_2 alignment;
    public final V_2 contentColor;
    public final w0_2 count;
    public final boolean enabled;
    public final androidx.compose.foundation.layout.a_2.m_2 arrangement;
    public final iK.k_2 content;
    public final s0_2 padding;
    public final ItemLayoutMeasurer measurer;
    public final ReadyEvent readyEvent;
    public final int changed;
    public final int changedNext;
    public final h1.k_2 modifier;

    public ColumnContent(h1.k_2 modifier, ReadyEvent readyEvent, ItemLayoutMeasurer itemLayoutMeasurer, s0_2 padding, V_2 contentColor, boolean enabled, w0_2 count, androidx.compose.foundation.layout.a_2.m_2 arrangement, androidx.compose.foundation.layout.a_2.e_2 alignment, iK.k_2 content, int changed, int changedNext) {
        this.modifier = modifier;
        this.readyEvent = readyEvent;
        this.measurer = itemLayoutMeasurer;
        this.padding = padding;
        this.contentColor = contentColor;
        this.enabled = enabled;
        this.count = count;
        this.arrangement = arrangement;
        this.alignment = alignment;
        this.content = content;
        this.changed = changed;
        this.changedNext = changedNext;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o composer = (S0.o) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on only in the first flag word; for example, changed 0b010 becomes
        // j(0b011), and changedNext goes through j as is.
        int updatedChanged = Bp.h_2.j(this.changed | 1);
        int updatedChangedNext = Bp.h_2.j(this.changedNext);
        EditProfileUiState.columnContent(this.modifier, this.readyEvent, this.measurer, this.padding, this.contentColor, this.enabled, this.count, this.arrangement, this.alignment, this.content, composer, updatedChanged, updatedChangedNext);
        return SJ.F_2.a;
    }
}
