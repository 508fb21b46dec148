/*
 * Content block that renders the captured text at the captured size through
 * StreakToggleItems.renderText, reading the Composer and changed bits from its third and fourth
 * arguments.
 */
package app.ui.composables;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class TextContent implements Function4 {
	public final String text;
	public final float size;

	public TextContent(String text, float size) {
		this.text = text;
		this.size = size;
	}

	@Override
	public final Object invoke(Object hoveredItemIndex, Object heightDp,
			Object composer, Object changed) {
		Composer composer1 = (Composer) composer;
		int changed2 = (int) changed;

		// False only for bit 7 set with bit 0 clear, e.g. 0x80, which lets the composer skip.
		if (composer1.shouldExecute((changed2 & 0b10000001) != 0b10000000, changed2 & 1)) {
			String text = this.text;
			float size = this.size;
			StreakToggleItems.renderText(text, size, composer1, 0);
		} else {
			composer1.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
