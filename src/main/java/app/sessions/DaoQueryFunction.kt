/*
 * Bundles six unrelated callbacks into one Function1 type: the constructor fixes a payload and an
 * integer kind, and each invoke casts the payload and its single argument to the types that kind
 * expects, then returns a value, null or Unit. Kind 0 reads one session_configs row plus its
 * exercise lists into a SessionWithExercisesConfigs. The other branches compute a median metric,
 * filter reactions onto a message, fill an episodes UI state from saved navigation arguments, pick
 * a message resource, and read a paused flag under a lock. A payload or argument of the wrong type
 * fails at the cast with a ClassCastException.
 */
package app.sessions

import academy.episodes.EpisodesListUiState
import academy.episodes.EpisodesListViewModel
import chat.message2.Message2
import app.collection.LongKeyedArray
import androidx.sqlite.SQLiteConnection
import app.db.StatementUtils
import app.gamestate.calc.MetricRecord
import app.layout.StreakStarter
import app.motion.handlers.MotionDispatcherBridge
import app.session.event.SessionEventWindow
import com.talratix.guarda.chat.logic.domain.message.MessageReaction
import com.talratix.guarda.domain.academy.MediaOrigin
import com.talratix.guarda.storage.database.tables.exerciseconfigs.ExerciseConfigsEntity
import com.talratix.guarda.storage.database.tables.sessionconfigs.SessionConfigsEntity
import linearequation.Statistics
import pt.pelranor.algorithmsvision.log.Logger
import kotlin.concurrent.withLock

/**
 * Function object shared by several unrelated callbacks; [kind] selects
 * which one runs and [payload] holds the value it captured.
 */
class DaoQueryFunction(
    val payload: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {
    /**
     * Every kind other than 0 to 4, negative numbers included, falls through to the else branch,
     * so a mistyped kind runs the pause query instead of failing.
     */
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            val dao = payload as SessionWithExercisesDaoImpl
            val connection = p1 as SQLiteConnection
            val statement = connection.prepare("SELECT * FROM session_configs WHERE sessionId is 1")
            try {
                // All column indices are looked up once, before any row is stepped, so every read
                // below uses a fixed position rather than searching by name per row.
                val programCodeIndex = StatementUtils.getColumnIndexOrThrow(statement, "programCode")
                val prescriptionIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "prescriptionId")
                val sessionCodeIndex = StatementUtils.getColumnIndexOrThrow(statement, "sessionCode")
                val sessionOrderIndex = StatementUtils.getColumnIndexOrThrow(statement, "sessionOrder")
                val calibrationMinContractionIndex = StatementUtils.getColumnIndexOrThrow(statement, "calibrationMinContraction")
                val strengthMaxLevelIndex = StatementUtils.getColumnIndexOrThrow(statement, "strengthMaxLevel")
                val strengthIntervalGramsIndex = StatementUtils.getColumnIndexOrThrow(statement, "strengthIntervalGrams")
                val goalIndex = StatementUtils.getColumnIndexOrThrow(statement, "goal")
                val levelIndex = StatementUtils.getColumnIndexOrThrow(statement, "level")
                val sessionDurationIndex = StatementUtils.getColumnIndexOrThrow(statement, "sessionDurationInSeconds")
                val isFirstTimeIndex = StatementUtils.getColumnIndexOrThrow(statement, "isFirstTime")
                val newLevelMessageTitleIndex = StatementUtils.getColumnIndexOrThrow(statement, "newLevelMessageTitle")
                val newLevelMessageBodyIndex = StatementUtils.getColumnIndexOrThrow(statement, "newLevelMessageBody")
                val totalStarsIndex = StatementUtils.getColumnIndexOrThrow(statement, "totalStars")
                val sessionTypeIndex = StatementUtils.getColumnIndexOrThrow(statement, "sessionType")
                val nameIndex = StatementUtils.getColumnIndexOrThrow(statement, "name")
                val descriptionIndex = StatementUtils.getColumnIndexOrThrow(statement, "description")
                val assetUrlIndex = StatementUtils.getColumnIndexOrThrow(statement, "assetUrl")
                val sessionKeyIndex = StatementUtils.getColumnIndexOrThrow(statement, "sessionKey")
                val orientationIndex = StatementUtils.getColumnIndexOrThrow(statement, "orientation")
                val isTrialIndex = StatementUtils.getColumnIndexOrThrow(statement, "isTrial")
                val imageUrlIndex = StatementUtils.getColumnIndexOrThrow(statement, "imageUrl")
                val isMultiSessionProgramIndex = StatementUtils.getColumnIndexOrThrow(statement, "isMultiSessionProgram")
                val sessionIdIndex = StatementUtils.getColumnIndexOrThrow(statement, "sessionId")
                // Maps each distinct sessionId to the mutable list that will receive that
                // session's exercise configs.
                val exercisesBySession = LongKeyedArray<MutableList<ExerciseConfigsEntity>>(null)
                // First pass: collect the session ids whose exercise configs must be loaded
                while (statement.step()) {
                    val sessionId = statement.getLong(sessionIdIndex)
                    // A negative indexOfKey means the id is absent, so a sessionId seen on several
                    // rows gets only one list.
                    if (exercisesBySession.indexOfKey(sessionId) < 0) {
                        exercisesBySession.put(sessionId, ArrayList())
                    }
                }
                // Rewinds the statement so the next step starts again at the first row, which the
                // first pass already consumed.
                statement.reset()
                // The keyed lists are passed to the DAO before any row is mapped, so the list
                // fetched for this row below is the same object the DAO received.
                dao.fetchExerciseConfigs(connection, exercisesBySession)
                // Only the first row is mapped; any further rows add keys in the first pass but
                // are never turned into entities.
                if (!statement.step()) {
                    throw IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type <com.talratix.guarda.storage.database.tables.sessionconfigs.SessionWithExercisesConfigs>.")
                }
                val programCode = statement.getLong(programCodeIndex).toInt()
                val prescriptionId = statement.getText(prescriptionIdIndex)
                val sessionCode = statement.getLong(sessionCodeIndex).toInt()
                val sessionOrder = statement.getLong(sessionOrderIndex).toInt()
                // Nullable integer columns are tested with isNull first, because getLong on a NULL
                // value cannot tell NULL apart from a stored number.
                val calibrationMinContraction = if (statement.isNull(calibrationMinContractionIndex)) null else statement.getLong(calibrationMinContractionIndex).toInt()
                val strengthMaxLevel = if (statement.isNull(strengthMaxLevelIndex)) null else statement.getLong(strengthMaxLevelIndex).toInt()
                val strengthIntervalGrams = if (statement.isNull(strengthIntervalGramsIndex)) null else statement.getLong(strengthIntervalGramsIndex).toInt()
                val goal = statement.getText(goalIndex)
                val level = statement.getLong(levelIndex).toInt()
                val sessionDurationInSeconds = statement.getLong(sessionDurationIndex).toInt()
                // Booleans are stored as integers and any nonzero value counts as true, so 1 and 2
                // both give true and only 0 gives false.
                val isFirstTime = statement.getLong(isFirstTimeIndex).toInt() != 0
                val newLevelMessageTitle = if (statement.isNull(newLevelMessageTitleIndex)) null else statement.getText(newLevelMessageTitleIndex)
                val newLevelMessageBody = if (statement.isNull(newLevelMessageBodyIndex)) null else statement.getText(newLevelMessageBodyIndex)
                val totalStars = statement.getLong(totalStarsIndex).toInt()
                val sessionType = statement.getText(sessionTypeIndex)
                val name = if (statement.isNull(nameIndex)) null else statement.getText(nameIndex)
                val description = if (statement.isNull(descriptionIndex)) null else statement.getText(descriptionIndex)
                val assetUrl = if (statement.isNull(assetUrlIndex)) null else statement.getText(assetUrlIndex)
                val sessionKey = if (statement.isNull(sessionKeyIndex)) null else statement.getText(sessionKeyIndex)
                val orientation = if (statement.isNull(orientationIndex)) null else statement.getText(orientationIndex)
                val isTrial = statement.getLong(isTrialIndex).toInt() != 0
                val imageUrl = if (statement.isNull(imageUrlIndex)) null else statement.getText(imageUrlIndex)
                val isMultiSessionProgram = statement.getLong(isMultiSessionProgramIndex).toInt() != 0
                val entity = SessionConfigsEntity(
                    programCode, prescriptionId, sessionCode, sessionOrder, calibrationMinContraction,
                    strengthMaxLevel, strengthIntervalGrams, goal, level, sessionDurationInSeconds, isFirstTime,
                    newLevelMessageTitle, newLevelMessageBody, totalStars, sessionType, name, description,
                    assetUrl, sessionKey, orientation, isTrial, imageUrl, isMultiSessionProgram
                )
                // The sessionId column is copied into revision, which the insert adapter writes
                // back to sessionId, so a read followed by a write keeps the same id.
                entity.revision = statement.getLong(sessionIdIndex)
                // The first pass put a list under every sessionId it saw, this row's included, so
                // the lookup finds one unless the DAO removed the key.
                val exercises = checkNotNull(exercisesBySession.get(statement.getLong(sessionIdIndex)))
                SessionWithExercisesConfigs(entity, exercises)
            } finally {
                // Closing in finally releases the statement both on success and when the empty
                // result or a missing list throws.
                statement.close()
            }
        }
        1 -> {
            val key = payload as String
            val eventWindow = p1 as SessionEventWindow
            val values = eventWindow.measurements().map { it.value }

            // Takes the 0.5 percentile of the window's measurement values, which the code treats
            // as the median.
            val median = Statistics.percentile(values, 0.5)

            // The record carries the payload key, the fixed label "v1" and the median as its
            // value.
            MetricRecord(key, "v1", value = median)
        }
        2 -> {
            @Suppress("UNCHECKED_CAST")
            val allReactions = payload as List<MessageReaction>
            (p1 as Message2)
                .copy(
                    reactions = allReactions.filter { !it.emoji.isNullOrBlank() }
                )
        }
        3 -> {
            val vm = payload as EpisodesListViewModel
            val state = p1 as EpisodesListUiState
            val updateGetStarted = vm.appSharedPreferences.updateGetStartedHomeSection
            // Missing navigation arguments fall back to defaults: seriesId 0, episodeId -1 and an
            // empty title, while origin and mediaOrigin stay null.
            val seriesId: Int = (vm.savedStateHandle.get<Int>("seriesId") ?: 0)
            val episodeId: Int = (vm.savedStateHandle.get<Int>("episodeId") ?: -1)
            val seriesTitle: String = vm.savedStateHandle.get<String>("seriesTitle") ?: ""

            // The two source flags are copied from the incoming state unchanged, so only the
            // navigation fields and the get-started setting are replaced.
            state.copy(
                seriesId = seriesId,
                seriesTitle = seriesTitle,
                episodeId = episodeId,
                origin = vm.savedStateHandle.get<String>("origin"),
                mediaOrigin = vm.savedStateHandle.get<MediaOrigin>("mediaOrigin"),
                updateGetStartedHomeSection = updateGetStarted,
                isFromDeeplink = state.isFromDeeplink,
                isFromPushNotification = state.isFromPushNotification
            )
        }
        // An argument of 0 selects the first resource id and any other integer, negative ones
        // included, selects the second; the branch returns Unit.
        4 -> {
            (payload as StreakStarter).setMessageRes(
                if (p1 as Int == 0) 2131967128 else 2131967114
            )
            Unit
        }
        else -> {
            val bridge = payload as MotionDispatcherBridge
            val lock = bridge.lock
            // The manager is read and checked inside the lock, so no other holder of the same lock
            // can run between the null check and the isPaused read.
            lock.withLock {
                val exerciseManager = bridge.exerciseManager
                // Reading the field once into a local means the null check and the isPaused access
                // use the same object.
                if (exerciseManager != null) {
                    exerciseManager.isPaused
                } else {
                    Logger.instance.warning(
                        "MotionDispatcherBridge",
                        "IsExercisePausedQuery: exerciseManager not initialized"
                    )
                    // With no manager the result is null after a warning, so callers must handle a
                    // third state besides paused and not paused.
                    null
                }
            }
        }
    }
}
