package app.deeplink

import android.content.Context
import com.talratix.guarda.R

/** The app's link to a screen: its scheme and the host that the string [hostRes] names (scheme://host). */
fun deepLinkUri(context: Context, hostRes: Int): String =
    "${context.getString(R.string.deeplink_scheme)}://${context.getString(hostRes)}"
