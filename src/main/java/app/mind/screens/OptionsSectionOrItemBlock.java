package app.mind.screens;

import SJ.F_2;

import h1.k_2;

import function.o;

/**
 * The fields are shared by two modes. Mode 0 holds a modifier and a title string. Mode 1 holds a
 * provider, a module list and a module count kept in $$changed.
 */
public final class OptionsSectionOrItemBlock implements o {
    public final int mode;
    public final Object $modifier;
    public final Object $title;
    public final int $$changed;

    public OptionsSectionOrItemBlock(int changed, k_2 modifier, String title) {
        this.mode = 0;
        this.$modifier = modifier;
        this.$title = title;
        this.$$changed = changed;
    }

    public OptionsSectionOrItemBlock(w0.n_2 provider, int moduleCount, Object moduleList, int changed) {
        this.mode = 1;
        this.$modifier = provider;
        // In this mode $$changed holds a count rather than flags. It goes to f as the first
        // argument and is never ORed.
        this.$$changed = moduleCount;
        this.$title = moduleList;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        F_2 unit;
        switch (mode) {
            case 0:
                S0.o composer = (S0.o) composerObject;
                ((Number) changedObject).intValue();
                // Only mode 0 treats $$changed as flags, ORing it with 1.
                MindScreens.OptionsSection(Bp.h_2.j(this.$$changed | 1), composer, (k_2) this.$modifier, (String) this.$title);
                unit = F_2.a;
                break;
            default:
                S0.o itemComposer = (S0.o) composerObject;
                ((Number) changedObject).intValue();
                int access$updateChangedFlags = Bp.h_2.j(1);
                ((w0.n_2) this.$modifier).f(this.$$changed, this.$title, itemComposer, access$updateChangedFlags);
                unit = F_2.a;
                break;
        }
        return unit;
    }
}
