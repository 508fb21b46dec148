/*
 * Replays SelectorWheelKt.SelectorWheel with a captured modifier, item list, title, float weight,
 * int index and click handler, plus one normalised flag word. The constructor only stores values,
 * so each invocation passes identical inputs.
 */
package app.ui.composables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class SectionContent implements Function2 {
	public final int changed;
	public final Modifier modifier;
	public final List items;
	public final String title;
	public final float weight;
	public final int index;
	public final Function1 onClick;

	public SectionContent(Modifier modifier, List items, String title,
			float weight, int index, Function1 onClick, int changed) {
		this.modifier = modifier;
		this.items = items;
		this.title = title;
		this.weight = weight;
		this.index = index;
		this.onClick = onClick;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		final Composer composer1 = (Composer) composer;

		// ORing in 1 sets bit 0, asking SelectorWheel to run rather than skip, before the word is
		// normalised.
		int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
		Modifier modifier = this.modifier;
		List items = this.items;
		String title = this.title;
		float weight = this.weight;
		int index = this.index;
		Function1 onClick = this.onClick;
		// The composer and the flag word follow the six value arguments, matching the callee's
		// signature.
		SelectorWheelKt.SelectorWheel(modifier, items, title, weight, index,
				onClick, composer1, changed1);
		return Unit.INSTANCE;
	}
}
