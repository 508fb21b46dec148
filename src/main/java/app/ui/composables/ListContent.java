/*
 * Replays ReminderOptionsKt.ReminderList with a captured modifier, item list, selected value,
 * click handler and DispatchFunction3, along with a single normalised flag word. Values are fixed
 * at construction, so every invocation renders with the same inputs.
 */
package app.ui.composables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.reminders2.DispatchFunction3;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ListContent implements Function2 {
	public final int changed;
	public final Modifier modifier;
	public final List items;
	/**
	 * Passed to ReminderList as given; no lookup against items happens here.
	 */
	public final Object selected;
	public final Function1 onClick;
	public final DispatchFunction3 state;

	public ListContent(Modifier modifier, List items, Object selected,
			Function1 onClick, DispatchFunction3 state, int changed) {
		this.modifier = modifier;
		this.items = items;
		this.selected = selected;
		this.onClick = onClick;
		this.state = state;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		final Composer composer1 = (Composer) composer;

		// Bit 0 is set before normalisation so ReminderList runs its body rather than skipping.
		int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
		Modifier modifier = this.modifier;
		List items = this.items;
		Object selected = this.selected;
		Function1 onClick = this.onClick;
		DispatchFunction3 state = this.state;
		ReminderOptionsKt.ReminderList(modifier, items, selected, onClick,
				state, composer1, changed1);
		return Unit.INSTANCE;
	}
}
