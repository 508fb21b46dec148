package base

import androidx.compose.runtime.Composable
import app.ui.base.BaseComposeActivity

/**
 * The base of DownloadAppActivity: the screen draws through RenderContent, and getTitleRes and getDescriptionRes are
 * its enter and exit animations.
 */
abstract class ScanBaseActivity : BaseComposeActivity() {

    @Composable
    abstract fun RenderContent()

    abstract fun getTitleRes(): Int

    abstract fun getDescriptionRes(): Int

    @Composable
    override fun Content() {
        RenderContent()
    }

    override fun getEnterAnimation(): Int = getTitleRes()

    override fun getExitAnimation(): Int = getDescriptionRes()
}
