/*
 * Replays ToggleGroupKt.ToggleGroup from captured arguments. These are two long values, a
 * TextStyle, maxLines and overflow ints, three floats, a span list, a softWrap flag and a
 * Function2 content block. The constructor stores everything once, and invoke forwards it in
 * order, then the Composer and two flag words.
 */
package app.ui.composables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class TextBlockContent implements Function2 {
	public final int changed, changed1;
	public final long start;
	public final long end;
	public final TextStyle style;
	public final int maxLines, overflow;
	public final float lineSpacing;
	public final float padding;
	public final float margin;
	public final List spans;
	public final boolean softWrap;
	public final Function2 content;

	public TextBlockContent(long start, long end, TextStyle style,
			int maxLines, int overflow, float lineSpacing, float padding,
			float margin, List spans, boolean softWrap, Function2 content,
			int changed, int changed1) {
		this.start = start;
		this.end = end;
		this.style = style;
		this.maxLines = maxLines;
		this.overflow = overflow;
		this.lineSpacing = lineSpacing;
		this.padding = padding;
		this.margin = margin;
		this.spans = spans;
		this.softWrap = softWrap;
		this.content = content;
		this.changed = changed;
		this.changed1 = changed1;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		final Composer composer1 = (Composer) composer;

		// Only the first word gets bit 0 and normalisation, asking ToggleGroup to run rather than
		// skip; changed1 goes through raw.
		int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
		long start = this.start;
		long end = this.end;
		TextStyle style = this.style;
		int maxLines = this.maxLines;
		int overflow = this.overflow;
		float lineSpacing = this.lineSpacing;
		float padding = this.padding;
		float margin = this.margin;
		List spans = this.spans;
		boolean softWrap = this.softWrap;
		Function2 content = this.content;
		int changed2 = this.changed1;
		// lineSpacing, padding and margin are all float and start and end both long, so their
		// order must match the callee exactly.
		ToggleGroupKt.ToggleGroup(start, end, style, maxLines, overflow, lineSpacing,
				padding, margin, spans, softWrap, content, composer1, changed1,
				changed2);
		return Unit.INSTANCE;
	}
}
