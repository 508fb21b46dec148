package academy2

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import chips.FilterTags
import components.AppSpacer
import app.ui.dimens11.Dimens
import domain.AcademyTag

/**
 * Content of the animated filter tags block: a top spacing followed by the tags.
 */
fun FilterTagsVisibilityContent(
    onTagClick: (AcademyTag) -> Unit,
    tags: List<AcademyTag>,
    enabled: Boolean
): @Composable AnimatedVisibilityScope.() -> Unit = {
    AppSpacer(Modifier.height(Dimens.chipListTopSpacing))
    FilterTags(null, onTagClick, tags, enabled)
}
