package app.mood.session;

import SJ.F_2;

import kotlin.jvm.functions.Function0;

public final class ThemedContentLambda implements iK.o {
    public final h1.k_2 modifier;
    public final boolean visible;
    public final String title;
    public final String message;
    public final String imageUrl;
    public final String ctaText;
    public final boolean showCloseButton;
    public final boolean showIcon;
    public final Function0 onBoolean;
    public final iK.k_2 onCloseClick;
    public final iK.o onClick;
    public final int flags;

    /**
     * The arguments are stored as given, so every invoke renders with the same values. The
     * trailing int is kept as flags.
     */
    public ThemedContentLambda(final h1.k_2 modifier, final boolean visible, final String title, final String message, final String imageUrl, final String ctaText, final boolean showCloseButton, final boolean showIcon, final Function0 onBoolean, final iK.k_2 onCloseClick, final iK.o onClick, final int n) {
        this.modifier = modifier;
        this.visible = visible;
        this.title = title;
        this.message = message;
        this.imageUrl = imageUrl;
        this.ctaText = ctaText;
        this.showCloseButton = showCloseButton;
        this.showIcon = showIcon;
        this.onBoolean = onBoolean;
        this.onCloseClick = onCloseClick;
        this.onClick = onClick;
        this.flags = n;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final S0.o composer = (S0.o)o;
        BannerKt.BannerContent(this.modifier, this.visible, this.title, this.message, this.imageUrl, this.ctaText, this.showCloseButton, this.showIcon, this.onBoolean, this.onCloseClick, this.onClick, composer, Bp.h_2.j(this.flags | 0x1));
        return F_2.a;
    }
}
