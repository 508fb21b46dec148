package app.terms.list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringArrayResource
import app.compose.screen.ThemeLocals.LocalColors
import app.ui.dimens11.Dimens
import com.talratix.guarda.R

/** The product terms the Dawn intro asks the member to understand, one a line. */
@Composable
fun ItemList() {
    Column(modifier = Modifier.padding(horizontal = Dimens.horizontalPadding)) {
        stringArrayResource(R.array.dawn_product_terms).forEach { term ->
            Text(text = term, color = LocalColors.current.titleText)
        }
    }
}
