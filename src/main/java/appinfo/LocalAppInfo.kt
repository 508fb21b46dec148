package appinfo

import androidx.annotation.StringRes
import androidx.compose.runtime.staticCompositionLocalOf
import com.talratix.guarda.R

/** What screens say about the app itself: its name, as the permission messages name it. */
data class AppInfo(@StringRes val appNameRes: Int)

val LocalAppInfo = staticCompositionLocalOf { AppInfo(R.string.app_name) }
