/*
 * Runs one of two no-argument actions chosen by variant, and each branch ends by calling onDone.
 * Variant 0 opens the app settings screen through an ActivityLauncher, using the stored Context.
 * Any other variant checks a schedule slot state and sets a boolean state to true when no slot is
 * selected. The target and context fields change type with the variant.
 */
package feedback;



import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import i.ActivityLauncher;

import app.common.AppUtils;

import android.content.Context;

import enrollment.schedule.ScheduleSlotUiState;

import kotlin.jvm.functions.Function0;

public final class PermissionRequestAction implements Function0 {
    public final int variant;
    public final Object target;
    public final Object context;
    public final Function0 onDone;

    public PermissionRequestAction(final Object target, final Object context, final Function0 onDone, final int variant) {
        this.variant = variant;
        this.target = target;
        this.context = context;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            default: {
                final ScheduleSlotUiState slotState = (ScheduleSlotUiState)this.target;
                final MutableState state = (MutableState)this.context;
                // When a slot is selected, the state is left as it was and only onDone runs.
                if (slotState.selectedSlot == null) {
                    state.setValue(Boolean.TRUE);
                }
                this.onDone.invoke();
                return Unit.INSTANCE;
            }
            case 0: {
                ((ActivityLauncher)this.target).launch(AppUtils.appSettingsIntent((Context)this.context), null);
                // onDone is called after launch returns.
                this.onDone.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
