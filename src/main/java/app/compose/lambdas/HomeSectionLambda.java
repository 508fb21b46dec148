/*
 * Two home-section bodies share one Function2 of a Composer and an Integer flag, chosen by kind.
 * kind 0 draws the section list from uiState's title, sections and loading flag, with a remembered
 * click lambda built from the view model. Any other kind wraps a SectionContentLambda over the
 * same state and view model in a HomeCard with zero spacing. Both branches skip their group when
 * shouldExecute returns false.
 */
package app.compose.lambdas;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.home.viewmodel.HomeCardLayout;
import app.home.viewmodel.HomeViewModel;
import app.sections.callbacks.SectionClickLambda;
import app.sections.ui.HomeSectionsKt;

import com.talratix.guarda.dashboard.home.logic.sections.HomeSection;

import dashboard.home.datafactory.HomeDataUiState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeSectionLambda implements Function2 {
    /**
     * Given by the caller. Only 0 is matched, so 1 and every other value draw the card branch.
     */
    public final int kind;
    public final HomeDataUiState uiState;
    public final HomeViewModel viewModel;

    public HomeSectionLambda(HomeDataUiState uiState, HomeViewModel viewModel, int kind) {
        this.kind = kind;
        this.uiState = uiState;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // With changed = 2, shouldExecute gets false as its first argument. With
                    // changed = 3 it gets true.
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        HomeDataUiState uiState = this.uiState;
                        String title = uiState.sectionsTitle;
                        List<HomeSection> sections = uiState.sections;
                        boolean loading = uiState.isLoading;
                        HomeViewModel viewModel = this.viewModel;
                        boolean viewModelChanged = composer.changed(viewModel);
                        Object remembered = composer.rememberedValue();
                        // The click lambda is rebuilt when composer.changed(viewModel) returns true or
                        // the stored value is Composer.Companion.a.
                        if (viewModelChanged || remembered == Composer.Companion.a) {
                            remembered = new SectionClickLambda(viewModel, 1);
                            composer.updateRememberedValue(remembered);
                        }
                        // HomeSections takes the flags and composer first, then the click
                        // callback, the title, the section list and the loading flag.
                        HomeSectionsKt.HomeSections(0, composer, (Function1) remembered, title, sections, loading);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                        // A new SectionContentLambda of kind 0 is made on each executed pass and
                        // given, with a fixed key, to ComposableLambdaKt.c.
                        HomeCardLayout.HomeCard(0.0F, 0.0F, ComposableLambdaKt.c(787427826, new SectionContentLambda(this.uiState, this.viewModel, 0), composer), composer, 384, 3);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
