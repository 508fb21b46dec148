package deeplink

import android.content.Context
import app.common.navigation.deepLinkBasePath

/**
 * The pattern of a screen's deep link: the base of host [hostResource] (scheme://host) followed by
 * one {name} path segment for each of [arguments], in order.
 */
fun buildDeepLinkUri(context: Context, hostResource: Int, arguments: List<String>): String =
    deepLinkBasePath(context, hostResource) + arguments.joinToString("") { "/{$it}" }
