/*
 * Replays StreakCheckRow.renderCheckRow from captured arguments: an OptionValue, a click handler,
 * text, a float size, six long measurements and a trailing Function4. The constructor stores each
 * value once, and invoke forwards them in the same order with a single normalised flag word. Each
 * invocation therefore renders the same row.
 */
package app.ui.composables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.clinical.form.OptionValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ExtendedContent implements Function2 {
	public final Modifier modifier;
	public final OptionValue icon;
	public final boolean enabled;
	public final Function1 onClick;
	public final boolean selected;
	public final String text;
	public final Object value;
	public final float size;
	/**
	 * Six long values forwarded positionally; because they share a type, the compiler cannot catch
	 * a misordered pair.
	 */
	public final long lineHeight, letterSpacing, spacing, padding, margin, offset;
	public final Function4 trailing;
	public final int changed;

	public ExtendedContent(
			Modifier modifier,
			OptionValue icon,
			boolean enabled,
			Function1 onClick,
			boolean selected,
			String text,
			Object value,
			float size,
			long lineHeight,
			long letterSpacing,
			long spacing,
			long padding,
			long margin,
			long offset,
			Function4 trailing,
			int changed
	) {
		this.modifier = modifier;
		this.icon = icon;
		this.enabled = enabled;
		this.onClick = onClick;
		this.selected = selected;
		this.text = text;
		this.value = value;
		this.size = size;
		this.lineHeight = lineHeight;
		this.letterSpacing = letterSpacing;
		this.spacing = spacing;
		this.padding = padding;
		this.margin = margin;
		this.offset = offset;
		this.trailing = trailing;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		final Composer composer1 = (Composer) composer;

		// Bit 0 is set before normalisation so renderCheckRow runs its body instead of skipping;
		// only this one flag word is passed.
		int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
		Modifier modifier = this.modifier;
		OptionValue icon = this.icon;
		boolean enabled = this.enabled;
		Function1 onClick = this.onClick;
		boolean selected = this.selected;
		String text = this.text;
		Object value = this.value;
		float size = this.size;
		long lineHeight = this.lineHeight;
		long letterSpacing = this.letterSpacing;
		long spacing = this.spacing;
		long padding = this.padding;
		long margin = this.margin;
		long offset = this.offset;
		Function4 trailing = this.trailing;
		// Order must follow renderCheckRow's signature exactly, with the Composer after all value
		// arguments and the flag word last.
		StreakCheckRow.renderCheckRow(modifier, icon, enabled, onClick,
				selected, text, value, size, lineHeight, letterSpacing,
				spacing, padding, margin, offset, trailing, composer1,
				changed1);
		return Unit.INSTANCE;
	}
}
