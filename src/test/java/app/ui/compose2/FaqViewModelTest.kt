/*
 * Checks that FaqViewModel, built on preferences that already hold FAQs, ends with loading off and
 * those FAQs in its state.
 */
package app.ui.compose2

import android.os.Looper
import androidx.core.app.NotificationManagerCompat
import app.faq.Faq
import app.preferences2.DawnPreferences
import app.preferences2.MemberPreferences
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FaqViewModelTest {

    @Test
    fun storedFaqsReachTheScreenStateAndLoadingEnds() {
        val context = RuntimeEnvironment.getApplication()
        val preferences = DawnPreferences(MemberPreferences(context), NotificationManagerCompat.from(context), context)
        val faqs = listOf(Faq("How long is a session?", "About twenty minutes."))
        // The FAQs are stored before the view model exists, so what it shows has to come from
        // storage.
        runBlocking { preferences.updateFaqs(faqs) }

        val viewModel = FaqViewModel(preferences)
        // The state arrives asynchronously, so the test polls for up to 5 seconds and idles the
        // main looper each round. If time runs out, the assertion below reports the last state.
        val deadline = System.currentTimeMillis() + 5_000
        while (viewModel.state.value != FaqUiState(false, faqs) && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        assertEquals(FaqUiState(isLoading = false, faqs = faqs), viewModel.state.value)
    }
}
