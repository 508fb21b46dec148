package app.chat.media;

import SJ.F_2;

public final class TextFieldComposable implements iK.o {
    public final String subtitle;
    public final String title;
    public final int maxLines;

    public TextFieldComposable(String title, String subtitle, int maxLines) {
        this.title = title;
        this.subtitle = subtitle;
        this.maxLines = maxLines;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        ((Integer) p2).intValue();
        // maxLines is only used as the mask, with its lowest bit set, not as a line count.
        MediaFileInfo.FileNameLabel(this.title, this.subtitle, composer, Bp.h_2.j(this.maxLines | 1));
        return F_2.a;
    }
}
