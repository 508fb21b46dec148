/*
 * Replays ScreenHelpers.CheckboxRow with a captured OptionValue, enabled and visible flags, a
 * click handler, label, value and size. The constructor stores them once, and each invocation
 * forwards them with one normalised flag word.
 */
package app.ui.composables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.clinical.form.OptionValue;
import app.hub.ScreenHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class IconContent implements Function2 {
    public final OptionValue icon;
    public final boolean enabled;
    public final Function1 onClick;
    public final boolean visible;
    public final String label;
    public final Object value;
    public final float size;
	public final int changed;

	public IconContent(OptionValue icon, boolean enabled,
                       Function1 onClick, boolean visible, String label,
                       Object value, float size, int changed) {
		this.icon = icon;
		this.enabled = enabled;
		this.onClick = onClick;
		this.visible = visible;
		this.label = label;
		this.value = value;
		this.size = size;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object previousState, Object newState) {
		final Composer composer = (Composer) previousState;

		// Bit 0 is ORed in so CheckboxRow runs its body rather than skipping, then the word is
		// normalised.
		int changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
		OptionValue icon = this.icon;
		boolean enabled = this.enabled;
        Function1 onClick = this.onClick;
		boolean visible = this.visible;
        String label = this.label;
        Object value = this.value;
        float size = this.size;
		ScreenHelpers.CheckboxRow(icon, enabled, onClick, visible, label,
                value, size, composer, changed);
		return Unit.INSTANCE;
	}
}
