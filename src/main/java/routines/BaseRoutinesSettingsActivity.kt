package routines

import app.compose.ComposeActivity

/**
 * The routine settings' base activity (RoutinesSettingsActivity): a Hilt compose activity whose
 * screen takes its view model from the activity's factory; [themeRes] and [titleRes] are the
 * animations it opens and closes with.
 */
abstract class BaseRoutinesSettingsActivity : ComposeActivity() {

    abstract val themeRes: Int

    abstract val titleRes: Int

    override fun getPopEnterAnimation(): Int = themeRes

    override fun getPopExitAnimation(): Int = titleRes
}
