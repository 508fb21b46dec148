package app.common.navigation

import android.content.Context
import com.talratix.guarda.R

/**
 * The base of a screen's deep links: the app's scheme and the host that the string resource [hostResource] names
 * (for example guarda://reset-password), as NavIntents builds the links that open the screen.
 */
fun deepLinkBasePath(context: Context, hostResource: Int): String =
    "${context.getString(R.string.deeplink_scheme)}://${context.getString(hostResource)}"
