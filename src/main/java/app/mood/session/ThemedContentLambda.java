/*
 * Holds every argument that BannerKt.BannerContent takes apart from the Composer and the mask, and
 * replays that call whenever it is invoked as a two-argument function. All fields are final and
 * set once in the constructor, so each invocation draws the content with the same captured values
 * and only the Composer changes between calls.
 */
package app.mood.session;


import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ThemedContentLambda implements Function2 {
    public final Modifier modifier;
    public final boolean visible;
    public final String title;
    public final String message;
    public final String imageUrl;
    public final String ctaText;
    public final boolean showCloseButton;
    public final boolean showIcon;
    public final Function0 onBoolean;
    public final Function1 onCloseClick;
    public final Function2 onClick;
    public final int flags;

    /**
     * The trailing n is kept as flags, and every other parameter is copied into the field of the
     * same name.
     */
    public ThemedContentLambda(final Modifier modifier, final boolean visible, final String title, final String message, final String imageUrl, final String ctaText, final boolean showCloseButton, final boolean showIcon, final Function0 onBoolean, final Function1 onCloseClick, final Function2 onClick, final int n) {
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

    /**
     * Arguments go to BannerContent in constructor order with flags | 1 as the mask, so stored
     * flags of 0 arrive as 1.
     */
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        BannerKt.BannerContent(this.modifier, this.visible, this.title, this.message, this.imageUrl, this.ctaText, this.showCloseButton, this.showIcon, this.onBoolean, this.onCloseClick, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 0x1));
        return Unit.INSTANCE;
    }
}
