package app.game.components

import android.content.Context
import android.net.Uri
import androidx.core.net.toUri
import com.talratix.guarda.R

// Moved out of SessionUtils.kt (not built: R8-merged helpers of several parts), for the Wear OS pair flow that calls it.
fun buildDeepLinkUri(context: Context): Uri =
    "${context.getString(R.string.app_url_scheme)}://${context.getString(R.string.app_url_host)}".toUri()
