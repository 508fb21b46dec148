/*
 * Captures the arguments of a scaffold-style composable call so it can be run again on
 * recomposition. invoke receives the Composer, casts the Integer argument without using it, and
 * calls AudioComponent.scaffoldContent with the stored values. The flags word it passes is built
 * from the constant 1 alone.
 */
package app.compose.lazy;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import p0.V_2;


public final class ScaffoldContent implements Function2 {
    /**
     * Config passed through unchanged as the first argument of AudioComponent.scaffoldContent.
     */
    public final AnalyzeWindowContinuation.Config analyzeWindow;
    public final V_2 contentColor;
    public final boolean enabled;
    public final androidx.compose.foundation.layout.a_2.e_2 alignment;
    public final androidx.compose.foundation.layout.a_2.m_2 arrangement;
    public final Function1 content;
    public final PaddingValues padding;
    public final ReadyEvent readyEvent;
    public final Modifier modifier;

    public ScaffoldContent(AnalyzeWindowContinuation.Config analyzeWindow, Modifier modifier, ReadyEvent readyEvent, PaddingValues padding, androidx.compose.foundation.layout.a_2.m_2 arrangement, androidx.compose.foundation.layout.a_2.e_2 alignment, V_2 contentColor, boolean enabled, Function1 content, int changed) {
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
        // The Integer argument is only cast; a non-Integer throws ClassCastException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only the lowest bit is set before conversion, so the flags do not depend on any stored
        // value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments keep the constructor's order, minus the flags word, with the Composer inserted
        // before the flags.
        AudioComponent.scaffoldContent(this.analyzeWindow, this.modifier, this.readyEvent, this.padding, this.arrangement, this.alignment, this.contentColor, this.enabled, this.content, composer, changed);
        return Unit.INSTANCE;
    }
}
