/*
 * Tests whether an Integer is at most the captured rest count. With currentRestCount 3, input 3
 * yields true and 4 yields false; null input throws when unboxed.
 */
package pt.pelranor.algorithmsvision.exercise.feedback;

public final class NotAboveLimitPredicate implements kotlin.jvm.functions.Function1 {
    public final int currentRestCount;

    public NotAboveLimitPredicate(int currentRestCount) {
        this.currentRestCount = currentRestCount;
    }

    @Override
    public final Object invoke(Object value) {
        int intValue = ((Integer) value).intValue();
        int i = ExerciseFeedbackManager.UNSET_VALUE;
        return Boolean.valueOf(intValue <= this.currentRestCount);
    }
}
