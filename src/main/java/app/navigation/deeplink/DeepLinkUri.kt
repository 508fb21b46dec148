package app.navigation.deeplink

import android.content.Context
import app.common.buildRouteTemplate

/** A graph destination's link pattern, scheme://host/{argument}... for the host the string [hostRes] names. */
fun deepLinkUri(context: Context, hostRes: Int, pathArguments: List<String>): String =
    context.buildRouteTemplate(hostRes, pathArguments)
