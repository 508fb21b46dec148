/*
 * Runs one of two composables again with captured arguments: MindScreens.ToggleRow in mode 0 and
 * BottomSheetsKt.BottomSheet in mode 1. Both modes keep the caller's changed value and pass
 * updateChangedFlags($$changed | 1), so the caller's flag bits carry into each later call.
 */
package app.mind.screens;



import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import app.animation2.BottomSheetsKt;



import kotlin.jvm.functions.Function0;

/**
 * The constructor picks the mode. header is a Modifier in mode 0 and an ComposableLambda in mode 1, and the casts in
 * invoke rely on this pairing.
 */
public final class ToggleRowOrSheetBlock implements Function2 {
    public final Function0 $content;
    public final Object $header;
    public final boolean $isDarkMode;
    public final int mode;
    public final int $$changed;

    /**
     * The parameter order (flag, content, header, changed) matches BottomSheet's order. The mode 0
     * constructor instead starts with changed, as ToggleRow takes its flags first.
     */
    public ToggleRowOrSheetBlock(boolean isDarkMode, Function0 content, ComposableLambda header, int changed) {
        this.mode = 1;
        this.$isDarkMode = isDarkMode;
        this.$content = content;
        this.$header = header;
        this.$$changed = changed;
    }

    public ToggleRowOrSheetBlock(int changed, Modifier header, Function0 content, boolean isDarkMode) {
        this.mode = 0;
        this.$header = header;
        this.$content = content;
        this.$isDarkMode = isDarkMode;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Unit unit;
        // The composer is cast once before the switch and both modes use it.
        Composer composer = (Composer) composerObject;
        switch (mode) {
            case 0:
                ((Number) changedObject).intValue();
                // The | 1 keeps the caller's other bits. For example, changed 8 becomes 9 before
                // updateChangedFlags.
                MindScreens.ToggleRow(RecomposeScopeImplKt.updateChangedFlags($$changed | 1), composer, (Modifier) this.$header, this.$content, this.$isDarkMode);
                unit = Unit.INSTANCE;
                break;
            default:
                ((Number) changedObject).intValue();
                int access$updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                // The header must be the ComposableLambda from the mode 1 constructor. A Modifier
                // here would fail the cast.
                BottomSheetsKt.BottomSheet(this.$isDarkMode, this.$content, (ComposableLambda) this.$header, composer, access$updateChangedFlags);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
