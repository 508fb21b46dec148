package app.torbeto.ui;

import app.sendbird.DeskAgentInformation;

import ui.common.PermissionEffects;

/**
 * Defers AgentProfileSection until a composer is supplied. The captured values are passed through
 * unchanged.
 */
public final class ElevatedLambdaWrapper implements iK.o {

    public final float elevation;
    public final boolean enabled;
    public final DeskAgentInformation shape;
    public final String title;

    public ElevatedLambdaWrapper(float elevation, boolean enabled, DeskAgentInformation shape, String title, int flags) {
        this.elevation = elevation;
        this.enabled = enabled;
        this.shape = shape;
        this.title = title;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).intValue();

        String heading = this.title;
        // The changed argument is always spreadBits(1), whatever flags the constructor received.
        AgentInfoKt.AgentProfileSection(
                this.elevation, this.enabled, this.shape, heading, composer,
                PermissionEffects.spreadBits(1));

        return SJ.F_2.a;
    }
}
