/*
 * Captures the arguments of ReminderCheckbox, including two values, a StyleSpec and two long
 * dimensions, and replays the call with a Composer each time it is invoked. Fields are set once,
 * so every invocation forwards identical inputs.
 */
package app.ui.composables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import graphics.StyleSpec;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DualValueContent implements Function2 {
	public final Modifier modifier;
	public final Object first;
	public final Object second;
	public final boolean enabled;
	public final Function1 onClick;
	public final boolean selected;
	public final StyleSpec style;
	public final boolean visible;
	public final String text;
	public final long width;
	public final long height;
	public final float alpha;
	/**
	 * Forwarded as the second flag word exactly as stored, with no normalisation.
	 */
	public final int changed;

	public DualValueContent(
			Modifier modifier,
			Object first,
			Object second,
			boolean enabled,
			Function1 onClick,
			boolean selected,
			StyleSpec style,
			boolean visible,
			String text,
			long width,
			long height,
			float alpha,
			int changed,
			int changed1
	) {
		this.modifier = modifier;
		this.first = first;
		this.second = second;
		this.enabled = enabled;
		this.onClick = onClick;
		this.selected = selected;
		this.style = style;
		this.visible = visible;
		this.text = text;
		this.width = width;
		this.height = height;
		this.alpha = alpha;
		this.changed = changed1;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		final Composer composer1 = (Composer) composer;

		// The first flag word comes from the constant 1, so only bit 0, the run-rather-than-skip
		// request, is set before normalisation.
		int changed1 = RecomposeScopeImplKt.updateChangedFlags(1);
		Modifier modifier = this.modifier;
		Object first = this.first;
		Object second = this.second;
		boolean enabled = this.enabled;
		Function1 onClick = this.onClick;
		boolean selected = this.selected;
		StyleSpec style = this.style;
		boolean visible = this.visible;
		String text = this.text;
		long width = this.width;
		long height = this.height;
		float alpha = this.alpha;
		int changed2 = this.changed;
		// first and second are both Object and width and height both long, so swapping neighbours
		// here would compile without error.
		ReminderIconsKt.ReminderCheckbox(modifier, first, second, enabled,
				onClick, selected, style, visible, text, width, height, alpha,
				composer1, changed1, changed2);
		return Unit.INSTANCE;
	}
}
