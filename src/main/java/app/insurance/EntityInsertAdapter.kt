/*
 * Turns profile and workout-session entities into Room insert statements, and the table value
 * given at construction chooses which one: 0 selects the profile table and any other value selects
 * the move_workout_session table. Room asks createQuery for the SQL and then calls bind once per
 * entity, so the placeholder order in each query must stay in step with the 1-based indices in the
 * matching bind branch. Both statements use INSERT OR REPLACE, so a row that conflicts on a unique
 * key replaces the stored row instead of failing. Nullable fields become SQL NULL, and booleans
 * become 1 or 0.
 */
package app.insurance

import androidx.room.EntityInsertAdapter
import com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionEntity
import com.talratix.guarda.storage.database.tables.profile.ProfileEntity
import androidx.sqlite.SQLiteStatement
import guarda.data.converters.Converters

/**
 * Each instance serves one table for its whole life. bind must receive a ProfileEntity when table
 * is 0 and a WorkoutSessionEntity otherwise, because the casts in bind throw ClassCastException on
 * a mismatch.
 */
class ProfileInsertAdapter(kind: Any?, val table: Int) : EntityInsertAdapter<Any>() {
    override fun createQuery(): String {
        when (table) {
            0 -> {
                // This statement has twenty-five columns and twenty-five placeholders. A new
                // profile column needs a column name, a placeholder and a bind call at the next
                // index, 26, added together.
                return "INSERT OR REPLACE INTO `profile` (`email`,`firstName`,`lastName`,`preferredName`,`signupDate`,`picture`,`countryCode`,`phoneNumber`,`address`,`addressTwo`,`city`,`state`,`zipcode`,`pronoun`,`race`,`education_level`,`employment_status`,`current_job`,`height`,`weight`,`countries`,`pronoun_options`,`race_options`,`education_level_options`,`employment_status_options`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }
            else -> {
                // This statement has twenty-three columns and placeholders, matched by bind
                // indices 1 through 23 in the else branch of bind.
                return "INSERT OR REPLACE INTO `move_workout_session` (`id`,`week`,`year`,`day`,`patientId`,`activityType`,`prescriptionUuid`,`internalName`,`calories`,`completed`,`durationInSeconds`,`startedAt`,`endedAt`,`exerciseCount`,`isDemo`,`isUnplanned`,`isFavorite`,`startedBy`,`source`,`session_type`,`protocol_item_id`,`edit_reason`,`activity_name`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
            }
        }
    }

    /**
     * The switch here must use the same table test as createQuery, or values land in the other
     * statement's columns.
     */
    override fun bind(statement: SQLiteStatement, value: Any) {
        when (table) {
            0 -> {
                // After this cast, value is smart-cast to ProfileEntity for the rest of the
                // branch.
                value as ProfileEntity
                // email is bound with no null check, unlike the text fields after it, so index 1
                // receives text on every profile insert.
                statement.bindText(1, value.email)
                // Each nullable field is copied into a local first, so the null test and the bind
                // read the same value and the compiler can treat it as non-null in the else path.
                val firstName = value.firstName
                if (firstName == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, firstName)
                }
                val lastName = value.lastName
                if (lastName == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, lastName)
                }
                val preferredName = value.preferredName
                if (preferredName == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, preferredName)
                }
                val signupDate = value.signupDate
                if (signupDate == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, signupDate)
                }
                val picture = value.picture
                if (picture == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, picture)
                }
                val countryCode = value.countryCode
                if (countryCode == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, countryCode)
                }
                val phoneNumber = value.phoneNumber
                if (phoneNumber == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, phoneNumber)
                }
                val address = value.address
                if (address == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, address)
                }
                val addressTwo = value.addressTwo
                if (addressTwo == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, addressTwo)
                }
                val city = value.city
                if (city == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, city)
                }
                val state = value.state
                if (state == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, state)
                }
                // The property is zipCode but the column is zipcode, and only position 13 links
                // them, not the name.
                val zipCode = value.zipCode
                if (zipCode == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, zipCode)
                }
                val pronoun = value.pronoun
                if (pronoun == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, pronoun)
                }
                val race = value.race
                if (race == null) {
                    statement.bindNull(15)
                } else {
                    statement.bindText(15, race)
                }
                // Snake-case columns such as education_level and employment_status are matched by
                // position only, at 16 and 17.
                val educationLevel = value.educationLevel
                if (educationLevel == null) {
                    statement.bindNull(16)
                } else {
                    statement.bindText(16, educationLevel)
                }
                val employmentStatus = value.employmentStatus
                if (employmentStatus == null) {
                    statement.bindNull(17)
                } else {
                    statement.bindText(17, employmentStatus)
                }
                val currentJob = value.currentJob
                if (currentJob == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, currentJob)
                }
                // height and weight are bound as text, not numbers, holding whatever string the
                // entity carries.
                val height = value.height
                if (height == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, height)
                }
                val weight = value.weight
                if (weight == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, weight)
                }
                val countries = value.countries
                if (countries == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindText(21, countries)
                }
                // The option lists are stored as JSON text from toJson2 and never bound as NULL.
                // ProfileQueryBlock reads them back with parseEquipments.
                statement.bindText(22, Converters.toJson2(value.pronounOptions))
                statement.bindText(23, Converters.toJson2(value.raceOptions))
                statement.bindText(24, Converters.toJson2(value.educationLevelOptions))
                statement.bindText(25, Converters.toJson2(value.employmentStatusOptions))
            }
            else -> {
                // Any table value other than 0 reaches this cast.
                value as WorkoutSessionEntity
                // id fills the id column, and prescription at index 7 fills
                // prescriptionUuid.
                statement.bindText(1, value.id)
                // Integer fields are widened with toLong because bindLong takes a Long, so a week
                // of 12 binds as 12L, with no range check.
                statement.bindLong(2, value.week.toLong())
                statement.bindLong(3, value.year.toLong())
                statement.bindLong(4, value.day.toLong())
                statement.bindLong(5, value.patientId.toLong())
                val activityType = value.activityType
                if (activityType == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, activityType)
                }
                // prescription and internalName are bound without null checks, so indices 7 and 8
                // always receive text.
                statement.bindText(7, value.prescription)
                statement.bindText(8, value.internalName)
                // calories, durationInSeconds and exerciseCount follow one rule: null binds NULL,
                // and any other value is widened to Long.
                val calories = value.calories
                if (calories == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindLong(9, calories.toLong())
                }
                // completed is stored as 1 for true and 0 for false, and the three flags at 15 to
                // 17 use the same encoding.
                statement.bindLong(10, if (value.completed) 1 else 0)
                val durationInSeconds = value.durationInSeconds
                if (durationInSeconds == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, durationInSeconds.toLong())
                }
                // Timestamps pass through Converters.dateToTimestamp. A null result binds SQL NULL.
                val _tmp = Converters.dateToTimestamp(value.startedAt)
                if (_tmp == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindLong(12, _tmp)
                }
                val _tmp_1 = Converters.dateToTimestamp(value.endedAt)
                if (_tmp_1 == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindLong(13, _tmp_1)
                }
                val exerciseCount = value.exerciseCount
                if (exerciseCount == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindLong(14, exerciseCount.toLong())
                }
                statement.bindLong(15, if (value.isDemo) 1 else 0)
                statement.bindLong(16, if (value.isUnplanned) 1 else 0)
                statement.bindLong(17, if (value.isFavorite) 1 else 0)
                val startedBy = value.startedBy
                if (startedBy == null) {
                    statement.bindNull(18)
                } else {
                    statement.bindText(18, startedBy)
                }
                val source = value.source
                if (source == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindText(19, source)
                }
                // sessionType, protocolItemId and editReason fill the snake-case columns
                // session_type, protocol_item_id and edit_reason at 20 to 22, by position.
                val sessionType = value.sessionType
                if (sessionType == null) {
                    statement.bindNull(20)
                } else {
                    statement.bindText(20, sessionType)
                }
                val protocolItemId = value.protocolItemId
                if (protocolItemId == null) {
                    statement.bindNull(21)
                } else {
                    statement.bindText(21, protocolItemId)
                }
                val editReason = value.editReason
                if (editReason == null) {
                    statement.bindNull(22)
                } else {
                    statement.bindText(22, editReason)
                }
                val activityName = value.activityName
                if (activityName == null) {
                    statement.bindNull(23)
                    // This early return skips only the final bind. activity_name is the last
                    // column, so neither path has further work.
                    return
                }
                statement.bindText(23, activityName)
            }
        }
    }
}
