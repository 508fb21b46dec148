package academy2;

import SJ.F_2;

import academy.ui2.AcademyUiState;

import academy3.AcademyStorySectionItem;

import academy3.AcademyTag;

import app.ui.dimens11.Dimens;

import app.signup.ScreenHelpersKt;

import filters.FilterChipsKt;

import t0.E0_2;

import com.talratix.guarda.academy.common.logic.domain.FilterTagKey;

import java.util.List;

public final class FilterContentLambda implements iK.o {
    public final AcademyUiState uiState;
    public final float padding;
    public final iK.k_2 onStoryClick;
    public final iK.k_2 onTagSelected;

    public FilterContentLambda(AcademyUiState uiState, float padding, iK.k_2 onStoryClick, iK.k_2 onTagSelected) {
        this.uiState = uiState;
        this.padding = padding;
        this.onStoryClick = onStoryClick;
        this.onTagSelected = onTagSelected;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        S0.o composer = (S0.o) p1;
        int intValue = ((Number) p2).intValue();
        // Drawing is skipped and composer.H() is called when the low two bits of the int are
        // exactly 2.
        if (composer.r(intValue & 1, (intValue & 3) != 2)) {
            AcademyUiState academyUiState = this.uiState;
            // The stories row counts as loading while any of the three flags is set, including
            // refresh and load-all.
            boolean z = academyUiState.isLoading || academyUiState.isRefreshing || academyUiState.isLoadingAll;
            List<AcademyStorySectionItem> list = academyUiState.academyStoriesSection;
            // A null list is replaced by TJ.w_2.a, so FilterTagsSection and FilterChips never
            // receive null from these fields.
            List stories = list == null ? TJ.w_2.a : list;
            AcademyScreenKt.FilterTagsSection(0, composer, this.onStoryClick, stories, z, a2.f_2.b(this.padding, Dimens.spacingNone));
            // A spacer of Dimens.sizeSixteen separates the stories from the chips, and a second
            // one follows the chips.
            ScreenHelpersKt.emitLayoutNode(composer, E0_2.f(h1.k_2.a_2.a, Dimens.sizeSixteen));
            AcademyTag<FilterTagKey> academyTag = academyUiState.selectedTag;
            List<AcademyTag<FilterTagKey>> list2 = academyUiState.tagsList;
            FilterChipsKt.FilterChips(null, academyTag, list2 == null ? TJ.w_2.a : list2, this.onTagSelected, composer, 0, 1);
            ScreenHelpersKt.emitLayoutNode(composer, E0_2.f(h1.k_2.a_2.a, Dimens.sizeSixteen));
        } else {
            composer.H();
        }
        return F_2.a;
    }
}
