/*
 * A composable callback that renders AgentProfileSection with the captured elevation, enabled
 * flag, agent information and title.
 */
package app.torbeto.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.sendbird.DeskAgentInformation;


public final class ElevatedLambdaWrapper implements Function2 {

    public final float elevation;
    public final boolean enabled;
    public final DeskAgentInformation shape;
    public final String title;

    /**
     * The flags argument is not stored.
     */
    public ElevatedLambdaWrapper(float elevation, boolean enabled, DeskAgentInformation shape, String title, int flags) {
        this.elevation = elevation;
        this.enabled = enabled;
        this.shape = shape;
        this.title = title;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();

        String heading = this.title;
        // The invoke-time changed value is not used; updateChangedFlags(1) is passed instead.
        AgentInfoKt.AgentProfileSection(
                this.elevation, this.enabled, this.shape, heading, composer,
                RecomposeScopeImplKt.updateChangedFlags(1));

        return Unit.INSTANCE;
    }
}
