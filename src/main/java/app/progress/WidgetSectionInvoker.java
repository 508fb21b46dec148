/*
 * Holds one content object and three k_2 callbacks, and when invoked with a Composer and an
 * Integer draws either the unplanned-activity content (kind 0) or the hub programs content (any
 * other kind). The same three callbacks go to both branches in the same order, while content is
 * cast to UnplannedActivityUiState or GetStarted according to kind.
 */
package app.progress;


import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import app.getstarted.GetStarted;

import app.hub.programs.HubProgramsComponents;

import app.layout.RemappingEncoder;

import function.k_2;

public final class WidgetSectionInvoker implements Function2 {
    public final int kind;
    /**
     * Declared as RemappingEncoder but cast per kind in invoke, so the object passed must match
     * the kind, or invoke throws a ClassCastException.
     */
    public final RemappingEncoder content;
    public final k_2 onSelect;
    public final k_2 onToggle;
    public final k_2 onOpen;

    public WidgetSectionInvoker(RemappingEncoder content, k_2 onSelect, k_2 onToggle, k_2 onOpen, int i) {
        this.kind = i;
        this.content = content;
        this.onSelect = onSelect;
        this.onToggle = onToggle;
        this.onOpen = onOpen;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        switch (kind) {
            case 0:
                {
                    UnplannedActivityUiState unplannedActivityUiState = (UnplannedActivityUiState) content;
                    Composer composer = (Composer) composerObj;
                    int intValue = (Integer) changedObj;
                    // This draws only when the check passes. The second argument is false just for
                    // low bits equal to 2, and in that case composer.skipToGroupEnd() runs instead.
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // The flags argument is a literal 0, not derived from the incoming
                        // Integer.
                        UnplannedActivityScreenKt.UnplannedActivityScreenContent(unplannedActivityUiState, onSelect, onToggle, onOpen, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    GetStarted getStarted = (GetStarted) content;
                    Composer composer = (Composer) composerObj;
                    int intValue = (Integer) changedObj;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // null fills the first parameter, and title and items are read from
                        // GetStarted on each call, so they reflect that object's fields at invoke
                        // time.
                        HubProgramsComponents.HubProgramsContent(null, getStarted.title, getStarted.items, onSelect, onToggle, onOpen, composer, 0);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
