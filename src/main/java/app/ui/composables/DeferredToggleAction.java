/*
 * Runs the callback with the captured index and the chip state produced by flipping its selection.
 */
package app.ui.composables;

import app.chip.ChipToggle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DeferredToggleAction implements Function0 {
	public final Function2 callback;
	public final int index;
	public final ChipToggle state;

	public DeferredToggleAction(Function2 callback, int index, ChipToggle state) {
		this.callback = callback;
		this.index = index;
		this.state = state;
	}

	@Override
	public final Object invoke() {
		Function2 callback = this.callback;
		Integer index = this.index;
		ChipToggle state = this.state;
		// The captured state is final, so every run sends the same flipped value rather than
		// alternating.
		callback.invoke(index, state.withSelected(!state.isSelected()));
		return Unit.INSTANCE;
	}
}
