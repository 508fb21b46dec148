/*
 * Captures the arguments of a scaffold-style composable call that also takes a count, so it can be
 * run again on recomposition. invoke receives the Composer, casts the Integer argument without
 * using it, and rebuilds the two stored flag words. It then calls
 * AudioComponent.scaffoldContentWithCount with the stored values in constructor order.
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


public final class ScaffoldContentWithCount implements Function2 {
    public final AnalyzeWindowContinuation.Config analyzeWindow;
    /**
     * w0_2 value passed through as-is; unlike ScaffoldContent, this variant keeps it and both flag
     * words.
     */
    public final w0_2 count;
    public final V_2 contentColor;
    public final boolean enabled;
    public final androidx.compose.foundation.layout.a_2.e_2 alignment;
    public final androidx.compose.foundation.layout.a_2.m_2 arrangement;
    public final Function1 content;
    public final PaddingValues padding;
    public final ReadyEvent readyEvent;
    /**
     * First changed-flag word from the caller; its lowest bit is forced on when replayed.
     */
    public final int changed;
    /**
     * Second flag word for the parameters beyond the first word; it only goes through
     * updateChangedFlags.
     */
    public final int changedNext;
    public final Modifier modifier;

    public ScaffoldContentWithCount(AnalyzeWindowContinuation.Config analyzeWindow, Modifier modifier, ReadyEvent readyEvent, PaddingValues padding, androidx.compose.foundation.layout.a_2.m_2 arrangement, androidx.compose.foundation.layout.a_2.e_2 alignment, V_2 contentColor, boolean enabled, w0_2 count, Function1 content, int changed, int changedNext) {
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
        // The Integer argument is only cast, so a non-Integer throws ClassCastException; its value
        // is not used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Example: a stored changed of 0 becomes updateChangedFlags(1), while changedNext goes in
        // as stored.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChangedNext = RecomposeScopeImplKt.updateChangedFlags(this.changedNext);
        // The Composer and both converted words are added after the stored values, in constructor
        // order.
        AudioComponent.scaffoldContentWithCount(this.analyzeWindow, this.modifier, this.readyEvent, this.padding, this.arrangement, this.alignment, this.contentColor, this.enabled, this.count, this.content, composer, updatedChanged, updatedChangedNext);
        return Unit.INSTANCE;
    }
}
