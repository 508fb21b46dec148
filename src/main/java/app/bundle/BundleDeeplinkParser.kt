/*
 * Turns a Bundle, or a list of key/value pairs, into a JSON navigation string. The first key found
 * among tab, action and screen picks the route, and an optional serialized attributes map is
 * carried along. parseParams packs its pairs into a Bundle and passes it to parseBundle, which
 * hands the chosen values to buildDeeplink for serialization through toJson2.
 */
package app.bundle

import android.os.Build
import android.os.Bundle
import androidx.core.os.bundleOf
import app.ext.toJson2
import java.util.HashMap

class BundleDeeplinkParser : DeeplinkParser {

    override fun parseBundle(bundle: Bundle): String? {
        // Keys are checked in a fixed priority, and a key holding no string value gives an empty
        // route. With tab=home and action=pay, the route is home and the inner route is pay; a
        // lone action or screen becomes the route itself.
        return if (bundle.containsKey("tab") && bundle.containsKey("action")) {
            val tab = bundle.getString("tab") ?: ""
            val action = bundle.getString("action") ?: ""
            buildDeeplink(tab, action, bundle)
        } else if (bundle.containsKey("tab")) {
            val tab = bundle.getString("tab") ?: ""
            buildDeeplink(tab, null, bundle)
        } else if (bundle.containsKey("action")) {
            val action = bundle.getString("action") ?: ""
            buildDeeplink(action, null, bundle)
        } else if (bundle.containsKey("screen")) {
            val screen = bundle.getString("screen") ?: ""
            buildDeeplink(screen, null, bundle)
        } else {
            null
        }
    }

    override fun parseParams(params: List<Pair<String, Any>>): String? {
        val parsedBundle = bundleOf(*params.toTypedArray())
        return parseBundle(parsedBundle)
    }

    fun buildDeeplink(
        action: String,
        innerRoute: String?,
        bundle: Bundle,
    ): String {
        // Any failure while reading attributes falls back to null instead of throwing. This
        // includes the older-API path, where a missing key fails the non-null cast.
        val attributes = try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("attributes", HashMap::class.java) as HashMap<String, String>?
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("attributes") as HashMap<String, String>
            }
        } catch (ignored: Exception) {
            null
        }


        return toJson2(
            if (attributes != null) {
                DeeplinkNavigation(
                    route = action,
                    innerRoute = innerRoute,
                    attributes = attributes
                )
            } else {
                DeeplinkNavigation(
                    route = action,
                    innerRoute = innerRoute,
                    attributes = null
                )
            }
        )
    }
}
