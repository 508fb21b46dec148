/*
 * Composable callback that draws a filter area from the captured AcademyUiState. It draws a story
 * section through AcademyScreenKt.FilterTagsSection, then a spacer, then tag chips through
 * FilterChipsKt.FilterChips, then a second spacer. The stories, the tag list and the selected tag
 * are all read from the state, and the two handlers are forwarded unchanged.
 */
package academy2;


import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import academy.ui2.AcademyUiState;

import academy3.AcademyStorySectionItem;

import academy3.AcademyTag;

import app.ui.dimens11.Dimens;

import app.signup.ScreenHelpersKt;

import filters.FilterChipsKt;


import com.talratix.guarda.academy.common.logic.domain.FilterTagKey;

import java.util.List;

public final class FilterContentLambda implements Function2 {
    public final AcademyUiState uiState;
    public final float padding;
    public final Function1 onStoryClick;
    public final Function1 onTagSelected;

    public FilterContentLambda(AcademyUiState uiState, float padding, Function1 onStoryClick, Function1 onTagSelected) {
        this.uiState = uiState;
        this.padding = padding;
        this.onStoryClick = onStoryClick;
        this.onTagSelected = onTagSelected;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int intValue = ((Number) p2).intValue();
        // Drawing is skipped and composer.skipToGroupEnd() is called when the low two bits of the int are
        // exactly 2.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            AcademyUiState academyUiState = this.uiState;
            // Any one of the three flags marks the section as loading; for example, isLoading
            // false with isRefreshing true gives true.
            boolean z = academyUiState.isLoading || academyUiState.isRefreshing || academyUiState.isLoadingAll;
            List<AcademyStorySectionItem> list = academyUiState.academyStoriesSection;
            // A null story list is replaced by TJ.w_2.a rather than passed on as null.
            List stories = list == null ? TJ.w_2.a : list;
            // The last argument fills the slot that ListSectionLambda fills from hasNoPadding;
            // here it is computed by Dp.b from the padding and Dimens.spacingNone.
            AcademyScreenKt.FilterTagsSection(0, composer, this.onStoryClick, stories, z, Dp.b(this.padding, Dimens.spacingNone));
            // Emission order sets the on-screen order inside the enclosing layout: stories, a
            // Dimens.sizeSixteen spacer, the chips, then another spacer.
            ScreenHelpersKt.emitLayoutNode(composer, t0.E0_2.f(Modifier.Companion, Dimens.sizeSixteen));
            AcademyTag<FilterTagKey> academyTag = academyUiState.selectedTag;
            List<AcademyTag<FilterTagKey>> list2 = academyUiState.tagsList;
            // The tag list gets the same TJ.w_2.a fallback as the stories when it is null.
            FilterChipsKt.FilterChips(null, academyTag, list2 == null ? TJ.w_2.a : list2, this.onTagSelected, composer, 0, 1);
            ScreenHelpersKt.emitLayoutNode(composer, t0.E0_2.f(Modifier.Companion, Dimens.sizeSixteen));
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
