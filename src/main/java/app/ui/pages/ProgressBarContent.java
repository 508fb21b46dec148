package app.ui.pages;

/** Restart lambda that re-invokes MessageBubble with the captured arguments. */
public final class ProgressBarContent implements iK.o {

    public final String label;
    public final float progress;
    public final boolean visible;

    public ProgressBarContent(float progress, int unused, String label, boolean visible) {
        this.label = label;
        this.progress = progress;
        this.visible = visible;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        int changedBits = Bp.h_2.j(1);
        // MessageBubble takes progress, flags, composer, label, visible in that order, which
        // differs from the field order.
        ChatComponentsKt.MessageBubble(progress, changedBits, (S0.o) composer, label, visible);
        return SJ.F_2.a;
    }
}
