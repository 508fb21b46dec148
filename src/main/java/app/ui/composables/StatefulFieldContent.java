/*
 * Replays LabeledSwitchKt.LabeledSwitchRow from captured arguments. These include a Pair2 config,
 * a TextStyle, a long duration, an InteractionSource, enabled and selected flags, a value and a
 * label. They also include int width and height, a click handler, and leading and trailing
 * Function4 slots. The constructor only stores values, and invoke forwards them in order with two
 * normalised flag words, so each invocation passes the same inputs.
 */
package app.ui.composables;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import app.reminders2.Pair2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class StatefulFieldContent implements Function2 {
	/**
	 * Raw flag words for the callee's two parameter groups, normalised in invoke.
	 */
	public final int changed, changed1;
	public final Modifier modifier;
	public final Pair2 config;
	public final TextStyle style;
	public final long duration;
	public final InteractionSource shape;
	public final boolean enabled;
	public final Object value;
	public final boolean selected;
	public final String label;
	public final int width;
	public final int height;
	public final Function1 onClick;
	public final Function4 leading;
	public final Function4 trailing;

	public StatefulFieldContent(
			Modifier modifier,
			Pair2 config,
			TextStyle style,
			long duration,
			InteractionSource shape,
			boolean enabled,
			Object value,
			boolean selected,
			String label,
			int width,
			int height,
			Function1 onClick,
			Function4 leading,
			Function4 trailing,
			int changed,
			int changed1
	) {
		this.modifier = modifier;
		this.config = config;
		this.style = style;
		this.duration = duration;
		this.shape = shape;
		this.enabled = enabled;
		this.value = value;
		this.selected = selected;
		this.label = label;
		this.width = width;
		this.height = height;
		this.onClick = onClick;
		this.leading = leading;
		this.trailing = trailing;
		this.changed = changed;
		this.changed1 = changed1;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		final Composer composer1 = (Composer) composer;

		// Bit 0 is set on the first word only, asking the callee to run rather than skip; the
		// second is normalised as stored.
		int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
		int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
		Modifier modifier = this.modifier;
		Pair2 config = this.config;
		TextStyle style = this.style;
		long duration = this.duration;
		InteractionSource shape = this.shape;
		boolean enabled = this.enabled;
		Object value = this.value;
		boolean selected = this.selected;
		String label = this.label;
		int width = this.width;
		int height = this.height;
		Function1 onClick = this.onClick;
		Function4 leading = this.leading;
		Function4 trailing = this.trailing;
		// width and height are both int and leading and trailing both Function4, so the order must
		// mirror the callee's signature exactly.
		LabeledSwitchKt.LabeledSwitchRow(modifier, config, style, duration, shape,
				enabled, value, selected, label, width, height, onClick, leading,
				trailing, composer1, changed1, changed2);
		return Unit.INSTANCE;
	}
}
