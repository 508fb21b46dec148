/*
 * Replays CheckBoxRowKt.CheckBoxRow from captured arguments: an OptionValue, enabled and selected
 * flags, a click handler, a label, an icon object, a float size and six long measurements. The
 * constructor stores each value once, and invoke forwards them in the same order, followed by the
 * Composer and one flag word.
 */
package app.ui.composables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.clinical.form.OptionValue;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SizedFieldContent implements Function2 {
	public final Modifier modifier;
	public final OptionValue value;
	public final boolean enabled;
	public final Function1 onClick;
	public final boolean selected;
	public final String label;
	public final Object icon;
	public final float size;
	/**
	 * Six long values passed positionally, so the compiler cannot catch two of them being swapped.
	 */
	public final long width, height, padding, margin, offset, radius;

	public SizedFieldContent(
			Modifier modifier,
			OptionValue value,
			boolean enabled,
			Function1 onClick,
			boolean selected,
			String label,
			Object icon,
			float size,
			long width,
			long height,
			long padding,
			long margin,
			long offset,
			long radius,
			int changed
	) {
		this.modifier = modifier;
		this.value = value;
		this.enabled = enabled;
		this.onClick = onClick;
		this.selected = selected;
		this.label = label;
		this.icon = icon;
		this.size = size;
		this.width = width;
		this.height = height;
		this.padding = padding;
		this.margin = margin;
		this.offset = offset;
		this.radius = radius;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		final Composer composer1 = (Composer) composer;

		// The flag word is built from the constant 1 alone: only bit 0, the run-rather-than-skip
		// request, is set before normalisation.
		int changed1 = RecomposeScopeImplKt.updateChangedFlags(1);
		Modifier modifier = this.modifier;
		OptionValue value = this.value;
		boolean enabled = this.enabled;
		Function1 onClick = this.onClick;
		boolean selected = this.selected;
		String label = this.label;
		Object icon = this.icon;
		float size = this.size;
		long width = this.width;
		long height = this.height;
		long padding = this.padding;
		long margin = this.margin;
		long offset = this.offset;
		long radius = this.radius;
		// Order must mirror CheckBoxRow's signature, with the Composer after radius and the flag
		// word last.
		CheckBoxRowKt.CheckBoxRow(modifier, value, enabled, onClick, selected,
				label, icon, size, width, height, padding, margin, offset,
				radius, composer1, changed1);
		return Unit.INSTANCE;
	}
}
