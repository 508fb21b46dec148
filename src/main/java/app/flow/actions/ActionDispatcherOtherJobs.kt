/*
 * One Function1 whose invoke does one of five jobs, chosen by kind at construction. Target holds
 * the captured value and arg the value of each call, and each case casts both to its own types, so
 * a mismatch throws ClassCastException. Kind 2 returns a new camera ui state and 3 a list of rows.
 * Kinds 4 and 5 write to target and return Unit, and every other kind returns a form page built
 * from target alone.
 */
package app.flow.actions

import androidx.compose.ui.layout.LayoutCoordinates
import app.clinical.form.FormAnswer
import app.clinical.form.FormCondition
import app.clinical.form.FormItem
import app.clinical.form.Page
import app.clinical.form.Question
import demographics2.DemographicConditions
import enrollment.demographics2.EnrollmentDemographicsInfo
import app.mband.sdk.WorkoutHelpers
import app.lorralia.session.LorraLiaSessionViewModel
import app.player4.IntState
import com.talratix.guarda.clinical.form.logic.ConditionType
import com.talratix.guarda.clinical.form.logic.QuestionType
import com.talratix.guarda.storage.database.tables.signup.eligibility.RelationshipOptionEntity
import enablecamera.EnableCameraUiState
import enablecamera.EnableCameraViewModel
import enablecamera.PermissionPrimerContentUiState
import sqlite.DbConnection

// The jobs that R8 merged into ActionDispatcher besides the router's launch (moved here unchanged):
// the enable-camera primer, a sign-up relationship-option query, the pelvic session's step index, a
// measured width and the enrollment's weeks-pregnant page. Nothing creates an ActionDispatcher of
// these kinds; sqlite.DbConnection, app.mband.sdk.WorkoutHelpers and app.player4.IntState stand
// nowhere in the tree, and the page is built on another version's form model.
class ActionDispatcherOtherJobs(
    val target: Any?,
    val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(arg: Any?): Any? = when (kind) {
        2 -> {
            val vm = target as EnableCameraViewModel
            val uiState = arg as EnableCameraUiState
            // Camera always comes first; the second item is notification when the camera is
            // required and location otherwise.
            val items = if (vm.isCameraRequired) {
                listOf(PermissionPrimerContentUiState.CAMERA_ITEM, PermissionPrimerContentUiState.NOTIFICATION_ITEM)
            } else {
                listOf(PermissionPrimerContentUiState.CAMERA_ITEM, PermissionPrimerContentUiState.LOCATION_ITEM)
            }
            // copy replaces only content and keeps the rest of the incoming state.
            uiState.copy(content = PermissionPrimerContentUiState(items))
        }
        3 -> {
            val clientId = target as String
            val db = arg as DbConnection
            // The client id goes in as a bound parameter rather than into the SQL text.
            val stmt = db.prepare("SELECT * FROM signup_relationship_option WHERE clientId = ?")
            val list = mutableListOf<RelationshipOptionEntity>()
            try {
                stmt.bindText(1, clientId)
                // The four column indexes are looked up by name once, before any row is stepped.
                val keyIdx = WorkoutHelpers.getColumnIndexOrThrow(stmt, "key")
                val clientIdIdx = WorkoutHelpers.getColumnIndexOrThrow(stmt, "clientId")
                val textIdx = WorkoutHelpers.getColumnIndexOrThrow(stmt, "text")
                val translatedTextIdx = WorkoutHelpers.getColumnIndexOrThrow(stmt, "translatedText")
                // Each step moves to the next matching row; when none match, the empty list is
                // returned.
                while (stmt.step()) {
                    val item = RelationshipOptionEntity(
                        key = stmt.getText(keyIdx),
                        clientId = stmt.getText(clientIdIdx),
                        text = stmt.getText(textIdx),
                        translatedText = stmt.getText(translatedTextIdx)
                    )
                    list.add(item)
                }
                list
            } finally {
                // Runs after the list is chosen as the result, and also when reading throws, so
                // the statement is closed either way.
                stmt.close()
            }
        }
        4 -> {
            val vm = target as LorraLiaSessionViewModel
            val timestamp = arg as Long
            // Milliseconds become whole seconds rounded up: 2500 gives 2.5 and then 3, 1000 gives
            // 1, and 1001 gives 2. The division is in Float, so very large values lose precision.
            val step = timestamp / 1000.0f
            vm.setCurrentStepIndex(kotlin.math.ceil(step.toDouble()).toFloat().toInt())
            Unit
        }
        5 -> {
            val state = target as IntState
            val coordinates = arg as LayoutCoordinates
            state.setValue(coordinates.size.width)
            Unit
        }
        else -> {
            val member = target as EnrollmentDemographicsInfo
            // 2131961764 is the question's title string resource
            val formItem = FormItem.SmallFreeText(QuestionType.NUMBER, 2131961764, null)
            val pregnantWeeks = member.properties?.weeksPregnant
            // With no properties or no weeksPregnant, the question starts unanswered; otherwise
            // the value passes through toInt and its text prefills the answer.
            val answer = pregnantWeeks?.toInt()?.toString()?.let { FormAnswer.FreeTextAnswer(it) }
            val questions = listOf(
                Question(
                    id = "qweekspregnant",
                    title = "question_how_many_weeks_pregnant",
                    formItem = formItem,
                    answer = answer,
                    conditions = listOf(
                        listOf(FormCondition(ConditionType.ANSWER, "pgender_qgender", "male"))
                    ),
                    visibilityConditions = listOf(listOf(DemographicConditions.formCondition))
                )
            )
            Page(92, "pweekspregnant", "question_how_many_weeks_pregnant", null, questions)
        }
    }
}
