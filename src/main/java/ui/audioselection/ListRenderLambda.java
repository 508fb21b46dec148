package ui.audioselection;

import app.activity3.AudioOption;

import java.util.List;

/**
 * Forwards the seven captured values to AudioSelectionContent on every call. selectedIndex and
 * selectedOption are passed as given, with no check that they agree with options.
 */
public final class ListRenderLambda implements iK.o {
    public final h1.k_2 modifier;
    public final String title;
    public final int selectedIndex;
    public final boolean enabled;
    public final List options;
    public final AudioOption selectedOption;
    public final iK.k_2 onOptionSelected;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S0.o composer = (S0.o) composerArg;
        ((Integer) changedArg).intValue();
        int changed = Bp.h_2.j(1);
        AudioSelectionScreenKt.AudioSelectionContent(this.modifier, this.title, this.selectedIndex, this.enabled, this.options, this.selectedOption, this.onOptionSelected, composer, changed);
        return SJ.F_2.a;
    }

    public ListRenderLambda(h1.k_2 modifier, String str, int i, boolean z, List list, AudioOption audioOption, iK.k_2 function1, int flags) {
        this.modifier = modifier;
        this.title = str;
        this.selectedIndex = i;
        this.enabled = z;
        this.options = list;
        this.selectedOption = audioOption;
        this.onOptionSelected = function1;
    }
}
