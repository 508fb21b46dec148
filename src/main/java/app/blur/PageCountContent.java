package app.blur;

/** Restart lambda that re-invokes SmallAvatar with the captured arguments. */
public final class PageCountContent implements iK.o {

    public final float weight;
    public final String label;
    public final int count;

    public PageCountContent(String label, int count, float weight) {
        this.weight = weight;
        this.label = label;
        this.count = count;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // count serves only as the flag word. For example, count 4 becomes 5 before conversion.
        int changedBits = Bp.h_2.j(count | 1);
        SessionInfoComponents.SmallAvatar(weight, changedBits, (S0.o) composer, label);
        return SJ.F_2.a;
    }
}
