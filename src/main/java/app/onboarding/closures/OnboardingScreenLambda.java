/*
 * Captures every argument of one OnboardingPages call: items, texts, translations, background,
 * progress, visibility and enabled flags, the call-to-action, its callbacks and two content slots.
 * Each invocation with a composer repeats that call with two flag words: a forced word built from
 * 1 and the stored word passed through updateChangedFlags.
 */
package app.onboarding.closures;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.List;

import java.util.Map;


import com.talratix.guarda.domain.onboarding.Background;

import com.talratix.guarda.domain.onboarding.CtaAction;

import com.talratix.guarda.domain.onboarding.Progress;

import kotlin.jvm.functions.Function0;

public final class OnboardingScreenLambda implements Function2 {
    public final List items;
    public final String title;
    public final boolean enabled;
    public final Background background;
    public final String subtitle;
    public final Map translations;
    public final boolean showSkip;
    public final Progress page;
    public final boolean showBack;
    public final String ctaText;
    public final CtaAction ctaAction;
    public final boolean ctaEnabled;
    /**
     * The callback fields keep their arity: onNext, content and footer take two arguments, onCta
     * and onBack take one, and onSkip takes none. OnboardingPages receives them in this order.
     */
    public final Function2 onNext;
    public final Function1 onCta;
    public final Function1 onBack;
    public final Function0 onSkip;
    public final Function2 content;
    public final Function2 footer;
    /**
     * Set from the last constructor int. It is converted on each invocation and passed as the
     * final flag argument of OnboardingPages, after the forced word.
     */
    public final int changedFlags;

    /**
     * Of the two trailing ints only the last is kept. Several parameters share types: three
     * Strings, four booleans, three Function2 and two Function1. A swap among them compiles silently, so
     * the order must mirror OnboardingPages.
     */
    public OnboardingScreenLambda(List items, String title, boolean enabled, Background background, String subtitle, Map translations, boolean showSkip, Progress page, boolean showBack, String ctaText, CtaAction ctaAction, boolean ctaEnabled, Function2 onNext, Function1 onCta, Function1 onBack, Function0 onSkip, Function2 content, Function2 footer, int flags, int changedFlags) {
        this.items = items;
        this.title = title;
        this.enabled = enabled;
        this.background = background;
        this.subtitle = subtitle;
        this.translations = translations;
        this.showSkip = showSkip;
        this.page = page;
        this.showBack = showBack;
        this.ctaText = ctaText;
        this.ctaAction = ctaAction;
        this.ctaEnabled = ctaEnabled;
        this.onNext = onNext;
        this.onCta = onCta;
        this.onBack = onBack;
        this.onSkip = onSkip;
        this.content = content;
        this.footer = footer;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int intValue = ((Integer)changedArg).intValue();
        // This first word ignores stored state and carries only bit 0, so the call is forced.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Unlike the first word, the stored word goes through updateChangedFlags without bit 0
        // ORed in, so a stored 2 stays 2 on input, while the first word's input is 1.
        int defaultFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags);
        // Argument order mirrors the constructor, with the composer and the two flag words last.
        OnboardingScreenKt.OnboardingPages(this.items, this.title, this.enabled, this.background, this.subtitle, this.translations, this.showSkip, this.page, this.showBack, this.ctaText, this.ctaAction, this.ctaEnabled, this.onNext, this.onCta, this.onBack, this.onSkip, this.content, this.footer, composer, changedFlags, defaultFlags);
        return Unit.INSTANCE;
    }
}
