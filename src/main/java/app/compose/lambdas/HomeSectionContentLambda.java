/*
 * Adapts a call to HomeSectionContent.Content to a Function2 of a Composer and an Integer flag. It
 * forwards the section model, view model, list scroll state, index and event callback stored at
 * construction. The incoming flag value is cast but not forwarded: Content gets
 * updateChangedFlags(49) on every call. There is no shouldExecute check here.
 */
package app.compose.lambdas;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import app.home.viewmodel.HomeViewModel;
import app.sections.model.SectionModel;
import app.ui.lists.ListScrollState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class HomeSectionContentLambda implements Function2 {
    public final HomeSectionContent content;
    public final SectionModel section;
    public final HomeViewModel viewModel;
    public final ListScrollState listState;
    /**
     * Passed to Content as is. No range check happens in this class.
     */
    public final int index;
    public final Function1 onEvent;

    public HomeSectionContentLambda(HomeSectionContent content, SectionModel section, HomeViewModel viewModel, ListScrollState listState, int index, Function1 onEvent, int unused) {
        this.content = content;
        this.section = section;
        this.viewModel = viewModel;
        this.listState = listState;
        this.index = index;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(49);
        content.Content(section, viewModel, listState, index, onEvent, composer, changed);
        return Unit.INSTANCE;
    }
}
