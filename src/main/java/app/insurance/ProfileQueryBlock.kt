package app.insurance

import app.mband.sdk.WorkoutHelpers
import app.ui.dimens11.Dimens
import capture.CaptureTracker
import chat.ui.ChatUiState
import client.ClientPayer
import com.talratix.guarda.chat.ui.domain.ChatErrorState
import com.talratix.guarda.storage.database.tables.profile.ProfileEntity
import androidx.sqlite.SQLiteConnection
import graphics.LayerScope
import guarda.data.converters.Converters
import holder.ValueHolder
import jsonconfig.JsonOptions
import pt.pelranor.algorithmsvision.exercise.constraints.Constraint
import screens.ComposableScreens
import timing.Duration2
import ui.common.TIMEOUT_DURATION
import wrapper.IntValueHolder

/**
 * mode picks one of twelve unrelated branches. Values 0 to 10 are explicit, and every other value
 * falls to the CaptureTracker branch.
 */
class ProfileQueryBlock(val mode: Int) : (Any?) -> Any? {

    /**
     * Both arguments are ignored. This constructor always selects mode 11, the final else branch.
     */
    constructor(ignored: Int, screens: ComposableScreens) : this(11)

    /**
     * dao is not stored. This constructor always selects mode 0, the profile query.
     */
    constructor(dao: InsuranceProfileDao) : this(0)

    override fun invoke(input: Any?): Any? {
        when (mode) {
            0 -> {
                val _connection = input as SQLiteConnection
                // LIMIT 1 reads a single profile row even if the table holds several.
                val _stmt = _connection.prepare("SELECT * FROM profile LIMIT 1")
                try {
                    val _columnIndexOfEmail = WorkoutHelpers.getColumnIndexOrThrow(_stmt, "email")
                    val _columnIndexOfFirstName = WorkoutHelpers.getColumnIndexOrThrow(_stmt, "firstName")
                    val _columnIndexOfLastName = WorkoutHelpers.getColumnIndexOrThrow(_stmt, "lastName")
                    val _columnIndexOfPreferredName = WorkoutHelpers.getColumnIndexOrThrow(_stmt, "preferredName")
                    val _columnIndexOfSignupDate = WorkoutHelpers.getColumnIndexOrThrow(_stmt, "signupDate")
                    val _columnIndexOfPicture = WorkoutHelpers.getColumnIndexOrThrow(_stmt, "picture")
                    val _columnIndexOfCountryCode = WorkoutHelpers.getColumnIndexOrThrow(_stmt, "countryCode")
                    val _columnIndexOfPhoneNumber = WorkoutHelpers.getColumnIndexOrThrow(_stmt, "phoneNumber")
                    val _columnIndexOfAddress = WorkoutHelpers.getColumnIndexOrThrow(_stmt, "address")
                    val _columnIndexOfAddressTwo = WorkoutHelpers.getColumnIndexOrThrow(_stmt, "addressTwo")
                    val _columnIndexOfCity = WorkoutHelpers.getColumnIndexOrThrow(_stmt, "city")
                    val _columnIndexOfState = WorkoutHelpers.getColumnIndexOrThrow(_stmt, "state")
                    val _columnIndexOfZipcode = WorkoutHelpers.getColumnIndexOrThrow(_stmt, "zipcode")
                    val _columnIndexOfPronoun = WorkoutHelpers.getColumnIndexOrThrow(_stmt, "pronoun")
                    val _columnIndexOfRace = WorkoutHelpers.getColumnIndexOrThrow(_stmt, "race")
                    val _columnIndexOfEducationLevel = WorkoutHelpers.getColumnIndexOrThrow(_stmt, "education_level")
                    val _columnIndexOfEmploymentStatus = WorkoutHelpers.getColumnIndexOrThrow(_stmt, "employment_status")
                    val _columnIndexOfCurrentJob = WorkoutHelpers.getColumnIndexOrThrow(_stmt, "current_job")
                    val _columnIndexOfHeight = WorkoutHelpers.getColumnIndexOrThrow(_stmt, "height")
                    val _columnIndexOfWeight = WorkoutHelpers.getColumnIndexOrThrow(_stmt, "weight")
                    val _columnIndexOfCountries = WorkoutHelpers.getColumnIndexOrThrow(_stmt, "countries")
                    val _columnIndexOfPronounOptions = WorkoutHelpers.getColumnIndexOrThrow(_stmt, "pronoun_options")
                    val _columnIndexOfRaceOptions = WorkoutHelpers.getColumnIndexOrThrow(_stmt, "race_options")
                    val _columnIndexOfEducationLevelOptions = WorkoutHelpers.getColumnIndexOrThrow(_stmt, "education_level_options")
                    val _columnIndexOfEmploymentStatusOptions = WorkoutHelpers.getColumnIndexOrThrow(_stmt, "employment_status_options")
                    // An empty profile table throws IllegalStateException through error(). The
                    // finally block still closes the statement.
                    if (!_stmt.step()) {
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.talratix.guarda.storage.database.tables.profile.ProfileEntity>.")
                    } else {
                        // email and the four option columns are read with no null check. Every
                        // other column maps SQL NULL to null.
                        val _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                        val _tmpFirstName = if (_stmt.isNull(_columnIndexOfFirstName)) null else _stmt.getText(_columnIndexOfFirstName)
                        val _tmpLastName = if (_stmt.isNull(_columnIndexOfLastName)) null else _stmt.getText(_columnIndexOfLastName)
                        val _tmpPreferredName = if (_stmt.isNull(_columnIndexOfPreferredName)) null else _stmt.getText(_columnIndexOfPreferredName)
                        val _tmpSignupDate = if (_stmt.isNull(_columnIndexOfSignupDate)) null else _stmt.getText(_columnIndexOfSignupDate)
                        val _tmpPicture = if (_stmt.isNull(_columnIndexOfPicture)) null else _stmt.getText(_columnIndexOfPicture)
                        val _tmpCountryCode = if (_stmt.isNull(_columnIndexOfCountryCode)) null else _stmt.getText(_columnIndexOfCountryCode)
                        val _tmpPhoneNumber = if (_stmt.isNull(_columnIndexOfPhoneNumber)) null else _stmt.getText(_columnIndexOfPhoneNumber)
                        val _tmpAddress = if (_stmt.isNull(_columnIndexOfAddress)) null else _stmt.getText(_columnIndexOfAddress)
                        val _tmpAddressTwo = if (_stmt.isNull(_columnIndexOfAddressTwo)) null else _stmt.getText(_columnIndexOfAddressTwo)
                        val _tmpCity = if (_stmt.isNull(_columnIndexOfCity)) null else _stmt.getText(_columnIndexOfCity)
                        val _tmpState = if (_stmt.isNull(_columnIndexOfState)) null else _stmt.getText(_columnIndexOfState)
                        val _tmpZipcode = if (_stmt.isNull(_columnIndexOfZipcode)) null else _stmt.getText(_columnIndexOfZipcode)
                        val _tmpPronoun = if (_stmt.isNull(_columnIndexOfPronoun)) null else _stmt.getText(_columnIndexOfPronoun)
                        val _tmpRace = if (_stmt.isNull(_columnIndexOfRace)) null else _stmt.getText(_columnIndexOfRace)
                        val _tmpEducation_level = if (_stmt.isNull(_columnIndexOfEducationLevel)) null else _stmt.getText(_columnIndexOfEducationLevel)
                        val _tmpEmployment_status = if (_stmt.isNull(_columnIndexOfEmploymentStatus)) null else _stmt.getText(_columnIndexOfEmploymentStatus)
                        val _tmpCurrent_job = if (_stmt.isNull(_columnIndexOfCurrentJob)) null else _stmt.getText(_columnIndexOfCurrentJob)
                        val _tmpHeight = if (_stmt.isNull(_columnIndexOfHeight)) null else _stmt.getText(_columnIndexOfHeight)
                        val _tmpWeight = if (_stmt.isNull(_columnIndexOfWeight)) null else _stmt.getText(_columnIndexOfWeight)
                        val _tmpCountries = if (_stmt.isNull(_columnIndexOfCountries)) null else _stmt.getText(_columnIndexOfCountries)
                        val _tmp = _stmt.getText(_columnIndexOfPronounOptions)
                        // EntityInsertAdapter writes these four columns with Converters.toJson3.
                        // parseEquipments must accept that text for a profile to round-trip.
                        val _tmpPronoun_options = Converters.parseEquipments(_tmp)
                        val _tmp_1 = _stmt.getText(_columnIndexOfRaceOptions)
                        val _tmpRace_options = Converters.parseEquipments(_tmp_1)
                        val _tmp_2 = _stmt.getText(_columnIndexOfEducationLevelOptions)
                        val _tmpEducation_level_options = Converters.parseEquipments(_tmp_2)
                        val _tmp_3 = _stmt.getText(_columnIndexOfEmploymentStatusOptions)
                        val _tmpEmployment_status_options = Converters.parseEquipments(_tmp_3)
                        // The argument order matches the column order of the profile INSERT in
                        // EntityInsertAdapter.
                        return ProfileEntity(_tmpEmail, _tmpFirstName, _tmpLastName, _tmpPreferredName, _tmpSignupDate, _tmpPicture, _tmpCountryCode, _tmpPhoneNumber, _tmpAddress, _tmpAddressTwo, _tmpCity, _tmpState, _tmpZipcode, _tmpPronoun, _tmpRace, _tmpEducation_level, _tmpEmployment_status, _tmpCurrent_job, _tmpHeight, _tmpWeight, _tmpCountries, _tmpPronoun_options, _tmpRace_options, _tmpEducation_level_options, _tmpEmployment_status_options)
                    }
                } finally {
                    _stmt.close()
                }
            }
            1 -> {
                // input is only cast. The returned timeout never depends on it.
                input as Int
                return Duration2.toTimeout(TIMEOUT_DURATION)
            }
            2 -> {
                // There is no WHERE clause, so every exercise_configs row is removed. step runs
                // once.
                val _stmt = (input as SQLiteConnection).prepare("DELETE FROM exercise_configs")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
                return Unit
            }
            3 -> {
                input as ChatUiState
                // Keeps every other field, only flags the conversation list error
                return input.copy(showSnackbar = false, error = ChatErrorState.CONVERSATION_LIST)
            }
            4 -> {
                input as Constraint.ConstraintBuilder
                input.order = 11
                return Unit
            }
            5 -> {
                input as ClientPayer
                return input.name
            }
            6 -> {
                input as Int
                return IntValueHolder(input)
            }
            7 -> {
                input as LayerScope
                // The sixteen dimension is negated before conversion to pixels, so the layer
                // shifts left by that amount.
                val offset = input.toPx(-Dimens.sizeSixteen)
                input.translationX = offset
                return Unit
            }
            8 -> {
                input as JsonOptions
                input.disabledOption = false
                input.enabledOption = true
                return Unit
            }
            9 -> {
                input as Iterable<*>
                // Returns a fresh iterator on each call, starting from the first element.
                return input.iterator()
            }
            10 -> {
                input as ValueHolder
                return input.item
            }
            else -> {
                // The entry is only cast and nothing changes. Any input that is not an Entry
                // throws ClassCastException.
                input as CaptureTracker.Entry
                return Unit
            }
        }
    }
}
