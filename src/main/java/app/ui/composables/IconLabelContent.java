/*
 * Replays StreakToggleItems.renderLabeledToggle from captured arguments: a value, enabled and
 * visible flags, label and hint strings, a size, a StyleSpec, a leading Function4 and a click
 * handler. Values are set once in the constructor and forwarded in the same order on each
 * invocation. The Composer and two flag words follow them.
 */
package app.ui.composables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import graphics.StyleSpec;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class IconLabelContent implements Function2 {
	public final int changed, changed1;
	public final Modifier modifier;
	public final Object value;
	public final boolean enabled;
	public final String label;
	public final float size;
	public final StyleSpec style;
	public final boolean visible;
	public final String hint;
	public final Function4 leading;
	public final Function1 onClick;

	public IconLabelContent(
			Modifier modifier,
			Object value,
			boolean enabled,
			String label,
			float size,
			StyleSpec style,
			boolean visible,
			String hint,
			Function4 leading,
			Function1 onClick,
			int changed,
			int changed1
	) {
		this.modifier = modifier;
		this.value = value;
		this.enabled = enabled;
		this.label = label;
		this.size = size;
		this.style = style;
		this.visible = visible;
		this.hint = hint;
		this.leading = leading;
		this.onClick = onClick;
		this.changed = changed;
		this.changed1 = changed1;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		final Composer composer1 = (Composer) composer;

		// Only the first word gets bit 0 and normalisation, asking the callee to run rather than
		// skip; changed1 goes through as stored.
		int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
		int changed2 = this.changed1;
		Modifier modifier = this.modifier;
		Object value = this.value;
		boolean enabled = this.enabled;
		String label = this.label;
		float size = this.size;
		StyleSpec style = this.style;
		boolean visible = this.visible;
		String hint = this.hint;
		Function4 leading = this.leading;
		Function1 onClick = this.onClick;
		// label and hint are both String, so keeping their positions aligned with the callee's
		// signature is the only guard against swapping them.
		StreakToggleItems.renderLabeledToggle(modifier, value, enabled, label,
				size, style, visible, hint, leading, onClick, composer1,
				changed1, changed2);
		return Unit.INSTANCE;
	}
}
