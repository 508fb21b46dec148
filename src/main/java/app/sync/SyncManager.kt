/*
 * Groups the dependencies that the sync code reads through this object. syncEnabled is read from
 * member preferences once, at construction, and does not follow later preference changes.
 */
package app.sync

import app.preferences2.MemberPreferences
import app.remote.RemoteDataSource
import app.session.logic.SessionSynchronizer
import app.storage.bloom.BloomPreferences
import kotlinx.coroutines.CoroutineScope
import storage.sharedpreferences.ext.isBloomUnit

class SyncManager(
    val repository: SessionSynchronizer,
    val remoteSource: RemoteDataSource,
    val fireAndForgetScope: CoroutineScope,
    appSharedPreferences: MemberPreferences,
    val bloomPreferences: BloomPreferences,
) {
    val syncEnabled: Boolean = appSharedPreferences.isBloomUnit()
}
