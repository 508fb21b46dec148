package app.form;

/**
 * kind 0 draws OptionalText and any other value draws drawThumbnail. Both receive text.
 * changedObject is ignored in favour of Bp.h_2.j(1).
 */
public final class TextComposable implements iK.o {
    public final String text;
    public final int kind;

    /**
     * The int in second position is ignored.
     */
    public TextComposable(String text, int unused, int kind) {
        this.text = text;
        this.kind = kind;
    }

    public Object invoke(Object composerObject, Object changedObject) {
        S0.o composer = (S0.o) composerObject;
        int changed;
        switch (kind) {
            case 0:
                changed = Bp.h_2.j(1);
                QuestionScreens.OptionalText(text, composer, changed);
                break;
            default:
                changed = Bp.h_2.j(1);
                app.walkthrough.OnboardingComposablesKt.drawThumbnail(text, composer, changed);
                break;
        }

        return SJ.F_2.a;
    }
}
