/*
 * Bundles the preferences store, Gson and a coroutine dispatcher for MemberContextCoroutine.
 */
package move.loki.usecase

import app.preferences2.MemberPreferences
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineDispatcher

class MemberContextDependencies(
  val appSharedPreferences: MemberPreferences,
  val gson: Gson,
  val dispatcher: CoroutineDispatcher,
)
