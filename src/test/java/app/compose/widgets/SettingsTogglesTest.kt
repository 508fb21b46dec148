/*
 * Renders TogglesSection in a real ComponentActivity under Robolectric, without a Compose test
 * rule. The test finds the composition's root view by walking the window's views, searches its
 * semantics nodes for a reason's text, and invokes the nearest click action directly.
 */
package app.compose.widgets

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.chip.QuestionnaireChipToggle
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import questionnaire2.QuestionnaireConstants

/** The low-quality reasons section: drawing it reports nothing, a tap on a reason reports that reason ticked. */
@RunWith(RobolectricTestRunner::class)
class SettingsTogglesTest {

    @Test
    fun aReasonIsReportedOnlyWhenTapped() {
        // Only the first two reasons are shown, so the tapped reason is expected at index 1.
        val reasons = QuestionnaireConstants.lowQualityReasons.take(2)
        val reported = mutableListOf<Pair<Int, QuestionnaireChipToggle>>()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            TogglesSection(count = 0, toggles = reasons, enabled = true, checked = true) { index, toggle ->
                reported += index to toggle
            }
        }
        // Idling the main looper runs the pending composition.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<Pair<Int, QuestionnaireChipToggle>>(), reported)

        // Flattens the view tree depth-first, each view followed by its descendants.
        fun views(v: View): List<View> =
            listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()
        // single() fails the test unless exactly one Compose root is in the window.
        val root = views(activity.window.decorView).filterIsInstance<RootForTest>().single()
        // Measure and layout are run first so the semantics tree is filled in.
        root.measureAndLayoutForTest()
        fun nodes(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap { nodes(it) }
        // The unmerged tree keeps the text on its own node, so the text can be matched even inside
        // a clickable parent.
        var node: SemanticsNode? = nodes(root.semanticsOwner.unmergedRootSemanticsNode).first { n ->
            n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "Too easy" } == true
        }
        // The text node may have no click action of its own, so the loop climbs parents until a
        // node with one is found.
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        // The !! fails the test if no clickable ancestor exists.
        node!!.config[SemanticsActions.OnClick].action?.invoke()
        shadowOf(Looper.getMainLooper()).idle()
        // The tap is expected to report index 1 with that reason marked selected.
        assertEquals(listOf(1 to reasons[1].withSelected(true)), reported)
    }
}
