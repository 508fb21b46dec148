/*
 * Renders a captured string in one of two ways, picked by the constructor that built the instance.
 * The one-argument constructor selects the default path: a b_2 value is built from the text and
 * passed with a modifier based on Dimens.sizeEight to LabeledIconKt.LabeledContent. The
 * two-argument constructor selects case 1, which hands the text to
 * UnfinishedContentComponentsKt.ContentHint.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;


import app.ui.text.LabeledIconKt;

import app.ui.components6.UnfinishedContentComponentsKt;

import app.ui.dimens11.Dimens;

public final class TextBuilderLambda implements Function2 {
    public final int caseIndex;
    public final String text;

    public TextBuilderLambda(String text) {
        this.caseIndex = 0;
        this.text = text;
    }

    public TextBuilderLambda(String text, int flags) {
        this.caseIndex = 1;
        this.text = text;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Only case 1 returns from inside the switch. A caseIndex of 0 falls through to the code
        // after it.
        switch (this.caseIndex) {
            case 1: {
                Composer composer = (Composer)composerArg;
                int intValue = ((Integer)changedArg).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                UnfinishedContentComponentsKt.ContentHint(this.text, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
        Composer composer = (Composer)composerArg;
        int intValue = ((Integer)changedArg).intValue();
        int index = 0;
        // This is the same skip check as the other bodies: low bits 0b10 may skip, and bit 0
        // forces execution.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            float padding = Dimens.sizeEight;
            Modifier modifier = t0.q0_2.h(Modifier.Companion, 0.0f, padding, 1);
            StringBuilder builder = new StringBuilder(16);
            ArrayList ranges = K5.l_2.c();
            new ArrayList<>();
            builder.append(this.text);
            Unit unit = Unit.INSTANCE;
            // The string is taken before the range loop runs, so it equals this.text, or "null"
            // when text is null.
            String string = builder.toString();
            // Sized to the range count, it is filled by the loop below and then wrapped together
            // with the string into the value passed to LabeledContent.
            ArrayList annotations = new ArrayList<>(ranges.size());
            int size = ranges.size();
            // each step handles one range of the builder and returns the next index
            for (; index < size; index = W3.b_2.a(builder, (androidx.compose.ui.text.b_2.b_3.a_2)ranges.get(index), annotations, index, 1)) {}
            LabeledIconKt.LabeledContent(modifier, null, null, 0.0f, 0.0f, 0L, 0L, 0.0f, 0.0f, null, 0L, null, new androidx.compose.ui.text.b_2(string, annotations), 0L, null, 0.0f, false, composer, 0, 0, 126974);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
