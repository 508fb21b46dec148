package com.talratix.guarda

import android.content.pm.PackageManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Every activity, service, receiver and provider that the manifest names is a built class: on a phone a link or
 * intent that reaches one that is not (as guarda://weekly-goal reached the left-out WeeklyGoalDetailsActivity)
 * ends the app.
 */
@RunWith(RobolectricTestRunner::class)
class ManifestClassesTest {
    @Test
    fun everyComponentTheManifestNamesIsBuilt() {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_ACTIVITIES or
            PackageManager.GET_SERVICES or PackageManager.GET_RECEIVERS or PackageManager.GET_PROVIDERS)
        val names = info.activities.orEmpty().map { it.targetActivity ?: it.name } + info.services.orEmpty().map { it.name } +
            info.receivers.orEmpty().map { it.name } + info.providers.orEmpty().map { it.name }
        assertEquals(emptyList<String>(), names.filter { runCatching { Class.forName(it) }.isFailure })
    }
}
