/*
 * Compose lambda that renders one of three composables. Kind 0 shows the app version from a
 * String, kind 1 shows a section title from a String, and any other kind shows a ScreenAnimation
 * driven by flags and a Loop.
 */
package app.chat.menu;





import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import academy.episodes.SeriesScreenKt;

import app.ui8.HealthConnectSetupScreenKt;

import app.rive.runtime.kotlin.core.Loop;

public final class ParameterizedContent implements Function2 {
    // Selects which composable this lambda renders.
    public final int kind;
    public final int flags;
    public final Object payload;

    /**
     * Callers must pass kind 0 or 1 to this constructor. Any other value reaches the default
     * branch, whose cast of the String payload to Loop throws ClassCastException.
     */
    public ParameterizedContent(final String payload, final int flags, final int kind) {
        this.kind = kind;
        this.payload = payload;
        this.flags = flags;
    }

    public ParameterizedContent(final int flags, final Loop payload, final int kind) {
        // The kind argument is ignored and 2 is stored, so this constructor always selects the
        // default branch.
        this.kind = 2;
        this.flags = flags;
        this.payload = payload;
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        final int kind = this.kind;
        final int flags = this.flags;
        switch (kind) {
            case 0: {
                final String payload = (String) this.payload;
                final Composer $composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Bit 0 is forced on before the update, so flags 6 becomes 7 and flags 1 stays 1.
                final int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
                SettingsSections.showAppVersion(payload, $composer, $changed);
                return Unit.INSTANCE;
            }
            case 1: {
                final String payload = (String) this.payload;
                final Composer $composer = (Composer) p1;
                ((Integer) p2).intValue();
                final int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
                SeriesScreenKt.SectionTitle(payload, $composer, $changed);
                return Unit.INSTANCE;
            }
            default: {
                final Loop payload = (Loop) this.payload;
                final Composer $composer = (Composer) p1;
                ((Integer) p2).intValue();
                // Here flags goes to ScreenAnimation as its first argument, and the changed value
                // is built from the constant 1 instead.
                final int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                HealthConnectSetupScreenKt.ScreenAnimation(flags, payload, $composer, $changed);
                return Unit.INSTANCE;
            }
        }
    }
}
