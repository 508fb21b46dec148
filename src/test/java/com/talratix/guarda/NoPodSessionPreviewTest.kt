package com.talratix.guarda

import android.content.Intent
import android.net.Uri
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A Bloom member whose next session without the pod has the pelvic profile on (bloom/no-pod-prescription.json)
 * picks "Without pod": the Phoenix-centric onboarding's stories play, then the session's preview shows its goal,
 * length and exercises, with the tutorial of a first session. Picked again (the session type selection's link opened
 * anew), the onboarding, shown once, is skipped: the preview opens straight away.
 */
@RunWith(RobolectricTestRunner::class)
class NoPodSessionPreviewTest {

    @Test
    fun theOnboardingStoriesOnceThenTheSessionPreview() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            val driver = backend.startPodSession("/bloom/no-pod-prescription.json", R.string.session_no_pod)

            for (text in listOf(R.string.shared_wo_phstorycontractions_subtitle_txt, R.string.shared_wo_phstoryrotation_subtitle_txt,
                R.string.shared_wo_phstorymove_subtitle_txt, R.string.onboarding_centric_breathing_anatomy,
                R.string.onboarding_centric_hold)) {
                assertTrue(driver.waitForText(app.getString(text)))
                driver.tap(app.getString(text))
            }
            assertPreview(driver)

            driver.start(Intent(Intent.ACTION_VIEW, Uri.parse("guarda://session-type-selection/false")))
            assertTrue(driver.waitForText(app.getString(R.string.session_type_selection_title)))
            driver.tap(app.getString(R.string.session_no_pod))
            assertPreview(driver)
        }
    }

    private fun assertPreview(driver: AppDriver) {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(driver.waitForText("Relax and let go"))
        val shown = driver.visibleText()
        assertTrue(shown.containsAll(listOf(app.getString(R.string.minutes, "15"), "Quick squeezes", "Long holds",
            app.getString(R.string.exercise_label_more_info_instructions_targets), app.getString(R.string.android_no_emoji_tutorial),
            app.getString(R.string.collection_components_hurdle_mode, 4))))
        assertTrue(shown.none { it == app.getString(R.string.shared_wo_phstorycontractions_subtitle_txt) })
    }
}
