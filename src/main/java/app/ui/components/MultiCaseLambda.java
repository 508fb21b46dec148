package app.ui.components;

import SJ.F_2;

import app.ui.text.LabeledIconKt;

import session.preview.WelsaRoComposables;

import modal.ModalComponentState;

import app.measure.MeasurementUtilsKt;

import com.talratix.guarda.domain.session.BloomSessionType;

/**
 * One class serves four bodies, chosen by caseIndex. captured must hold the type that case casts
 * to, or invoke throws ClassCastException. Any index other than 0, 1 or 2 takes the default
 * branch.
 */
public final class MultiCaseLambda implements iK.o {
    public final int caseIndex;
    public final Object captured;

    public MultiCaseLambda(Object captured, int caseIndex) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    public MultiCaseLambda(int flags, int caseIndex, Object captured) {
        this.caseIndex = caseIndex;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.caseIndex) {
            case 0: {
                androidx.compose.ui.text.b_2 annotatedText = (androidx.compose.ui.text.b_2)this.captured;
                S0.o composer = (S0.o)composerArg;
                int intValue = ((Integer)changedArg).intValue();
                // The second condition is false only when the low two bits are exactly 2, as with
                // 2 or 6. The values 0, 1 and 3 make it true. When composer.r returns false,
                // composer.H runs instead of the body.
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    LabeledIconKt.LabeledContent(null, null, null, 0.0f, 0.0f, 0L, 0L, 0.0f, 0.0f, null, 0L, null, annotatedText, 0L, null, 0.0f, false, composer, 0, 0, 126975);
                } else {
                    composer.H();
                }
                return F_2.a;
            }
            case 1: {
                S0.t0_2 mutableState2 = (S0.t0_2)this.captured;
                S0.o composer = (S0.o)composerArg;
                int intValue = ((Integer)changedArg).intValue();
                if (composer.r(intValue & 1, (intValue & 3) != 2)) {
                    mutableState2.setValue(false);
                } else {
                    composer.H();
                }
                return F_2.a;
            }
            case 2: {
                BloomSessionType bloomSessionType = (BloomSessionType)this.captured;
                S0.o composer = (S0.o)composerArg;
                int intValue = ((Integer)changedArg).intValue();
                int changedFlags = Bp.h_2.j(1);
                // Unlike cases 0 and 1, this case and the default call through without the
                // composer.r check.
                WelsaRoComposables.SessionTypeIcon(bloomSessionType, composer, changedFlags);
                return F_2.a;
            }
            default: {
                ModalComponentState modalComponentState = (ModalComponentState)this.captured;
                S0.o composer = (S0.o)composerArg;
                int intValue = ((Integer)changedArg).intValue();
                MeasurementUtilsKt.showSecondaryModal(modalComponentState, composer, Bp.h_2.j(1));
                return F_2.a;
            }
        }
    }
}
