/*
 * Composable body that lays out the timer controls. It builds a full-width modifier with padding
 * scaled to size, and remembers three callbacks bound to the view model. It passes them to
 * timerControls along with the timer state, spacings and the theme's pause and stop button
 * colours. Nothing is redrawn when the changed flags allow skipping.
 */
package app.timer.ui;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import academy.navigation.ReceiverActionFunction;
import academy.navigation.ReceiverEventFunction;

import app.navigation7.ActionReference;
import app.timer.defaults.TimerDefaults;
import app.timer2.TimerComposables;
import app.ui.timer.TimerColors;


import com.talratix.guarda.common.timer.TimerState;

import kotlin.jvm.functions.Function0;

import t0.m0_2;
import t0.q0_2;

public final class TimerProgressContent implements Function2 {
    public final float size;
    public final TimerSessionUiState timerParams;
    public final TimerSessionViewModel key;
    public final TimerColors theme;

    public TimerProgressContent(float size, TimerSessionUiState timerParams, TimerSessionViewModel key, TimerColors theme) {
        this.size = size;
        this.timerParams = timerParams;
        this.key = key;
        this.theme = theme;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // The padding amount is 14 percent of size, so a size of 200 gives 200 * 0.14 = 28,
            // while the other three padding values passed are 0.
            Modifier modifierPadding = q0_2.j(m0_2.d(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f)), 0.0f, 0.0f, 0.0f, this.size * 0.14f, 7);
            TimerState timerState = this.timerParams.timerState;
            TimerSessionViewModel timerSessionViewModel = this.key;
            // Each callback is remembered and only recreated when the view model changes.
            boolean keyChanged = composer.changed(timerSessionViewModel);
            Object remembered = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            // A remembered callback is rebuilt when the view model differs from the last
            // composition or when the slot is still empty on first composition; otherwise the same
            // instance is reused, which keeps the controls' arguments stable.
            if (keyChanged || remembered == empty) {
                remembered = new ReceiverActionFunction(timerSessionViewModel, 6);
                composer.updateRememberedValue(remembered);
            }
            pK.g_2 actionCallback = (pK.g_2) remembered;
            // The three remember blocks must stay in this order, because each one reads the next
            // slot in the composer's slot table.
            boolean keyChanged2 = composer.changed(timerSessionViewModel);
            Object remembered2 = composer.rememberedValue();
            if (keyChanged2 || remembered2 == empty) {
                remembered2 = new ReceiverEventFunction(timerSessionViewModel, 5);
                composer.updateRememberedValue(remembered2);
            }
            pK.g_2 actionCallback2 = (pK.g_2) remembered2;
            boolean keyChanged3 = composer.changed(timerSessionViewModel);
            Object remembered3 = composer.rememberedValue();
            if (keyChanged3 || remembered3 == empty) {
                remembered3 = new ActionReference(timerSessionViewModel, 2);
                composer.updateRememberedValue(remembered3);
            }
            pK.g_2 actionCallback3 = (pK.g_2) remembered3;
            float spacing = TimerDefaults.firstSpacing;
            B0.h_2 cornerShape = B0.i_2.a;
            float secondSpacing = TimerDefaults.secondSpacing;
            TimerColors timerColors = this.theme;
            // The three callbacks are cast to Function0 and passed in the order they were
            // remembered, after the pause and stop button colours taken from the theme.
            TimerComposables.timerControls(modifierPadding, timerState, spacing, 0.0f, cornerShape, secondSpacing, 0L, timerColors.pauseButtonColors, timerColors.stopButtonColors, (Function0) actionCallback, (Function0) actionCallback2, (Function0) actionCallback3, composer, 1575936, 148);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
