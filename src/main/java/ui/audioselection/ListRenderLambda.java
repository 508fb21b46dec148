/*
 * Defines a restart lambda that redraws AudioSelectionContent with the modifier, title, selected
 * index, enabled flag, option list, selected option and selection callback captured at
 * construction. On each invoke, the runtime's changed value is replaced with
 * updateChangedFlags(1).
 */
package ui.audioselection;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.activity3.AudioOption;

import java.util.List;

public final class ListRenderLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final int selectedIndex;
    public final boolean enabled;
    public final List options;
    public final AudioOption selectedOption;
    public final Function1 onOptionSelected;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        AudioSelectionScreenKt.AudioSelectionContent(this.modifier, this.title, this.selectedIndex, this.enabled, this.options, this.selectedOption, this.onOptionSelected, composer, changed);
        return Unit.INSTANCE;
    }

    /**
     * Only the seven display arguments are stored; invoke computes its own changed value rather
     * than using flags.
     */
    public ListRenderLambda(Modifier modifier, String str, int i, boolean z, List list, AudioOption audioOption, Function1 function1, int flags) {
        this.modifier = modifier;
        this.title = str;
        this.selectedIndex = i;
        this.enabled = z;
        this.options = list;
        this.selectedOption = audioOption;
        this.onOptionSelected = function1;
    }
}
