package app.chat.media;

import SJ.F_2;

public final class BooleanParamComposable implements iK.o {
    public final boolean enabled;
    public final String label;
    public final int changed;

    public BooleanParamComposable(int changed, String label, boolean enabled) {
        this.enabled = enabled;
        this.label = label;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).getClass();
        // Argument order differs from the constructor: mask first, then composer, label and
        // enabled.
        MediaFileIcon.FileTypeIcon(Bp.h_2.j(this.changed | 1), composer, this.label, this.enabled);
        return F_2.a;
    }
}
