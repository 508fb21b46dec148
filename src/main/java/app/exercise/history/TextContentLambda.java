/*
 * Captures a modifier and four strings and, on invoke, renders ExerciseHistoryKt.statColumns with
 * them and the received Composer.
 */
package app.exercise.history;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;




public final class TextContentLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String label;
    public final String description;

    /**
     * The flags parameter is not stored; invoke passes updateChangedFlags(433) instead, a fixed
     * value unrelated to what the caller supplies.
     */
    public TextContentLambda(Modifier modifier, String title, String subtitle, String label, String description, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.description = description;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Composer cast fails with ClassCastException for any other type of first argument.
        Composer act = (Composer) obj;
        ((Number) obj2).intValue();
        ExerciseHistoryKt.statColumns(this.modifier, this.title, this.subtitle, this.label, this.description, act, RecomposeScopeImplKt.updateChangedFlags(433));
        return Unit.INSTANCE;
    }
}
