/*
 * Bundles six unrelated Function2 bodies behind one class. caseIndex is fixed at construction and
 * target holds that case's single captured object. Cases 0, 1 and 3 call a host's Content
 * composable, and case 4 renders PairingLayout around a composable lambda. Case 2 maps an Integer
 * and a Float to an integer of at least 20, and the default aligns a packed size to an offset. The
 * meaning of invoke's two arguments therefore depends on the case.
 */
package login.clientselection;




import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.unit.LayoutDirection;

import com.talratix.guarda.activation.journey.ui.UpcomingAppointmentActivity;
import com.talratix.guarda.login.ui.clientselection.ClientSelectionFragment;
import com.talratix.guarda.move.workout.preview.ui.WorkoutPreviewActivity;


import vibration.PulseVibrator;

import math.DoubleHelper;


import app.wearable.pairing.WearablePairingScreen;

import uibase.Alignment2;

import motion2.IntSizeValue;
import motion2.IntOffsetUtils;

public final class ScreenActionLambda implements Function2 {
    public final int caseIndex;
    public final Object target;

    /**
     * The first int is ignored; the second selects the case.
     */
    public ScreenActionLambda(int i, int i2, Object obj) {
        this.caseIndex = i2;
        this.target = obj;
    }

    public ScreenActionLambda(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                ClientSelectionFragment clientSelectionFragment = (ClientSelectionFragment) this.target;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                clientSelectionFragment.Content(composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 1:
                UpcomingAppointmentActivity upcomingAppointmentActivity = (UpcomingAppointmentActivity) this.target;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = UpcomingAppointmentActivity.stable;
                upcomingAppointmentActivity.Content(composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                PulseVibrator pulseVibrator = (PulseVibrator) this.target;
                int intValue = ((Integer) obj).intValue();
                float floatValue = ((Float) obj2).floatValue();
                pulseVibrator.getClass();
                // This is float division, 40 / (floatValue - 1). Any floatValue below 1 gives a
                // negative quotient, so the rounded step is not positive and falls back to 1
                // below.
                int rounded = DoubleHelper.roundToInt(40 / (floatValue - 1));
                Integer step = Integer.valueOf(rounded);
                if (rounded <= 0) {
                    step = null;
                }
                // Example: intValue 3 and floatValue 5 give a step of 10 and 60 - 30 = 30.
                // intValue 5 with the same float gives 10, which is below 20, so 20 is returned
                // instead.
                int total_countdown = 60 - (step != null ? step.intValue() : 1) * intValue;
                Integer countdown = Integer.valueOf(total_countdown);
                if (total_countdown < 20) {
                    countdown = null;
                }
                return Integer.valueOf(countdown != null ? countdown.intValue() : 20);
            case 3:
                WorkoutPreviewActivity workoutPreviewActivity = (WorkoutPreviewActivity) this.target;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                int i2 = WorkoutPreviewActivity.NO_FLAGS;
                workoutPreviewActivity.Content(composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 4:
                ComposableLambda composableLambda = (ComposableLambda) this.target;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Passes updateChangedFlags(49) rather than the 1 the other composable cases use.
                WearablePairingScreen.PairingLayout(composableLambda, composer4, RecomposeScopeImplKt.updateChangedFlags(49));
                return Unit.INSTANCE;
            default:
                Alignment2 alignment2 = (Alignment2) this.target;
                // obj is a packed size and obj2 a LayoutDirection. align gets 0L as its first
                // packed value and the incoming size as its second, and the result is wrapped in
                // IntOffsetUtils.
                long packedSize = ((IntSizeValue) obj).packedValue;
                LayoutDirection layoutDirection = (LayoutDirection) obj2;
                return new IntOffsetUtils(alignment2.align(0L, packedSize, layoutDirection));
        }
    }
}
