package app.ui.compose6

import android.content.Context
import app.rive.runtime.kotlin.core.ContextAssetLoader
import app.rive.runtime.kotlin.core.FileAsset
import app.rive.runtime.kotlin.core.FontAsset
import app.rive.runtime.kotlin.core.ImageAsset

// Asset loader for Rive external references. Images come from an optional name-to-bytes map,
// fonts (when enabled) from raw resources looked up by asset name, falling back to a default font.
class RiveAssetLoader(
    context: Context,
    private val fontLoadingEnabled: Boolean,
    private val fontContent: Map<String, Int>?,
    private val embeddedContent: Map<String, ByteArray>?
) : ContextAssetLoader(context) {

    /**
     * Returns true only when this loader decoded the asset itself. inBandBytes is never read here.
     */
    override fun loadContents(asset: FileAsset, inBandBytes: ByteArray): Boolean {
        when (asset) {
            is ImageAsset -> {
                val imageBytes = embeddedContent?.get(asset.name)
                // A null map or an image name missing from it falls through to false.
                if (imageBytes != null) {
                    asset.decode(imageBytes)
                    return true
                }
            }
            is FontAsset -> {
                // With font loading off, every font asset falls through to false.
                if (fontLoadingEnabled) {
                    // 2131296257 is the default font raw resource
                    val resId = fontContent?.get(asset.name) ?: 2131296257
                    // A failed read or decode ends in false rather than an exception.
                    try {
                        val fontBytes = context.resources.openRawResource(resId).use { it.readBytes() }
                        asset.decode(fontBytes)
                        return true
                    } catch (e: Exception) {}
                }
            }
            else -> {}
        }
        return false
    }
}
