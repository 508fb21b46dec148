/*
 * Picks a Destination from a URI's query parameters and path, checking cases in a fixed priority:
 * t with action, t alone, action alone, screen, then path. Because when takes the first matching
 * branch, a URI that passes the check for both t and action never reaches the Tab or Action
 * branches. A branch that returns null ends parsing and does not fall through to the later
 * branches. Values come from getQueryParameter, which returns the decoded first occurrence of a
 * key.
 */
package deeplink

import app.onboarding.util.hasQueryParameter
import android.net.Uri

class UriDeeplinkParser : DeeplinkParser {

    override fun parse(uri: Uri?): Destination? {
        // A null URI gives no destination.
        if (uri == null) return null

        return when {

            // --- Complex deeplink: both "t" and "action" present ---
            listOf("t", "action").all { uri.hasQueryParameter(it) } -> {
                val t = uri.getQueryParameter("t")
                val action = uri.getQueryParameter("action")

                // Only c and sc are carried over, and the map becomes null when neither is
                // present. For example, ?t=home&action=x gives TabWithAction("home", "x", null).
                val complexParams = hashMapOf<String, String>().apply {
                    uri.getQueryParameter("c")?.let { this["c"] = it }
                    uri.getQueryParameter("sc")?.let { this["sc"] = it }
                }.takeIf { it.isNotEmpty() }

                // An empty t, as in ?t=&action=x, returns null here instead of trying the later
                // branches.
                if (t.isNullOrEmpty()) null
                else Destination.TabWithAction(t, action, complexParams)
            }

            // --- Simple deeplink ---
            uri.hasQueryParameter("t") -> {
                val t = uri.getQueryParameter("t")
                val subscreen = uri.getQueryParameter("s")
                val exerciseId = uri.getQueryParameter("e")
                val type = uri.getQueryParameter("ty")
                val origin = uri.getQueryParameter("origin")
                // Only the optional keys that are present get copied. So ?t=home&s=plan gives
                // Tab("home", {s=plan}), and ?t=home gives a null map.
                val params = hashMapOf<String, String>().apply {
                    subscreen?.let { this["s"] = it }
                    exerciseId?.let { this["e"] = it }
                    type?.let { this["ty"] = it }
                    origin?.let { this["origin"] = it }
                }.takeIf { it.isNotEmpty() }

                if (t.isNullOrEmpty()) null
                else Destination.Tab(t, params)
            }

            // --- Special action ---
            uri.hasQueryParameter("action") -> {
                // Only the listed names map to an Action, and any other name returns null. Each
                // parameter map has fixed keys, and a key missing from the URI is stored with a
                // null value.
                when (uri.getQueryParameter("action")) {
                    "reassessments" -> Destination.Action("reassessments")
                    "favorites" -> Destination.Action("favorites")
                    "priroVel" -> Destination.Action("priroVel")
                    "badges" -> Destination.Action("badges")
                    "onCall" -> Destination.Action("onCall")
                    "programLearnMore" -> Destination.Action(
                        "programLearnMore",
                        hashMapOf(
                            "unit" to uri.getQueryParameter("unit")
                        )
                    )
                    "clientSelection" -> Destination.Action(
                        "clientSelection",
                        hashMapOf(
                            "unit" to uri.getQueryParameter("unit"),
                            "clientId" to uri.getQueryParameter("clientId"),
                            "region" to uri.getQueryParameter("region")
                        )
                    )
                    "saveForLater" -> Destination.Action(
                        "saveForLater",
                        hashMapOf(
                            "unit" to uri.getQueryParameter("unit"),
                            "clientId" to uri.getQueryParameter("clientId"),
                            "region" to uri.getQueryParameter("region"),
                            "open" to uri.getQueryParameter("open"),
                            "show" to uri.getQueryParameter("show")
                        )
                    )
                    "enrollment" -> Destination.Action("enrollment",
                        hashMapOf(
                            "unit" to uri.getQueryParameter("unit")
                        )
                    )
                    else -> null
                }
            }

            // --- Screens ---
            uri.hasQueryParameter("screen") -> {
                val screen = uri.getQueryParameter("screen")
                // Both the token and region keys are always in the map, with null values when the
                // URI lacks them.
                val extraParams = hashMapOf(
                    "token" to uri.getQueryParameter("token"),
                    "region" to uri.getQueryParameter("region")
                )

                if (screen.isNullOrEmpty()) null
                else Destination.Screen(screen, extraParams)
            }

            else -> {
                when {
                    // A path that starts with /Open in any letter case, such as /openapp, opens
                    // the app. Everything else, including a URI with no path, gives Default.
                    uri.path?.startsWith("/Open", ignoreCase = true) == true -> Destination.OpenApp
                    else -> Destination.Default
                }
            }
        }
    }
}
