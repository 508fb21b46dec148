/*
 * Replays ReminderIcon with a captured enabled flag, StyleSpec and two ints, passing a normalised
 * first flag word and the second one as stored.
 */
package app.ui.composables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import graphics.StyleSpec;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagsContent implements Function2 {
	public final int changed, changed1;
	public final boolean enabled;
	public final StyleSpec style;
	public final int first;
	public final int second;

	public FlagsContent(boolean enabled, StyleSpec style, int first,
			int second, int changed, int changed1) {
		this.enabled = enabled;
		this.style = style;
		this.first = first;
		this.second = second;
		this.changed = changed;
		this.changed1 = changed1;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		final Composer composer1 = (Composer) composer;

		// Bit 0 is set so ReminderIcon runs instead of skipping; only this word is normalised,
		// while changed1 is forwarded raw as the second word.
		int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
		boolean enabled = this.enabled;
		StyleSpec style = this.style;
		int first = this.first;
		int second = this.second;
		int changed2 = this.changed1;
		ReminderIconsKt.ReminderIcon(enabled, style, first, second,
				composer1, changed1, changed2);
		return Unit.INSTANCE;
	}
}
