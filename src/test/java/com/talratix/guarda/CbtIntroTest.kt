package com.talratix.guarda

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import app.preferences2.MemberPreferences
import com.talratix.guarda.cbt.ui.CbtActivity
import com.talratix.guarda.dashboard.home.ui.HomeFragment
import com.talratix.guarda.dashboard.ui.DashboardActivity
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.backend.StubBackend

/**
 * A member on the home tab opens her mind program's details as the program goal card's info button does
 * (HomeViewModel.onCbtProgramDetailsClick): CbtActivity opens the CBT intro from its link (guarda://cbt/true/3) on its
 * last page alone, the program's sessions by group, and its close toggle leaves it for the dashboard.
 */
@RunWith(RobolectricTestRunner::class)
class CbtIntroTest {

    @Test
    fun theProgramDetailsShowTheIntrosOverviewPage() {
        StubBackend.start(0).use { backend ->
            val app = RuntimeEnvironment.getApplication()
            MemberPreferences(app).environmentUrl = backend.baseUrl()
            backend.registerMember("""{"email":"mia@example.test","password":"secret","firstname":"Mia","unit":"dpt"}""")
            val driver = AppDriver(null).start()
            driver.logInAndSkipPin("mia@example.test", "secret")

            var home: HomeFragment? = null
            var left = 300
            while (home == null && left-- > 0) {
                driver.waitFor(100)
                home = (driver.activity as? FragmentActivity)?.supportFragmentManager?.fragments
                    ?.filterIsInstance<NavHostFragment>()?.firstOrNull()
                    ?.childFragmentManager?.fragments?.filterIsInstance<HomeFragment>()?.firstOrNull()
            }
            assertNotNull(home)
            home!!.viewModel.onCbtProgramDetailsClick()
            left = 100
            while (driver.activity !is CbtActivity && left-- > 0) driver.waitFor(100)
            assertTrue(driver.waitForText("Your program"))
            val shown = driver.visibleText()
            assertTrue(shown.toString(), shown.contains("Sessions 7 to 9") && shown.contains("Keeping it going"))
            assertTrue(shown.none { it == "Welcome to your mind program" })
            // The page's one button, its close toggle (an icon alone), leaves the intro.
            fun roots(v: View): List<RootForTest> =
                listOfNotNull(v as? RootForTest) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { roots(g.getChildAt(it)) } } ?: emptyList())
            val buttons = roots(driver.activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(true) }
                .filter { it.config.contains(SemanticsActions.OnClick) }
            buttons.single().config[SemanticsActions.OnClick].action!!.invoke()
            driver.waitFor(1000)
            assertTrue(driver.activity is DashboardActivity)
        }
    }
}
