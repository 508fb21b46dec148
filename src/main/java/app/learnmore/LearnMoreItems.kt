/*
 * Adds the learn more page's rows to a lazy list in a fixed order: one header item, then one item
 * for each section index, drawn by ItemContentLambda, then a closing item that is added only when
 * treat areas exist.
 */
package app.learnmore

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import app.ui.dimens11.Dimens
import ui.injection.BodyText
import ui.injection.ItemContentLambda
import ui.injection.TitleText

/**
 * The learn more page's rows: its title and subtitle, each section (TreatSections) and the areas it
 * treats.
 */
fun LazyListScope.learnMoreItems(content: LearnMoreContent) {
    item {
        TitleText(content.title)
        Spacer(modifier = Modifier.height(Dimens.sizeEight))
        BodyText(content.subtitle)
    }
    // Each row's ItemContentLambda gets the whole section list and then its own index.
    items(content.sections.size) { index -> ItemContentLambda(content.sections)(this, index) }
    // With no treat areas the treat title is skipped as well, so no empty heading appears.
    if (content.treatAreas.isNotEmpty()) {
        item {
            Spacer(modifier = Modifier.height(Dimens.sizeThirtyTwo))
            TitleText(content.treatTitle)
            content.treatAreas.forEach { BodyText(it.name) }
        }
    }
}
