/*
 * Captures every argument of a composable call so the same call can be run again when its
 * recompose scope restarts. invoke receives the Composer and an Integer and rebuilds the two
 * changed-flag words from the stored ones. It then calls EditProfileUiState.columnContent with the
 * stored values unchanged.
 */
package app.compose.lazy;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import n0.w0_2;

import p0.V_2;


public final class ColumnContent implements Function2 {
    public final androidx.compose.foundation.layout.a_2.e_2 alignment;
    public final V_2 contentColor;
    public final w0_2 count;
    public final boolean enabled;
    public final androidx.compose.foundation.layout.a_2.m_2 arrangement;
    public final Function1 content;
    public final PaddingValues padding;
    public final ItemLayoutMeasurer measurer;
    public final ReadyEvent readyEvent;
    /**
     * First changed-flag word as passed in when this object was built.
     */
    public final int changed;
    /**
     * Second flag word, covering parameters beyond the first word; it is passed on without the
     * extra bit.
     */
    public final int changedNext;
    public final Modifier modifier;

    public ColumnContent(Modifier modifier, ReadyEvent readyEvent, ItemLayoutMeasurer itemLayoutMeasurer, PaddingValues padding, V_2 contentColor, boolean enabled, w0_2 count, androidx.compose.foundation.layout.a_2.m_2 arrangement, androidx.compose.foundation.layout.a_2.e_2 alignment, Function1 content, int changed, int changedNext) {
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
        // The Integer argument is only cast, and a non-Integer throws ClassCastException; its
        // value is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // ORing in 1 forces the lowest bit of the first word on before it is converted. The second
        // word only goes through updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChangedNext = RecomposeScopeImplKt.updateChangedFlags(this.changedNext);
        EditProfileUiState.columnContent(this.modifier, this.readyEvent, this.measurer, this.padding, this.contentColor, this.enabled, this.count, this.arrangement, this.alignment, this.content, composer, updatedChanged, updatedChangedNext);
        // Unit is returned because the Kotlin function type requires a value.
        return Unit.INSTANCE;
    }
}
