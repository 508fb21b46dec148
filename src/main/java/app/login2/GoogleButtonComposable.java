/*
 * Captures every argument of a GoogleButton call so it can be replayed with a fresh Composer.
 * Invoke forwards the stored modifier, button type, enabled and loading states, label and click
 * handler unchanged, plus two flag words.
 */
package app.login2;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import com.talratix.guarda.dawn.login.ui.login.components.google.GoogleButtonType;

import kotlin.jvm.functions.Function0;

public final class GoogleButtonComposable implements Function2 {
    /**
     * Change bits from the original call; this is the only word that goes through
     * updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Passed to GoogleButton unchanged on every replay.
     */
    public final int defaultFlags;
    public final boolean enabled;
    public final GoogleButtonType buttonType;
    public final String label;
    public final boolean loading;
    public final Modifier modifier;
    public final Function0 onClick;

    public GoogleButtonComposable(Modifier modifier, GoogleButtonType buttonType, boolean enabled, boolean loading, String label, Function0 onClick, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.buttonType = buttonType;
        this.enabled = enabled;
        this.loading = loading;
        this.label = label;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 0 is set first, so changedFlags 0 becomes 1 before updateChangedFlags runs.
        int j = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        GoogleButtonKt.GoogleButton(this.modifier, this.buttonType, this.enabled, this.loading, this.label, this.onClick, composer, j, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
