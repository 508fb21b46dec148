package summary

import app.ui.base.BaseComposeActivity

/**
 * The program summary's base activity (ProgramSummaryActivity): a compose activity whose screen
 * needs no injected view model; [themeRes] and [titleRes] are the animations it opens and closes
 * with.
 */
abstract class BaseSummaryActivity : BaseComposeActivity() {

    abstract val themeRes: Int

    abstract val titleRes: Int

    override fun getEnterAnimation(): Int = themeRes

    override fun getExitAnimation(): Int = titleRes
}
