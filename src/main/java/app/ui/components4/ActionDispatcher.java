/*
 * Renders one of two fixed composables on the Composer it is given, picked by mode: 0 calls
 * TelemetryManager.BindViewEffect, and any other value calls
 * HubProgramsComponents.HubProgramsEmptyState.
 */
package app.ui.components4;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.hub.programs.HubProgramsComponents;
import telemetry.TelemetryManager;


public final class ActionDispatcher implements Function2 {
    /**
     * Chooses the branch in invoke; only 0 is matched explicitly, so 1, -1 or 7 all take the
     * default branch.
     */
    public final int mode;

    public ActionDispatcher(int i, int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.mode;
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        switch (i) {
            case 0:
                TelemetryManager.BindViewEffect(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            default:
                HubProgramsComponents.HubProgramsEmptyState(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }
}
