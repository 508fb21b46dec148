/*
 * Seeds twenty notes, scrolls the chat list through Compose semantics, then finds the
 * scroll-to-bottom control as the one icon-only clickable node that was not there before the
 * scroll. A further note posted while scrolled up must stay off screen until that control's click
 * action runs.
 */
package com.talratix.guarda

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.preferences2.MemberPreferences
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * The in-house chat tab's scroll-to-bottom button: the member scrolls up through older messages, the button shows, the
 * care team writes, and the button takes her to the newest message (ScrollToBottomJob).
 */
@RunWith(RobolectricTestRunner::class)
class SwordChatScrollToBottomTest {

    @Test
    fun theButtonTakesTheMemberToTheNewestMessage() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"sword@example.test","password":"secret","active_tabs":["sword_chat"]}""")
            fun careTeamWrites(text: String) = call(Request.Builder().url(backend.baseUrl() + "stub/sword-chat")
                .post("""{"email":"sword@example.test","message":"$text"}""".toRequestBody()))
            (1..20).forEach { careTeamWrites("Note $it") }
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("sword@example.test", "secret")
            assertTrue(driver.waitForText("Note 20", 30_000))

            // Buttons that show no word (icons), by node.
            fun hasText(node: SemanticsNode): Boolean =
                node.config.getOrNull(SemanticsProperties.Text) != null || node.children.any { hasText(it) }
            // A node counts as an icon button when it has an OnClick action and neither it nor any
            // descendant carries Text semantics; hasText recurses through every child.
            fun iconButtons() = driver.composeNodes().filter { it.config.getOrNull(SemanticsActions.OnClick) != null && !hasText(it) }
            // Ids are taken before scrolling, so icon buttons already present are excluded when
            // looking for the new one.
            val before = iconButtons().map { it.id }
            // The first node with ScrollToIndex is used as the list, asked for index 15; the next
            // assertion checks this moved Note 20 out of view.
            driver.composeNodes().first { it.config.contains(SemanticsActions.ScrollToIndex) }
                .config[SemanticsActions.ScrollToIndex].action?.invoke(15)
            driver.waitFor(500)
            assertFalse("Note 20" in driver.visibleText())
            // single fails the test if no new icon button appears, or if more than one does.
            val button = iconButtons().single { it.id !in before }

            careTeamWrites("Note 21")
            // The fixed 2 s wait gives Note 21 time to arrive; the next line checks the list did
            // not follow it down while scrolled up.
            driver.waitFor(2_000)
            assertFalse("Note 21" in driver.visibleText())
            // The click runs through the semantics action rather than a tap; the ?. skips the call
            // if the action is null.
            button.config[SemanticsActions.OnClick].action?.invoke()
            assertTrue(driver.waitForText("Note 21"))
        }
    }
}
