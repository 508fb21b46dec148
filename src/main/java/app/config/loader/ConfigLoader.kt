/*
 * Contract for loading config on a given executor, then reloading it; both deliver a ConfigResult
 * via callback.
 */
package app.config.loader

import android.content.Context
import app.util2.Callback
import app.config.ConfigResult
import java.util.concurrent.Executor

interface ConfigLoader {

    fun loadConfig(context: Context, executor: Executor, callback: Callback<ConfigResult>)

    fun reloadConfig(callback: Callback<ConfigResult>)
}
