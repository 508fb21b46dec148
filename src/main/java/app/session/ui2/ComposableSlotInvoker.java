/*
 * Runs an optional two-argument callback and then a finishing callback when invoked with no
 * arguments.
 */
package app.session.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import exercise.results.ExerciseResultsSet;
import kotlin.jvm.functions.Function0;

public final class ComposableSlotInvoker implements Function0 {
    public final Function2 $lineContent;
    public final ExerciseResultsSet $modifier;
    public final int $spacingIndex;
    public final Function0 $onFinish;

    public ComposableSlotInvoker(Function2 lineContent, ExerciseResultsSet modifier, int spacingIndex, Function0 onFinish) {
        this.$lineContent = lineContent;
        this.$modifier = modifier;
        this.$spacingIndex = spacingIndex;
        this.$onFinish = onFinish;
    }

    @Override
    public final Object invoke() {
        Function2 lineContent = this.$lineContent;
        // A null lineContent is skipped, but onFinish still runs. If lineContent throws, onFinish
        // is not reached.
        if (lineContent != null) {
            // Autoboxing turns the int index into an Integer, so lineContent receives, for
            // example, 2 as Integer.valueOf(2) alongside the results set.
            Integer indexValue = this.$spacingIndex;
            lineContent.invoke(this.$modifier, indexValue);
        }
        this.$onFinish.invoke();
        return Unit.INSTANCE;
    }
}
