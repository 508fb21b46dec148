package navigation.ui

import com.talratix.guarda.R
import app.navigation18.NavDirection
import app.navigation18.PageTransition
import app.navigation.toDirection
import app.pair.urlEncode

object ScreenConfigs {
    val tabBarItem = ProgramsSearch.toDirection()
    val drawerItem = ProgramsList.toDirection()
    val bottomBarItem = ProgramsDetail.toDirection()
    val fabItem = ProgramsTab.toDirection()

    val defaultScreenConfig = NavDirection.NavigateToActivityDirection(
        pageTitleResId = R.string.programs_new_title,
        finishCurrent = true,
    )

    /**
     * The URL is encoded once here, and buildWebsiteConfig passes the value on unchanged.
     */
    val websiteScreenConfig = buildWebsiteConfig(urlEncode("https://www.product.example"))

    /**
     * extendedProps is positional: the URL first, then two string flags, both "false".
     */
    private fun buildWebsiteConfig(url: String) =
        NavDirection.NavigateToActivityDirection(
            pageTitleResId = R.string.website,
            extendedProps = listOf(url, "false", "false"),
            transition = PageTransition.SlideInFromBottomTransition.instance,
        )
}
