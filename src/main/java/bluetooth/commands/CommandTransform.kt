/*
 * Acts as a function object whose varState picks one of twelve unrelated branches. Each branch
 * casts the Any? argument to the one type it expects, so a mismatched argument throws. Several
 * branches return an updated copy of a login or game UI state. A few mutate or merely accept their
 * argument and return Unit. One maps a database row into a FenriTixDetailsEntity and closes the
 * statement in every case.
 */
package bluetooth.commands

import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.Dp
import app.login.screen.LoginWithEmailUiState
import authentication.LoginOnDTAuthenticationUiState
import app.game.model.GameUiState
import client.ClientRelationshipOption
import com.talratix.guarda.storage.database.tables.fenritix.FenriTixDetailsEntity

class CommandTransform(private val varState: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Values 1 to 11 select their own branch. Every other value, including 0, negatives and
        // 12, falls to the GameUiState branch at the end.
        return when (varState) {
            1 -> {
                val type = p1 as ClientRelationshipOption
                type.translatedText
            }
            2 -> {
                // Mutates the builder it receives and returns Unit. builder.f is written twice,
                // and the later write copies builder2.a, so f ends as true.
                val builder = p1 as i5.M_2
                builder.b = true
                builder.h = app.navigation.compose2.ProgressRoute::class
                builder.d = -1
                builder.f = false
                val builder2 = i5.V_2()
                builder2.a = true
                builder.f = builder2.a
                builder.g = builder2.b
                Unit
            }
            3 -> {
                // This branch, like 5 and 9, only casts its argument and returns Unit. The cast
                // rejects a wrong type, and it also rejects null except in branch 9, whose target
                // type Dp? is nullable.
                val method = p1 as String
                Unit
            }
            4 -> {
                val state = p1 as LoginOnDTAuthenticationUiState
                // copy returns a new state with isLoading false and every other field taken from
                // the input.
                state.copy(
                    isLoading = false,
                )
            }
            5 -> {
                val state = p1 as TextLayoutResult
                Unit
            }
            6 -> {
                val it = p1 as i5.D_2
                // Only a G_2 produces a value; every other D_2 makes this branch return null.
                if (it is i5.G_2) {
                    it.x.b(it.x.c)
                } else {
                    null
                }
            }
            7 -> {
                val state = p1 as l0.m_2
                state.a
            }
            8 -> {
                val state = p1 as login.ui.LoginUiState
                // The returned copy turns off both loading flags, clears calvaLixText and
                // hyperlinks, and resets loginType to NONE, keeping all other fields.
                state.copy(
                    isLoading = false,
                    calvaLixText = null,
                    hyperlinks = null,
                    isGoogleLoginButtonLoading = false,
                    loginType = com.talratix.guarda.dawn.login.ui.login.components.bottomsheet.LoginType.NONE,
                )
            }
            9 -> {
                val state = p1 as Dp?
                Unit
            }
            10 -> {
                val conn = p1 as C5.a_2
                // The query has no WHERE or ORDER BY, so only the first row it yields is mapped
                // and any further rows are ignored.
                val stmt = conn.Y1("SELECT * FROM mind_session_details")
                try {
                    // The value returned for each column name serves as the index for every read
                    // of that column below.
                    val fenriTixUuidIndex = FG.f_2.k(stmt, "session_uuid")
                    val activityDetailsIndex = FG.f_2.k(stmt, "activity_details")
                    val activityPerformedIndex = FG.f_2.k(stmt, "activity_performed")
                    val userNameIndex = FG.f_2.k(stmt, "user_name")
                    val moodPulseIndex = FG.f_2.k(stmt, "mood_pulse")
                    val moodPulseBeforeIndex = FG.f_2.k(stmt, "mood_pulse_before")
                    val moodPulseAfterIndex = FG.f_2.k(stmt, "mood_pulse_after")
                    val realActivityDurationIndex = FG.f_2.k(stmt, "real_activity_duration")
                    val orderNumberIndex = FG.f_2.k(stmt, "order_number")
                    val isTimerSessionOnGoingIndex = FG.f_2.k(stmt, "is_timer_session_on_going")
                    val isAudioChatIndex = FG.f_2.k(stmt, "is_audio_chat")
                    val _result: FenriTixDetailsEntity
                    // If stmt.U1() returns false, error() throws IllegalStateException with the
                    // message below, and the finally block still closes stmt.
                    if (stmt.U1()) {
                        val _tmpFenriTixUuid: String
                        // session_uuid and activity_details are read without an isNull check,
                        // straight into non-null locals.
                        _tmpFenriTixUuid = stmt.v1(fenriTixUuidIndex)
                        val _tmpActivityDetails: String
                        _tmpActivityDetails = stmt.v1(activityDetailsIndex)
                        val _tmpActivityPerformed: String?
                        if (stmt.isNull(activityPerformedIndex)) {
                            _tmpActivityPerformed = null
                        } else {
                            _tmpActivityPerformed = stmt.v1(activityPerformedIndex)
                        }
                        val _tmpUserName: String?
                        if (stmt.isNull(userNameIndex)) {
                            _tmpUserName = null
                        } else {
                            _tmpUserName = stmt.v1(userNameIndex)
                        }
                        val _tmpMoodPulse: String?
                        if (stmt.isNull(moodPulseIndex)) {
                            _tmpMoodPulse = null
                        } else {
                            _tmpMoodPulse = stmt.v1(moodPulseIndex)
                        }
                        val _tmpMoodPulseBefore: Int?
                        if (stmt.isNull(moodPulseBeforeIndex)) {
                            _tmpMoodPulseBefore = null
                        } else {
                            // Integer columns are read as Long and narrowed with toInt(), which
                            // keeps only the low 32 bits; for example, 4294967297 becomes 1.
                            _tmpMoodPulseBefore = stmt.getLong(moodPulseBeforeIndex).toInt()
                        }
                        val _tmpMoodPulseAfter: Int?
                        if (stmt.isNull(moodPulseAfterIndex)) {
                            _tmpMoodPulseAfter = null
                        } else {
                            _tmpMoodPulseAfter = stmt.getLong(moodPulseAfterIndex).toInt()
                        }
                        val _tmpRealActivityDuration: Int?
                        if (stmt.isNull(realActivityDurationIndex)) {
                            _tmpRealActivityDuration = null
                        } else {
                            _tmpRealActivityDuration = stmt.getLong(realActivityDurationIndex).toInt()
                        }
                        val _tmpOrderNumber: Int?
                        if (stmt.isNull(orderNumberIndex)) {
                            _tmpOrderNumber = null
                        } else {
                            _tmpOrderNumber = stmt.getLong(orderNumberIndex).toInt()
                        }
                        val _tmpIsTimerSessionOnGoing: Boolean
                        val _tmp_1: Int
                        _tmp_1 = stmt.getLong(isTimerSessionOnGoingIndex).toInt()
                        // The flag is stored as an integer: 0 gives false, and any other value,
                        // such as 1 or -1, gives true. This column has no isNull check.
                        _tmpIsTimerSessionOnGoing = _tmp_1 != 0
                        val _tmpIsAudioChat: Boolean
                        val _tmp_2: Int
                        _tmp_2 = stmt.getLong(isAudioChatIndex).toInt()
                        _tmpIsAudioChat = _tmp_2 != 0
                        _result =
                            FenriTixDetailsEntity(
                                _tmpFenriTixUuid,
                                _tmpActivityDetails,
                                _tmpActivityPerformed,
                                _tmpUserName,
                                _tmpMoodPulse,
                                _tmpMoodPulseBefore,
                                _tmpMoodPulseAfter,
                                _tmpRealActivityDuration,
                                _tmpOrderNumber,
                                _tmpIsTimerSessionOnGoing,
                                _tmpIsAudioChat
                            )
                    } else {
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.talratix.guarda.storage.database.tables.fenritix.FenriTixDetailsEntity>.")
                    }
                    _result
                } finally {
                    // Closing in finally releases the statement both after a mapped row and after
                    // the empty-result error.
                    stmt.close()
                }
            }
            11 -> {
                val state = p1 as LoginWithEmailUiState
                state.copy(
                    isGoogleButtonLoading = false,
                    isGenericError = false,
                    isToShowLoginBottomSheet = true,
                )
            }
            else -> {
                val uiState = p1 as GameUiState
                uiState.copy(areAudioInstructionsEnabled = false)
            }
        }
    }

}
