/*
 * Lays out a fixed, file-private list of title and description string resources as one
 * horizontally padded column. It reads the colours and the title style from the theme's
 * composition locals on each composition. To show another term, add a ProductTerm with its two
 * resources to the list.
 */
package app.terms.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.compose.screen.ThemeLocals.LocalColors
import app.compose.screen.ThemeLocals.LocalTypographyVariant
import app.product.ProductTerm
import app.ui.dimens11.Dimens
import com.talratix.guarda.R

/** The product terms the Dawn intro asks the member to understand. */
private val productTerms = listOf(
    ProductTerm(R.string.dawn_product_term_title, R.string.dawn_product_term_description),
)

/** The product terms, each its title over its description. */
@Composable
fun ItemList() {
    Column(modifier = Modifier.padding(horizontal = Dimens.horizontalPadding)) {
        productTerms.forEach { term ->
            Text(text = stringResource(term.title), color = LocalColors.current.titleText, style = LocalTypographyVariant.current.title)
            // The description takes the title's colour but no explicit style, so it uses Text's
            // default style.
            Text(text = stringResource(term.description), color = LocalColors.current.titleText)
        }
    }
}
