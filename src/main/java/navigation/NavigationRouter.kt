package navigation

import app.navigation18.NavDirection
import com.talratix.guarda.R
import javax.inject.Inject

/** Where the app goes once a web page signed the member in: the start, which routes her on. */
class NavigationRouter @Inject constructor() {
    fun toDirection(): NavDirection = NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = R.string.deeplink_host_splash,
        toCloseActivity = true,
    )
}
