package app.exercise.history;

import SJ.F_2;

import function.o;

public final class TextContentLambda implements o {
    public final h1.k_2 modifier;
    public final String title;
    public final String subtitle;
    public final String label;
    public final String description;

    /**
     * The flags argument is not stored. Only the five fields below reach statColumns.
     */
    public TextContentLambda(h1.k_2 modifier, String title, String subtitle, String label, String description, int flags) {
        this.modifier = modifier;
        this.title = title;
        this.subtitle = subtitle;
        this.label = label;
        this.description = description;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S0.o act = (S0.o) obj;
        ((Number) obj2).intValue();
        // The fixed value is 433, not the 1 used by the sibling lambdas in this package.
        ExerciseHistoryKt.statColumns(this.modifier, this.title, this.subtitle, this.label, this.description, act, Bp.h_2.j(433));
        return F_2.a;
    }
}
