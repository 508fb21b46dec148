/*
 * Restart callback for PhaseHeader: it holds the modifier, strings, model, changed mask and index
 * it was built with, and replays PhaseHeader with those values and the composer it is invoked
 * with.
 */
package app.screens4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;


public final class ButtonLambda implements Function2 {
    public final int changed;
    public final String title;
    public final Modifier modifier;
    public final String text;
    public final h1.g_2.a_2 model;
    public final int index;

    public ButtonLambda(Modifier modifier, String title, String text, h1.g_2.a_2 model, int changed, int index) {
        this.modifier = modifier;
        this.title = title;
        this.text = text;
        this.model = model;
        this.changed = changed;
        this.index = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) flagsArg).getClass();
        // Bit 0 is or-ed into the captured mask before updateChangedFlags, e.g. changed 6 becomes
        // 7; index goes through unchanged as the last argument.
        MilestoneViewsKt.PhaseHeader(this.modifier, this.title, this.text, this.model, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.index);
        return Unit.INSTANCE;
    }
}
