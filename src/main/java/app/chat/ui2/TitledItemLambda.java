/*
 * Stores a Modifier and three strings and replays PtoInfoKt.PtoTextRow with them when a composer
 * invokes it as a Function2. The stored changed value gets bit 0 set and goes through
 * RecomposeScopeImplKt.updateChangedFlags, while defaultFlags is forwarded unchanged.
 */
package app.chat.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.dimens11.Dimens;

public final class TitledItemLambda implements Function2 {
    public final String title, subtitle, label;
    public final Modifier modifier;
    public final int changed, defaultFlags;

    public TitledItemLambda(Modifier modifier, String title, String subtitle, String label,
            int changed, int defaultFlags) {
        float spacing = Dimens.spacing;
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.changed = changed;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        float spacing = Dimens.spacing;
        Composer composer = (Composer) composerObj;
        int indexSpreadBits = (Integer) changedObj;
        Modifier modifier = this.modifier;
        String title = this.title;
        String subtitle = this.subtitle;
        String label = this.label;
        // For example, a stored changed of 2 is sent as updateChangedFlags(3).
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int defaultFlags = this.defaultFlags;
        // The strings go out in title, subtitle, label order, matching the constructor, so
        // swapping two stored strings swaps the arguments that PtoTextRow receives.
        PtoInfoKt.PtoTextRow(modifier, title, subtitle, label, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
