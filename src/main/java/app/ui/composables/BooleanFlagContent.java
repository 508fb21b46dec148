/*
 * Renders ReminderIcon for the captured flag, taking the Composer and the changed bits from the
 * third and fourth arguments.
 */
package app.ui.composables;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;

public final class BooleanFlagContent implements Function4 {
	public final boolean flag;

	public BooleanFlagContent(boolean flag) {
		this.flag = flag;
	}

	@Override
	public final Object invoke(Object hoveredItemIndex, Object heightDp,
			Object composer, Object changed) {
		Composer composer1 = (Composer) composer;
		int changed2 = (int) changed;

		// False only when bit 7 is set and bit 0 is clear, e.g. changed 0x80, which lets the
		// composer skip the body.
		if (composer1.shouldExecute((changed2 & 0b10000001) != 0b10000000, changed2 & 1)) {
			ReminderIconsKt.ReminderIcon(this.flag, null, 0, 0,
					composer1, 0, 0b1110);
		} else {
			composer1.skipToGroupEnd();
		}
		return Unit.INSTANCE;
	}
}
