package brand

import androidx.annotation.StringRes
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import com.talratix.guarda.R

/**
 * The brand's texts that screens show: its name and its one-line description.
 */
data class BrandStrings(
    @StringRes val nameRes: Int,
    @StringRes val descriptionRes: Int
)

/**
 * The brand of this build, unless a screen provides another.
 */
val LocalBrandStrings: ProvidableCompositionLocal<BrandStrings> = staticCompositionLocalOf {
    BrandStrings(nameRes = R.string.app_name, descriptionRes = R.string.login_brand_description)
}
