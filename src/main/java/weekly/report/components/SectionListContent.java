/*
 * content holds either a List or a ScrollState, and invoke casts it back according to kind. Both
 * branches pass changed | 1 through updateChangedFlags along with the shared modifier and enabled
 * flag.
 */
package weekly.report.components;


import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import controls.ControlComponents;

import java.util.List;


/**
 * kind is set by the constructor. The List constructor gives 0 and draws SectionList. The ScrollState
 * constructor gives 1 and draws Control.
 */
public final class SectionListContent implements Function2 {
    public final int kind;
    public final Modifier modifier;
    /**
     * Typed only as Object. The constructor that sets kind also fixes what this field must hold,
     * which keeps the casts in invoke valid.
     */
    public final Object content;
    public final boolean enabled;
    /**
     * Captured flags; with changed = 6, each branch passes 7 to updateChangedFlags.
     */
    public final int changed;

    public SectionListContent(Modifier modifier, ScrollState content, boolean enabled, int changed) {
        kind = 1;
        this.modifier = modifier;
        this.content = content;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                List sections = (List) content;
                Composer composer = (Composer) composerArg;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // SectionList takes enabled before the sections, matching its constructor.
                WeeklyReportSections.SectionList(modifier, enabled, sections, composer, flags);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 lands here, so this branch expects a ScrollState.
            default: {
                ScrollState state = (ScrollState) content;
                Composer composer = (Composer) composerArg;
                int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                // Control takes the scroll state before enabled, the reverse of SectionList.
                ControlComponents.Control(modifier, state, enabled, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Parameter order differs from the ScrollState constructor: enabled comes before content.
     */
    public SectionListContent(Modifier modifier, boolean enabled, List content, int changed) {
        kind = 0;
        this.modifier = modifier;
        this.enabled = enabled;
        this.content = content;
        this.changed = changed;
    }
}
