/*
 * One class with two uses, chosen by the constructor. Mode 0 runs MindScreens.OptionsSection
 * again, and mode 1 calls f on a stored w0.n_2. The fields are typed Object and change meaning
 * between modes. In mode 1, $modifier holds the w0.n_2, $title holds the list object and $$changed
 * holds a count, not flags.
 */
package app.mind.screens;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;





public final class OptionsSectionOrItemBlock implements Function2 {
    public final int mode;
    public final Object $modifier;
    public final Object $title;
    public final int $$changed;

    public OptionsSectionOrItemBlock(int changed, Modifier modifier, String title) {
        this.mode = 0;
        this.$modifier = modifier;
        this.$title = title;
        this.$$changed = changed;
    }

    /**
     * The argument order differs from mode 0: the provider comes first and the changed value is
     * not stored.
     */
    public OptionsSectionOrItemBlock(w0.n_2 provider, int moduleCount, Object moduleList, int changed) {
        this.mode = 1;
        this.$modifier = provider;
        // A count is stored in the flags field here. Mode 1 therefore builds its flags from the
        // constant 1 and never from this field.
        this.$$changed = moduleCount;
        this.$title = moduleList;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit;
        switch (mode) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                // The flags come first, then the composer, modifier and title. For example,
                // changed 4 gives updateChangedFlags(5).
                MindScreens.OptionsSection(RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), composer, (Modifier) this.$modifier, (String) this.$title);
                unit = Unit.INSTANCE;
                break;
            default:
                Composer itemComposer = (Composer) composerObject;
                ((Number) changedObject).intValue();
                int access$updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ((w0.n_2) this.$modifier).f(this.$$changed, this.$title, itemComposer, access$updateChangedFlags);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
