/*
 * Captures the full argument list of LabeledSwitch, including leading and trailing Function4 slots
 * and text layout settings, and replays it with a Composer when invoked. Values are set once in
 * the constructor and forwarded in declaration order, so every invocation passes identical inputs.
 * Two flag words are normalised before the call, and defaultFlags is passed through unchanged.
 */
package app.ui.composables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import app.selection.SelectionItemColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class ComplexFieldContent implements Function2 {
	/**
	 * Flag words for the callee's two parameter groups, kept raw here and normalised in invoke.
	 */
	public final int changed, changed1;
	public final Modifier modifier;
	public final Object value;
	public final boolean enabled;
	public final Function1 onClick;
	public final boolean selected;
	public final String label;
	public final String hint;
	public final SelectionItemColors icon;
	public final Function4 leading;
	public final Function4 trailing;
	public final long width;
	public final long height;
	public final int maxLines, minLines;
	public final TextStyle style;
	public final boolean singleLine;
	public final int defaultFlags;

	public ComplexFieldContent(
			Modifier modifier,
			Object value,
			boolean enabled,
			Function1 onClick,
			boolean selected,
			String label,
			String hint,
			SelectionItemColors icon,
			Function4 leading,
			Function4 trailing,
			long width,
			long height,
			int maxLines,
			int minLines,
			TextStyle style,
			boolean singleLine,
			int changed,
			int changed1,
			int defaultFlags
	) {
		this.modifier = modifier;
		this.value = value;
		this.enabled = enabled;
		this.onClick = onClick;
		this.selected = selected;
		this.label = label;
		this.hint = hint;
		this.icon = icon;
		this.leading = leading;
		this.trailing = trailing;
		this.width = width;
		this.height = height;
		this.maxLines = maxLines;
		this.minLines = minLines;
		this.style = style;
		this.singleLine = singleLine;
		this.changed = changed;
		this.changed1 = changed1;
		this.defaultFlags = defaultFlags;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		final Composer composer1 = (Composer) composer;

		// Bit 0 is set on the first word before normalisation so the callee runs its body instead
		// of skipping; the second word is normalised without that bit.
		int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
		int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
		Modifier modifier = this.modifier;
		Object value = this.value;
		boolean enabled = this.enabled;
		Function1 onClick = this.onClick;
		boolean selected = this.selected;
		String label = this.label;
		String hint = this.hint;
		SelectionItemColors icon = this.icon;
		Function4 leading = this.leading;
		Function4 trailing = this.trailing;
		long width = this.width;
		long height = this.height;
		int maxLines = this.maxLines;
		int minLines = this.minLines;
		TextStyle style = this.style;
		boolean singleLine = this.singleLine;
		int defaultFlags = this.defaultFlags;
		// Several neighbours share a type (label and hint are String, width and height long,
		// maxLines and minLines int, leading and trailing Function4), so the order here must track
		// the callee's signature exactly.
		LabeledSwitchKt.LabeledSwitch(modifier, value, enabled, onClick,
				selected, label, hint, icon, leading, trailing, width, height,
				maxLines, minLines, style, singleLine, composer1, changed1,
				changed2, defaultFlags);
		return Unit.INSTANCE;
	}
}
