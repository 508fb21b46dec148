/*
 * One class serving two call sites, chosen by which constructor runs. The eleven-argument
 * constructor sets switching_field to 0 and captures strings, styles and two callbacks for
 * AlertDialogs.alertDialog. The twelve-argument one sets it to 1 and captures practice state, a
 * signal value, a sensor reading and callbacks for PracticeScreen.PracticeContent. Fields are
 * typed loosely so both sets fit, and invoke switches on switching_field to cast them back, so
 * each constructor must fill exactly the slots its branch reads.
 */
package app.dialog;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.talratix.guarda.domain.sensor.SignalStrength;

import function.Function1;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;


import app.navigation2.ReceiverHGetter;
import app.ui.compose12.PracticeScreen;
import practice.ui2.PracticeUiState;
import sensor.SensorReading;

/**
 * f$7 and f$10 are typed Function0 because both modes use them as callbacks. f$9 is Serializable:
 * it holds a String in mode 0 and a ReceiverHGetter in mode 1.
 */
public final class DualModeLambda implements Function2 {
    public final Object f$0;
    public final Object f$1;
    public final Function0 f$10;
    public final Object f$2;
    public final Object f$3;
    public final Object f$4;
    public final Object f$5;
    public final Object f$6;
    public final Function0 f$7;
    public final Object f$8;
    public final Serializable f$9;
    /**
     * 0 selects the dialog branch and 1 the practice branch. The two constructors set only these
     * values, and any other value would reach the default branch.
     */
    public final int switching_field;

    /**
     * Practice mode stores values out of parameter order, for example function02 in f$10 and
     * function13 in f$1. The default branch must read each value back from the same slot.
     */
    public DualModeLambda(PracticeUiState practiceUiState, SignalStrength signalStrength, SensorReading sensorReading, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function1 function12, ReceiverHGetter receiverHGetter, Function1 function13, Function0 function04, int i) {
        this.switching_field = 1;
        this.f$0 = practiceUiState;
        this.f$2 = signalStrength;
        this.f$3 = sensorReading;
        this.f$5 = function1;
        this.f$7 = function0;
        this.f$10 = function02;
        this.f$6 = function03;
        this.f$8 = function12;
        this.f$9 = receiverHGetter;
        this.f$1 = function13;
        this.f$4 = function04;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.switching_field;
        switch (i) {
            // Dialog mode casts each Object field back to String or TextStyle. A field holding
            // another type throws ClassCastException here, so the constructor layout and these
            // casts must change together.
            case 0:
                String str = (String) this.f$0;
                TextStyle textLayoutParams = (TextStyle) this.f$1;
                String str2 = (String) this.f$2;
                String str3 = (String) this.f$3;
                TextStyle textLayoutParams2 = (TextStyle) this.f$4;
                String str4 = (String) this.f$5;
                String str5 = (String) this.f$6;
                String str6 = (String) this.f$8;
                String str7 = (String) this.f$9;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // Only this branch checks the flags: with flags 2 it skips, otherwise alertDialog
                // gets a null modifier and 0L in both long slots.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    AlertDialogs.alertDialog((Modifier) null, str, textLayoutParams, 0L, str2, str3, textLayoutParams2, 0L, str4, str5, this.f$7, str6, str7, this.f$10, composer, 0, 0, 137);
                } else {
                    composer.skipCurrentGroup();
                }
                return Unit.INSTANCE;
            // Practice mode does not test the flags. It calls PracticeContent each time, with the
            // constant 1 passed through updateChangedFlags as its change word.
            default:
                PracticeScreen.PracticeContent((PracticeUiState) this.f$0, (SignalStrength) this.f$2, (SensorReading) this.f$3, (Function1) this.f$5, this.f$7, this.f$10, (Function0) this.f$6, (Function1) this.f$8, (ReceiverHGetter) this.f$9, (Function1) this.f$1, (Function0) this.f$4, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Mode 0 stores its parameters in order from f$0 to f$10, and the casts in case 0 rely on that
     * layout.
     */
    public DualModeLambda(String str, TextStyle textLayoutParams, String str2, String str3, TextStyle textLayoutParams2, String str4, String str5, Function0 function0, String str6, String str7, Function0 function02) {
        this.switching_field = 0;
        this.f$0 = str;
        this.f$1 = textLayoutParams;
        this.f$2 = str2;
        this.f$3 = str3;
        this.f$4 = textLayoutParams2;
        this.f$5 = str4;
        this.f$6 = str5;
        this.f$7 = function0;
        this.f$8 = str6;
        this.f$9 = str7;
        this.f$10 = function02;
    }
}
