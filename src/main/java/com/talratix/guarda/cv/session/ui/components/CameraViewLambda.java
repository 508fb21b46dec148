/*
 * Packs three unrelated composable calls into one Function2. Each constructor fixes mode and
 * stores its arguments in shared Object-typed fields. invoke then switches on mode, casts the
 * fields back to the types that constructor took, and calls CameraPreview, renderTodayPlanSessions
 * or TrackerSelectionCard. Every branch reads the Integer only to unbox it, and passes a mask
 * built from the constant 1, so no caller flags reach the target.
 */
package com.talratix.guarda.cv.session.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function1;
import com.talratix.sessionmanager.camera.CameraView;

import app.enrollment.ui3.TrainerScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import pelvic.session.ui.TodayPlanSessionsSection;
import trainer2.PersonalTrainer;

import java.util.List;

public final class CameraViewLambda implements Function2 {
    // selects the composable that invoke calls
    public final int mode;
    /**
     * Holds a CameraView in mode 0, a Modifier in mode 1 and a PersonalTrainer in mode 2. The
     * casts in invoke match only because mode and this field are always set together by one
     * constructor.
     */
    public final Object target;
    /**
     * Holds a Function2 in mode 0, a List in mode 1 and a String in mode 2.
     */
    public final Object items;
    public final boolean enabled;
    public final Function1 modifier;

    /**
     * Selects mode 0; the trailing int is not stored.
     */
    public CameraViewLambda(CameraView target, boolean enabled, Function1 modifier, Function2 items, int unused) {
        this.mode = 0;
        this.target = target;
        this.items = items;
        this.modifier = modifier;
        this.enabled = enabled;
    }

    /**
     * Mode 1: target holds a Modifier, items a List, modifier the onClick callback and enabled
     * the trainer flag.
     */
    public CameraViewLambda(int unused1, Modifier modifier, Function1 onClick, List num, boolean trainer) {
        this.mode = 1;
        this.target = modifier;
        this.items = num;
        this.modifier = onClick;
        this.enabled = trainer;
    }

    /**
     * Selects mode 2, with target as the trainer and items as a String; the trailing int is not
     * stored.
     */
    public CameraViewLambda(boolean enabled, PersonalTrainer target, String items, Function1 modifier, int unused) {
        this.mode = 2;
        this.enabled = enabled;
        this.target = target;
        this.items = items;
        this.modifier = modifier;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (mode) {
            case 0: {
                CameraView target = (CameraView) this.target;
                Function2 items = (Function2) this.items;
                Composer composer = (Composer) o1;
                ((Integer) o2).intValue();

                int j = RecomposeScopeImplKt.updateChangedFlags(1);
                CameraPreviewKt.CameraPreview(target, enabled, modifier, items, composer, j);
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) target;
                List num = (List) items;
                Composer composer = (Composer) o1;
                ((Integer) o2).intValue();

                int mask = RecomposeScopeImplKt.updateChangedFlags(1);
                // This call takes the mask first and the Modifier third, unlike the other two
                // branches, which take the Composer and mask last.
                TodayPlanSessionsSection.renderTodayPlanSessions(mask, composer, modifier, this.modifier, num, enabled);
                return Unit.INSTANCE;
            }
            // Handles mode 2 and any other value, though the three constructors only ever set 0, 1
            // or 2.
            default: {
                PersonalTrainer target = (PersonalTrainer) this.target;
                String items = (String) this.items;
                Composer composer = (Composer) o1;
                ((Integer) o2).intValue();

                int j = RecomposeScopeImplKt.updateChangedFlags(1);
                TrainerScreenKt.TrainerSelectionCard(enabled, target, items, modifier, composer, j);
                return Unit.INSTANCE;
            }
        }
    }
}
