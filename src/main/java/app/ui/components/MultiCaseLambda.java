/*
 * One class serves four composable bodies, chosen by caseIndex, and each case reads the single
 * captured object as a different type. Cases 0 and 1 check the composer's skip condition first and
 * end the group when skipping. Cases 2 and 3 call their target with the force bit. Every case
 * returns Unit.
 */
package app.ui.components;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.ui.text.LabeledIconKt;

import session.preview.WelsaRoComposables;

import modal.ModalComponentState;

import app.measure.MeasurementUtilsKt;

import com.talratix.guarda.domain.session.BloomSessionType;

public final class MultiCaseLambda implements Function2 {
    public final int caseIndex;
    /**
     * Its runtime type must match caseIndex: the b_2 type for 0, MutableState for 1,
     * BloomSessionType for 2 and ModalComponentState for any other value, or the cast throws.
     */
    public final Object captured;

    public MultiCaseLambda(Object captured, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    /**
     * Argument order differs from the other constructor, and here captured comes last.
     */
    public MultiCaseLambda(int flags, int caseIndex, Object captured) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0: {
                androidx.compose.ui.text.b_2 annotatedText = (androidx.compose.ui.text.b_2)this.captured;
                Composer composer = (Composer)composerArg;
                int intValue = ((Integer)changedArg).intValue();
                // When the changed value's low two bits equal 0b10 the composer may skip, and bit
                // 0 is passed as the force flag. A changed value of 2 can skip, while 3 always
                // runs.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // The captured value goes in the thirteenth position, and the leading
                    // arguments are zeros and nulls.
                    LabeledIconKt.LabeledContent(null, null, null, 0.0f, 0.0f, 0L, 0L, 0.0f, 0.0f, null, 0L, null, annotatedText, 0L, null, 0.0f, false, composer, 0, 0, 126975);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState mutableState2 = (MutableState)this.captured;
                Composer composer = (Composer)composerArg;
                int intValue = ((Integer)changedArg).intValue();
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    // Running this body sets the captured state to false, so composing it has a
                    // side effect. When the body is skipped, the state is left as it was.
                    mutableState2.setValue(false);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                BloomSessionType bloomSessionType = (BloomSessionType)this.captured;
                Composer composer = (Composer)composerArg;
                int intValue = ((Integer)changedArg).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                WelsaRoComposables.SessionTypeIcon(bloomSessionType, composer, changedFlags);
                return Unit.INSTANCE;
            }
            // Every caseIndex other than 0, 1 and 2 lands here.
            default: {
                ModalComponentState modalComponentState = (ModalComponentState)this.captured;
                Composer composer = (Composer)composerArg;
                int intValue = ((Integer)changedArg).intValue();
                MeasurementUtilsKt.showSecondaryModal(modalComponentState, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
