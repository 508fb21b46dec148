package app.ui.rive

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.rive.runtime.kotlin.RiveAnimationView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * A Rive animation published at [url]: its file is downloaded once, then played in a Rive view.
 * Until it arrives, or when it can't be had, the space stays empty.
 */
@Composable
fun DrawRiveAnimation(modifier: Modifier = Modifier, url: String) {
    val bytes = remember(url) { mutableStateOf<ByteArray?>(null) }
    LaunchedEffect(url) {
        bytes.value = withContext(Dispatchers.IO) {
            runCatching {
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { if (it.isSuccessful) it.body?.bytes() else null }
            }.getOrNull()
        }
    }
    val file = bytes.value ?: return
    AndroidView(modifier = modifier, factory = { RiveAnimationView(it) }, update = { it.setRiveBytes(file) })
}
