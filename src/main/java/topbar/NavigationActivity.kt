package topbar

import app.ui.base.BaseComposeActivity

/**
 * A compose screen that names its close transition's two animations (enter, then exit) through
 * [getTitleResId] and [getSubtitleResId].
 */
abstract class NavigationActivity : BaseComposeActivity() {

    abstract fun getTitleResId(): Int

    abstract fun getSubtitleResId(): Int

    override fun getEnterAnimation() = getTitleResId()

    override fun getExitAnimation() = getSubtitleResId()
}
