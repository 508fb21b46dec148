/*
 * Reads the stored profile, a profile's insurance and an insurance's payers, each through one
 * prepared SELECT on a SQLiteConnection passed in as Any?. Every function looks up its columns by
 * name, steps through the result, builds entities from the text values and closes the statement in
 * a finally block whatever happens. They differ in what a result size means: queryProfile needs a
 * row and throws without one, queryInsurance gives the first match or null, and queryPayers gives
 * every match as a list. No state is shared between them, and the connection is neither opened nor
 * closed here.
 */
package app.insurance

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import com.talratix.guarda.storage.database.tables.profile.ProfileEntity
import com.talratix.guarda.storage.database.tables.profile.insurance.InsuranceEntity
import com.talratix.guarda.storage.database.tables.profile.insurance.InsurancePayerEntity
import guarda.data.converters.Converters

/** The profile DAO's reads (moved out of the ProfileQueryBlock, InsuranceLookupQuery and InsurancePayerQuery hubs). */
internal fun queryProfile(input: Any?): ProfileEntity {
                // The cast throws for null or for any object that is not a SQLiteConnection; it
                // runs before prepare, so that failure leaves no statement open.
                val _connection = input as SQLiteConnection
                // LIMIT 1 reads a single profile row even if the table holds several.
                val _stmt = _connection.prepare("SELECT * FROM profile LIMIT 1")
                // The column lookups sit inside try, so a missing column, for which
                // getColumnIndexOrThrow throws, still reaches the finally block and closes the
                // statement.
                try {
                    // Indexes are found by column name, so the mapping holds whatever order the
                    // table declares its columns in, and a renamed column fails here instead of
                    // filling the wrong field.
                    val _columnIndexOfEmail = getColumnIndexOrThrow(_stmt, "email")
                    val _columnIndexOfFirstName = getColumnIndexOrThrow(_stmt, "firstName")
                    val _columnIndexOfLastName = getColumnIndexOrThrow(_stmt, "lastName")
                    val _columnIndexOfPreferredName = getColumnIndexOrThrow(_stmt, "preferredName")
                    val _columnIndexOfSignupDate = getColumnIndexOrThrow(_stmt, "signupDate")
                    val _columnIndexOfPicture = getColumnIndexOrThrow(_stmt, "picture")
                    val _columnIndexOfCountryCode = getColumnIndexOrThrow(_stmt, "countryCode")
                    val _columnIndexOfPhoneNumber = getColumnIndexOrThrow(_stmt, "phoneNumber")
                    val _columnIndexOfAddress = getColumnIndexOrThrow(_stmt, "address")
                    val _columnIndexOfAddressTwo = getColumnIndexOrThrow(_stmt, "addressTwo")
                    val _columnIndexOfCity = getColumnIndexOrThrow(_stmt, "city")
                    val _columnIndexOfState = getColumnIndexOrThrow(_stmt, "state")
                    val _columnIndexOfZipcode = getColumnIndexOrThrow(_stmt, "zipcode")
                    val _columnIndexOfPronoun = getColumnIndexOrThrow(_stmt, "pronoun")
                    val _columnIndexOfRace = getColumnIndexOrThrow(_stmt, "race")
                    // Several names from here on are snake_case while the earlier ones are
                    // camelCase; each string must match the table's column name exactly, not the
                    // Kotlin property name.
                    val _columnIndexOfEducationLevel = getColumnIndexOrThrow(_stmt, "education_level")
                    val _columnIndexOfEmploymentStatus = getColumnIndexOrThrow(_stmt, "employment_status")
                    val _columnIndexOfCurrentJob = getColumnIndexOrThrow(_stmt, "current_job")
                    val _columnIndexOfHeight = getColumnIndexOrThrow(_stmt, "height")
                    val _columnIndexOfWeight = getColumnIndexOrThrow(_stmt, "weight")
                    val _columnIndexOfCountries = getColumnIndexOrThrow(_stmt, "countries")
                    val _columnIndexOfPronounOptions = getColumnIndexOrThrow(_stmt, "pronoun_options")
                    val _columnIndexOfRaceOptions = getColumnIndexOrThrow(_stmt, "race_options")
                    val _columnIndexOfEducationLevelOptions = getColumnIndexOrThrow(_stmt, "education_level_options")
                    val _columnIndexOfEmploymentStatusOptions = getColumnIndexOrThrow(_stmt, "employment_status_options")
                    // An empty profile table throws IllegalStateException through error(). The
                    // finally block still closes the statement.
                    if (!_stmt.step()) {
                        error("The query result was empty, but expected a single row to return a NON-NULL object of type <com.talratix.guarda.storage.database.tables.profile.ProfileEntity>.")
                    } else {
                        // email and the four option columns are read with no null check. Every
                        // other column maps SQL NULL to null.
                        val _tmpEmail = _stmt.getText(_columnIndexOfEmail)
                        // Each nullable column checks isNull before getText, so SQL NULL becomes
                        // Kotlin null instead of whatever getText returns for a NULL cell.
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
                        // height and weight are read with getText like the rest, so they reach
                        // ProfileEntity as strings, exactly as stored.
                        val _tmpHeight = if (_stmt.isNull(_columnIndexOfHeight)) null else _stmt.getText(_columnIndexOfHeight)
                        val _tmpWeight = if (_stmt.isNull(_columnIndexOfWeight)) null else _stmt.getText(_columnIndexOfWeight)
                        // countries is kept as raw text, unlike the four option columns below,
                        // which go through Converters.parseEquipments.
                        val _tmpCountries = if (_stmt.isNull(_columnIndexOfCountries)) null else _stmt.getText(_columnIndexOfCountries)
                        // Each option column is fetched into its own temporary and parsed right
                        // away; if a parse throws, the exception leaves the function and the
                        // finally block still closes the statement.
                        val _tmp = _stmt.getText(_columnIndexOfPronounOptions)
                        // ProfileInsertAdapter writes these four columns with Converters.toJson2.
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
                    // Runs after the entity is built or after any throw above, including the
                    // empty-table error.
                    _stmt.close()
                }
}

/**
 * Fetches the insurance row for one profileId. With two rows for "p1", the result is whichever row
 * the engine yields first, since the query has no ORDER BY.
 */
internal fun queryInsurance(profileId: String, input: Any?): InsuranceEntity? {
                val _connection = input as SQLiteConnection
                val _stmt = _connection.prepare("SELECT * FROM insurance WHERE profileId = ?")
                try {
                    // SQLite parameters count from 1, so index 1 fills the query's single
                    // placeholder, and the id is bound as text whatever it contains.
                    _stmt.bindText(1, profileId)
                    val _columnIndexOfInsuranceId = getColumnIndexOrThrow(_stmt, "insuranceId")
                    val _columnIndexOfProfileId = getColumnIndexOrThrow(_stmt, "profileId")
                    val _columnIndexOfPayerKey = getColumnIndexOrThrow(_stmt, "payerKey")
                    val _columnIndexOfPayerName = getColumnIndexOrThrow(_stmt, "payerName")
                    val _columnIndexOfInsuranceNumber = getColumnIndexOrThrow(_stmt, "insuranceNumber")
                    // Starts as null and stays null when step() finds no matching row, which is
                    // the function's answer for a profile with no insurance.
                    var _result: InsuranceEntity? = null
                    // Only the first row is read. No row returns null, and any further rows are
                    // ignored.
                    if (_stmt.step()) {
                        // insuranceId and profileId are read without a null check. payerKey,
                        // payerName and insuranceNumber map SQL NULL to null.
                        val _tmpInsuranceId = _stmt.getText(_columnIndexOfInsuranceId)
                        val _tmpProfileId = _stmt.getText(_columnIndexOfProfileId)
                        val _tmpPayerKey = if (_stmt.isNull(_columnIndexOfPayerKey)) null else _stmt.getText(_columnIndexOfPayerKey)
                        val _tmpPayerName = if (_stmt.isNull(_columnIndexOfPayerName)) null else _stmt.getText(_columnIndexOfPayerName)
                        val _tmpInsuranceNumber = if (_stmt.isNull(_columnIndexOfInsuranceNumber)) null else _stmt.getText(_columnIndexOfInsuranceNumber)
                        // The five text values go in the same order as the column lookups above;
                        // since all are strings, swapping two would still compile and fill the
                        // wrong fields.
                        _result = InsuranceEntity(_tmpInsuranceId, _tmpProfileId, _tmpPayerKey, _tmpPayerName, _tmpInsuranceNumber)
                    }
                    return _result
                } finally {
                    // Closes the statement on every path, including the null return.
                    _stmt.close()
                }
}

/**
 * Lists every insurance_payer row stored under one insuranceId, in the order the engine returns
 * them, as the query has no ORDER BY.
 */
internal fun queryPayers(insuranceId: String, input: Any?): List<InsurancePayerEntity> {
                val _connection = input as SQLiteConnection
                val _stmt = _connection.prepare("SELECT * FROM insurance_payer WHERE insuranceId = ?")
                try {
                    // The id is bound as parameter 1 rather than joined into the SQL text.
                    _stmt.bindText(1, insuranceId)
                    val _columnIndexOfKey = getColumnIndexOrThrow(_stmt, "key")
                    val _columnIndexOfInsuranceId = getColumnIndexOrThrow(_stmt, "insuranceId")
                    val _columnIndexOfName = getColumnIndexOrThrow(_stmt, "name")
                    // A new list is made on each call, so two lookups never share one result.
                    val _result = ArrayList<InsurancePayerEntity>()
                    // Every matching row becomes one entity. No match gives an empty list, never
                    // null.
                    while (_stmt.step()) {
                        // key, insuranceId and name are all read with no null check, unlike the
                        // nullable columns in the other two queries.
                        val _item_key = _stmt.getText(_columnIndexOfKey)
                        val _insuranceId = _stmt.getText(_columnIndexOfInsuranceId)
                        val _item_name = _stmt.getText(_columnIndexOfName)
                        // Each step adds one entity, so three matching rows give a list of three
                        // in step order.
                        _result.add(InsurancePayerEntity(_item_key, _insuranceId, _item_name))
                    }
                    return _result
                } finally {
                    // Runs once, after the loop ends or after a read throws partway through, in
                    // which case the rows gathered so far are dropped along with the exception.
                    _stmt.close()
                }
}
