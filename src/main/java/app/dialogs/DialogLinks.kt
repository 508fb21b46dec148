package app.dialogs

import app.navigation18.NavDirection
import app.navigation18.PageTransition
import com.talratix.guarda.R

/** The query of the renravo form's dialog: the form's token and its availability status. */
fun buildQueryParams(deepLink: String, statusAvailability: String): List<Pair<String, String>> =
    listOf("token" to deepLink, "status" to statusAvailability)

/** Opens the renravo form's dialog with [queryParams]. */
fun createDialog(queryParams: List<Pair<String, String>>, transition: PageTransition): NavDirection =
    NavDirection.NavigateToActivityDirection(
        schemeResource = R.string.deeplink_scheme,
        hostResource = R.string.deeplink_host_renravo,
        queries = queryParams,
        animationType = transition,
    )
