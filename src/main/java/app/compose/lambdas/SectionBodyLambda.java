/*
 * Runs one of two bodies as a Function2 of a Composer and an Integer flag, picked by kind as the
 * class comment lists. Both branches call their target right away, with no shouldExecute check.
 * Each passes updateChangedFlags of the stored changedFlags with bit 1 set.
 */
package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;

import app.home.viewmodel.HomeViewModel;
import app.home.pendingactions.PendingActionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * kind 0 draws the content header (HomeSectionContent, HomeViewModel). Any other value draws the
 * pending actions title (Modifier, String). The flags come from changedFlags, not from invoke's
 * argument.
 */
public final class SectionBodyLambda implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    /**
     * OR-ed with 1 before updateChangedFlags, so a stored 0 becomes 1, 6 becomes 7 and 1 stays 1.
     */
    public final int changedFlags;

    /**
     * Argument order is first, flags, kind, second, so the two ints sit between the two objects.
     */
    public SectionBodyLambda(Object first, int changedFlags, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    HomeSectionContent content = (HomeSectionContent) this.first;
                    HomeViewModel viewModel = (HomeViewModel) this.second;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).intValue();
                    content.Header(viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    Modifier modifier = (Modifier) this.first;
                    String text = (String) this.second;
                    Composer composer = (Composer) composerArg;
                    ((Integer) changedArg).getClass();
                    PendingActionsKt.PendingActionsTitle(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), composer, modifier, text);
                    return Unit.INSTANCE;
                }
        }
    }
}
