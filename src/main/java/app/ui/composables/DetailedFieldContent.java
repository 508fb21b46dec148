/*
 * Stores the whole argument list of CheckBox, including a Dp style, size and spacing values and
 * text line settings, and forwards it with a Composer on each invocation. Fields are written only
 * by the constructor, so repeated invocations pass the same values. The first of two flag words
 * gets bit 0 set before both are normalised, and defaultFlags travels through untouched.
 */
package app.ui.composables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import motion2.Dp;

public final class DetailedFieldContent implements Function2 {
	/**
	 * Raw flag words for the callee's two parameter groups; invoke normalises them before the
	 * call.
	 */
	public final int changed, changed1;
	public final Modifier modifier;
	public final Object value;
	public final boolean enabled;
	public final Function1 onClick;
	public final Object icon;
	public final String label;
	public final Dp style;
	public final float size;
	public final long spacing;
	public final boolean selected;
	public final String hint;
	public final int maxLines, minLines;
	public final long lineHeight, letterSpacing;
	public final boolean singleLine;
	public final int defaultFlags;

	public DetailedFieldContent(
			Modifier modifier,
			Object value,
			boolean enabled,
			Function1 onClick,
			Object icon,
			String label,
			Dp style,
			float size,
			long spacing,
			boolean selected,
			String hint,
			int maxLines,
			int minLines,
			long lineHeight,
			long letterSpacing,
			boolean singleLine,
			int changed,
			int changed1,
			int defaultFlags
	) {
		this.modifier = modifier;
		this.value = value;
		this.enabled = enabled;
		this.onClick = onClick;
		this.icon = icon;
		this.label = label;
		this.style = style;
		this.size = size;
		this.spacing = spacing;
		this.selected = selected;
		this.hint = hint;
		this.maxLines = maxLines;
		this.minLines = minLines;
		this.lineHeight = lineHeight;
		this.letterSpacing = letterSpacing;
		this.singleLine = singleLine;
		this.changed = changed;
		this.changed1 = changed1;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		final Composer composer1 = (Composer) composer;

		// Setting bit 0 asks the callee to run rather than skip; updateChangedFlags then
		// normalises each word for the new call.
		int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
		int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
		Modifier modifier = this.modifier;
		Object value = this.value;
		boolean enabled = this.enabled;
		Function1 onClick = this.onClick;
		Object icon = this.icon;
		String label = this.label;
		Dp style = this.style;
		float size = this.size;
		long spacing = this.spacing;
		boolean selected = this.selected;
		String hint = this.hint;
		int maxLines = this.maxLines;
		int minLines = this.minLines;
		long lineHeight = this.lineHeight;
		long letterSpacing = this.letterSpacing;
		boolean singleLine = this.singleLine;
		int defaultFlags = this.defaultFlags;
		// Argument order must match CheckBox exactly: label and hint are both String, spacing,
		// lineHeight and letterSpacing all long, and maxLines and minLines both int, so a swap
		// would compile without error.
		CheckBoxKt.CheckBox(modifier, value, enabled, onClick, icon,
				label, style, size, spacing, selected, hint, maxLines, minLines,
				lineHeight, letterSpacing, singleLine, composer1, changed1,
				changed2, defaultFlags);
		return Unit.INSTANCE;
	}
}
