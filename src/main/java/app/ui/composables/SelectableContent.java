/*
 * Replays ReminderOptionsKt.ReminderOption for one option. It passes the option's value, an int
 * index, enabled, selected and visible flags, an int count, a click handler and a
 * DispatchFunction3. Values are fixed at construction and forwarded in order with one normalised
 * flag word.
 */
package app.ui.composables;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.reminders2.DispatchFunction3;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SelectableContent implements Function2 {
	public final Object value;
	public final int index;
	public final boolean enabled;
	public final boolean selected;
	public final boolean visible;
	public final int count;
	public final Function1 onClick;
	public final DispatchFunction3 state;
	public final int changed;

	public SelectableContent(Object value, int index, boolean enabled,
			boolean selected, boolean visible, int count, Function1 onClick,
			DispatchFunction3 state, int changed) {
		this.value = value;
		this.index = index;
		this.enabled = enabled;
		this.selected = selected;
		this.visible = visible;
		this.count = count;
		this.onClick = onClick;
		this.state = state;
		this.changed = changed;
	}

	@Override
	public final Object invoke(Object composer, Object changed) {
		final Composer composer1 = (Composer) composer;

		// Bit 0 is set so ReminderOption runs its body instead of skipping; the word is then
		// normalised.
		int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
		Object value = this.value;
		int index = this.index;
		boolean enabled = this.enabled;
		boolean selected = this.selected;
		boolean visible = this.visible;
		int count = this.count;
		Function1 onClick = this.onClick;
		DispatchFunction3 state = this.state;
		// index and count are both int and the three flags all boolean, so the order must track
		// the callee's signature exactly.
		ReminderOptionsKt.ReminderOption(value, index, enabled, selected,
				visible, count, onClick, state, composer1, changed1);
		return Unit.INSTANCE;
	}
}
