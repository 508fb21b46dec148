/*
 * Renders the captured value at the captured size through StreakToggleItems.renderText each time
 * it is invoked with a Composer.
 */
package app.ui.composables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValueSizeContent implements Function2 {
	public final Object value;
	public final float size;

	public ValueSizeContent(Object value, float size, int changed) {
		this.value = value;
		this.size = size;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		Composer composer1 = (Composer) composer;

		// Built from the constant 1 alone, so only bit 0, the request to run rather than skip, is
		// set.
		int changed1 = RecomposeScopeImplKt.updateChangedFlags(1);
		Object value = this.value;
		float size = this.size;
		StreakToggleItems.renderText(value, size, composer1, changed1);
		return Unit.INSTANCE;
	}
}
