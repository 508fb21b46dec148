/*
 * A single-argument function that dispatches on a constructor selector; each branch casts its
 * argument and returns either a result or Unit. The branches reduce several UI states and read one
 * row from the signup registration configs table. Others wrap a string as name={name}, run an
 * optional action, and recover from a corrupted datastore file. One restores an AnnotatedString
 * from saved values.
 */
package app.question.ui

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.AnnotationRangeListSaver
import androidx.compose.ui.text.TextLayoutResult
import androidx.datastore.core.CorruptionException
import androidx.navigation.NavOptionsBuilder
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import app.chat.mapping.EncodedText
import login.ui.LoginUiState
import app.providers.MigrationResult
import app.enrollment.ui3.TrainerPickingUiState
import app.ui.runtime.ActionHolder
import app.chipper2.EventLogger
import com.talratix.guarda.storage.database.tables.signup.registrationconfigs.RegistrationConfigsEntity
import kotlin.jvm.functions.Function1

class StateReducerDispatch(private val selector: Int) : Function1<Any?, Any?> {
  override fun invoke(type: Any?): Any? = when (selector) {
    0 -> (type as AcademySurveyUiState).copy(isToShowToast = false)
    1 -> (type as EncodedText).text.length
    // Only the first row is read: id is read as non-null text, and countries may be null. An empty
    // table raises IllegalStateException through error, and finally closes the statement on every
    // path.
    2 -> kotlin.run {
        val _connection = type as SQLiteConnection
        val _stmt: SQLiteStatement = _connection.prepare("SELECT * FROM signup_registration_configs LIMIT 1")
        try {
          val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
          val _columnIndexOfCountries: Int = getColumnIndexOrThrow(_stmt, "countries")
          val _result: RegistrationConfigsEntity
          if (_stmt.step()) {
            _result = RegistrationConfigsEntity(
                id = _stmt.getText(_columnIndexOfId),
                countries = if (_stmt.isNull(_columnIndexOfCountries)) null else _stmt.getText(_columnIndexOfCountries),
            )
          } else {
            error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.talratix.guarda.storage.database.tables.signup.registrationconfigs.RegistrationConfigsEntity>.")
          }
          _result
        } finally {
          _stmt.close()
        }
      }
    3 -> kotlin.run { type as String
        // For example, "email" becomes "email={email}".
        type + "={" + type + "}" }
    4 -> kotlin.run {
        val action = (type as ActionHolder).action
        if (action != null) action()
        // Returns Unit whether or not an action was set.
        kotlin.Unit
        }
    // Integer division truncates toward zero: 7 gives 3 and -7 gives -3.
    5 -> kotlin.run { type as Int; type / 2 }
    6 -> kotlin.run { type as CorruptionException
        EventLogger.DEBUG_LOGGER.error("datastore file is corrupted")
        // Corruption is logged and answered with a MigrationResult whose initialize flag is true,
        // instead of rethrowing.
        MigrationResult(initialize = true, customVersion = 1) }
    7 -> kotlin.run { type as String; type }
    // Element 0 is the text and must be non-null or the !! throws; element 1 holds the saved
    // annotations, and false or null restores none.
    8 -> kotlin.run {
      type as List<Any?>
        val start = type[1]

        AnnotatedString(
                annotations = if (start == false || start == null) null else AnnotationRangeListSaver.restore(start) as List<AnnotatedString.Range<out AnnotatedString.Annotation>>?,
                text = (type[0] as String?)!!
        )
    }
    9 -> kotlin.run { val m = (type as NavOptionsBuilder)
        // An assignment as the last statement makes this branch return Unit.
        m.launchSingleTop = true }
    // The layout result is only cast and then ignored.
    10 -> kotlin.run { type as TextLayoutResult; kotlin.Unit}
    // Any selector not listed above clears the email input and the loading flag.
    11 -> (type as TrainerPickingUiState).copy(scrollMovement = -1)
    else -> (type as LoginUiState).copy(emailInput = null, isLoading = false)
  }
}
