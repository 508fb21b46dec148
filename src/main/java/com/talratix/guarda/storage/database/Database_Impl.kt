/*
 * Implements Database through Room's open-delegate API. The delegate builds the schema from
 * createTables when the file is new and drops the tables on Room's destructive path. It also turns
 * foreign keys on at each open and, after migrations, checks that each name in TABLE_NAMES exists.
 * TABLE_NAMES is shared by dropAllTables, onValidateSchema, the invalidation tracker and
 * clearAllTables, so a table added to createTables has to be added there to be dropped, validated,
 * observed and cleared. DAOs are lazy fields, built with this database on the first accessor call
 * and reused afterwards.
 */
package com.talratix.guarda.storage.database

import androidx.room.InvalidationTracker
import androidx.room.RoomMasterTable
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass
import activity.dao.ActivityDao
import activity.dao.ActivityDaoImpl
import app.bodymass.dao.BodyMassDao
import app.bodymass.dao.BodyMassDao_Impl
import app.brirotra.dao.BriroTraDataDao
import app.brirotra.dao.BriroTraDataDao_Impl
import app.evsabex.EvsaBexDao
import app.evsabex.EvsaBexDaoImpl
import app.heartrate2.HeartRateDao
import app.heartrate2.HeartRateDaoImpl
import app.workout.session2.ExerciseStarDao
import app.workout.session2.ExerciseStarDaoImpl
import app.workout.session2.WorkoutSessionStarDao
import app.workout.session2.WorkoutSessionStarDaoImpl
import calories.CaloriesDao
import calories.CaloriesDaoImpl
import mindfulness.MindfulnessDao
import mindfulness.MindfulnessDaoImpl
import sessionhistory.SessionHistoryDao
import sessionhistory.SessionHistoryDaoImpl
import app.releasenotes.ReleaseNotesDao
import health.dao.HealthDataDao
import health.dao.HealthDataDaoImpl
import app.releasenotes.ReleaseNotesDaoImpl
import app.storage.gosession.GoSessionDao
import app.storage.gosession.GoSessionDao_Impl
import app.fenritix.FenriTixDetailsDao
import app.fenritix.FenriTixDetailsDao_Impl
import signup.data.SignupDao
import signup.data.SignupDaoImpl
import app.signup.data.EligibilityDao
import app.signup.data.SignupDao_Impl
import app.signup.legal.LegalLinkDaoImpl
import app.signup.legal.LegalLinkStore
import app.signup.registration2.RegistrationConfigsDao
import app.signup.registration2.RegistrationConfigsDao_Impl
import app.storage.steps.StepsDao
import app.storage.steps.StepsDaoImpl
import app.prescription.PrescriptionDao
import app.prescription.PrescriptionDaoImpl
import db.sessionexercise.SessionExerciseResultsDao
import db.sessionexercise.SessionExerciseResultsDaoImpl
import app.storage.dao2.SessionResultsDao
import app.storage.dao2.SessionResultsDaoImpl
import app.storage.dao.RestingHeartRateDao
import app.storage.dao.RestingHeartRateDaoImpl
import app.feedback.data.FeedbackDao
import app.feedback.data.FeedbackDaoImpl
import alrora.storage.AlroRaDao
import alrora.storage.AlroRaDao_Impl
import app.reminder.db.ReminderDao
import app.reminder.db.SessionReminderDao
import walkthrough.database.WalkthroughStepDao
import walkthrough.database.WalkthroughStepDaoImpl
import app.insurance.ProfileDao
import app.insurance.InsuranceProfileDao
import app.storage.workout.WorkoutDao
import com.talratix.guarda.storage.database.tables.moveworkout.MoveWorkoutDaoImpl

/** The schema version that the last of Migrations (41 to 42) leaves. */
private const val VERSION = 42

/**
 * Passed to the delegate as both the identity hash and the legacy hash, and written into
 * room_master_table on creation. On open, Room compares the stored hash with these and refuses a
 * file whose hash matches neither.
 */
private const val IDENTITY_HASH = "member-database-42"

/** The tables, in the form the migrations leave them. */
private val TABLE_NAMES = arrayOf(
    "acc_alg",
    "achieved_badges",
    "activity",
    "ambient_temperature",
    "band_notification",
    "body_mass",
    "body_temperature",
    "calories",
    "distance",
    "exercise_configs",
    "feedback",
    "go_session",
    "go_session_exercise",
    "heart_rate",
    "insurance",
    "insurance_payer",
    "light_als",
    "light_uv",
    "mind_area",
    "mind_day",
    "mind_session",
    "mind_session_details",
    "mindfulness",
    "move_favorite",
    "move_session_history",
    "move_workout",
    "move_workout_exercise",
    "move_workout_session",
    "move_workout_session_exercise",
    "move_workout_session_exercise_star",
    "move_workout_session_from",
    "move_workout_session_heart_rate",
    "move_workout_session_star",
    "move_workout_session_stats",
    "move_workout_star_system",
    "platform_wizard",
    "platform_wizard_page",
    "platform_wizard_welcome",
    "prescription_activity_goal",
    "prescription_step_goal",
    "profile",
    "raw_motion_data",
    "referral_action",
    "release_notes",
    "release_notes_language",
    "release_notes_unit",
    "resting_heart_rate",
    "session_configs",
    "session_exercises_results",
    "session_reminder_scheduler",
    "signup_coverage_type",
    "signup_eligibility",
    "signup_form",
    "signup_legal_agreement",
    "signup_legal_link",
    "signup_link",
    "signup_payer",
    "signup_registration_configs",
    "signup_relationship_option",
    "signup_state",
    "sleep_detail",
    "sleep_session",
    "steps",
    "walkthrough_steps"
)

/**
 * The Room database of the member app in Room's generated form: the open delegate creates the
 * tables the migrations end with, and each DAO is built once, on first use.
 */
public class Database_Impl : Database() {
    // kotlin.lazy defaults to synchronized initialisation, so concurrent first calls build one
    // ActivityDaoImpl. Each implementation receives this database to run its queries.
    private val _activityDao: Lazy<ActivityDao> = lazy { ActivityDaoImpl(this) }
    private val _bodyMassDao: Lazy<BodyMassDao> = lazy { BodyMassDao_Impl(this) }
    private val _briroTraDataDao: Lazy<BriroTraDataDao> = lazy { BriroTraDataDao_Impl(this) }
    private val _caloriesDao: Lazy<CaloriesDao> = lazy { CaloriesDaoImpl(this) }
    private val _evsaBexDao: Lazy<EvsaBexDao> = lazy { EvsaBexDaoImpl(this) }
    private val _exerciseStarDao: Lazy<ExerciseStarDao> = lazy { ExerciseStarDaoImpl(this) }
    private val _heartRateDao: Lazy<HeartRateDao> = lazy { HeartRateDaoImpl(this) }
    private val _mindfulnessDao: Lazy<MindfulnessDao> = lazy { MindfulnessDaoImpl(this) }
    private val _sessionHistoryDao: Lazy<SessionHistoryDao> = lazy { SessionHistoryDaoImpl(this) }
    private val _workoutSessionStarDao: Lazy<WorkoutSessionStarDao> = lazy { WorkoutSessionStarDaoImpl(this) }
    private val _releaseNotesDao: Lazy<ReleaseNotesDao> = lazy { ReleaseNotesDaoImpl(this) }
    private val _goSessionDao: Lazy<GoSessionDao> = lazy { GoSessionDao_Impl(this) }
    private val _fenriTixDetailsDao: Lazy<FenriTixDetailsDao> = lazy { FenriTixDetailsDao_Impl(this) }
    private val _signupDao: Lazy<SignupDao> = lazy { SignupDaoImpl(this) }
    // The EligibilityDao is built by SignupDao_Impl from app.signup.data, not by the SignupDaoImpl
    // used for signupDao.
    private val _eligibilityDao: Lazy<EligibilityDao> = lazy { SignupDao_Impl(this) }
    // The LegalLinkStore interface is served by LegalLinkDaoImpl.
    private val _legalLinkDao: Lazy<LegalLinkStore> = lazy { LegalLinkDaoImpl(this) }
    private val _registrationConfigsDao: Lazy<RegistrationConfigsDao> = lazy { RegistrationConfigsDao_Impl(this) }
    private val _stepsDao: Lazy<StepsDao> = lazy { StepsDaoImpl(this) }
    private val _prescriptionDao: Lazy<PrescriptionDao> = lazy { PrescriptionDaoImpl(this) }
    private val _sessionExerciseResultsDao: Lazy<SessionExerciseResultsDao> = lazy { SessionExerciseResultsDaoImpl(this) }
    private val _sessionResultsDao: Lazy<SessionResultsDao> = lazy { SessionResultsDaoImpl(this) }
    private val _restingHeartRateDao: Lazy<RestingHeartRateDao> = lazy { RestingHeartRateDaoImpl(this) }
    private val _feedbackDao: Lazy<FeedbackDao> = lazy { FeedbackDaoImpl(this) }
    private val _alroRaDao: Lazy<AlroRaDao> = lazy { AlroRaDao_Impl(this) }
    private val _healthDataDao: Lazy<HealthDataDao> = lazy { HealthDataDaoImpl(this) }
    // ReminderDao is served by SessionReminderDao, which reads and writes
    // session_reminder_scheduler through this database.
    private val _reminderDao: Lazy<ReminderDao> = lazy { SessionReminderDao(this) }
    private val _walkthroughStepDao: Lazy<WalkthroughStepDao> = lazy { WalkthroughStepDaoImpl(this) }
    // ProfileDao is served by InsuranceProfileDao.
    private val _profileDao: Lazy<ProfileDao> = lazy { InsuranceProfileDao(this) }
    // WorkoutDao is served by MoveWorkoutDaoImpl from the moveworkout tables package.
    private val _workoutDao: Lazy<WorkoutDao> = lazy { MoveWorkoutDaoImpl(this) }
    // Both the interface and its implementation are written with full package paths, as neither is
    // imported.
    private val _workoutSessionDao: Lazy<com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDao> =
        lazy { com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDao_Impl(this) }
    private val _sessionWithExercisesDao: Lazy<app.sessions.SessionWithExercisesDao> = lazy { app.sessions.SessionWithExercisesDaoImpl(this) }
    private val _badgeDao: Lazy<app.storage.badges.BadgeDao> = lazy { app.storage.badges.BadgeDaoImpl(this) }

    // VERSION is what Room writes as the file's user version after creating or migrating it. The
    // identity hash is the value it checks against room_master_table.
    protected override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(VERSION, IDENTITY_HASH, IDENTITY_HASH) {
        // Runs on a new file and after dropAllTables. The schema goes first, then Room's master
        // table, then the hash row, so the hash is only stored once the tables exist.
        public override fun createAllTables(connection: SQLiteConnection) {
            createTables(connection)
            connection.execSQL(RoomMasterTable.CREATE_QUERY)
            // The insert replaces any existing hash row, so re-running creation after a
            // destructive drop leaves one current hash.
            connection.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH))
        }

        // Room calls this on its destructive path, before createAllTables. It drops only the names
        // in TABLE_NAMES, and indexes on those tables go with them.
        public override fun dropAllTables(connection: SQLiteConnection) {
            // IF EXISTS lets a name that is absent from the file pass without error; the backticks
            // let names be quoted as identifiers.
            TABLE_NAMES.forEach { connection.execSQL("DROP TABLE IF EXISTS `$it`") }
        }

        // Nothing beyond createAllTables runs when the file is first created.
        public override fun onCreate(connection: SQLiteConnection) {
        }

        public override fun onOpen(connection: SQLiteConnection) {
            connection.execSQL("PRAGMA foreign_keys = ON")
            internalInitInvalidationTracker(connection)
        }

        // Removes FTS content-sync triggers Room may have installed before the migrations run, so
        // migration statements do not fire them.
        public override fun onPreMigrate(connection: SQLiteConnection) {
            dropFtsSyncTriggers(connection)
        }

        // No extra step is taken after migrations; validation follows in onValidateSchema.
        public override fun onPostMigrate(connection: SQLiteConnection) {
        }

        /** A migrated file must hold every table, each with at least the columns created here. */
        public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
            // TableInfo.read returns no columns for a table that does not exist, so the first such
            // name in TABLE_NAMES order is picked. For example, a file lacking mind_area but
            // holding every other table fails with "mind_area: table missing after migration".
            // Only existence is checked here, not the column list.
            val missing = TABLE_NAMES.firstOrNull { TableInfo.read(connection, it).columns.isEmpty() }
                ?: return RoomOpenDelegate.ValidationResult(true, null)
            return RoomOpenDelegate.ValidationResult(false, "$missing: table missing after migration")
        }
    }

    // No shadow tables and no views are registered. Change notifications cover exactly the names
    // in TABLE_NAMES, so a table missing from that array would not refresh observing queries.
    protected override fun createInvalidationTracker(): InvalidationTracker =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), *TABLE_NAMES)

    public override fun clearAllTables() {
        // Deletes the rows of every listed table but keeps the tables. true tells Room that
        // foreign keys exist, as go_session_exercise, insurance, mind_area and the signup tables
        // declare them.
        super.performClear(true, *TABLE_NAMES)
    }

    // Each listed DAO maps to an empty list, so Room has no builder-provided type converters to
    // check for before handing these DAOs out.
    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> =
        mapOf(
            ActivityDao::class to emptyList(),
            BodyMassDao::class to emptyList(),
            BriroTraDataDao::class to emptyList(),
            CaloriesDao::class to emptyList(),
            EvsaBexDao::class to emptyList(),
            ExerciseStarDao::class to emptyList(),
            HeartRateDao::class to emptyList(),
            MindfulnessDao::class to emptyList(),
            SessionHistoryDao::class to emptyList(),
            WorkoutSessionStarDao::class to emptyList(),
            ReleaseNotesDao::class to emptyList(),
            GoSessionDao::class to emptyList(),
            FenriTixDetailsDao::class to emptyList(),
            SignupDao::class to emptyList(),
            StepsDao::class to emptyList(),
            PrescriptionDao::class to emptyList(),
            SessionExerciseResultsDao::class to emptyList(),
            SessionResultsDao::class to emptyList(),
            RestingHeartRateDao::class to emptyList(),
            FeedbackDao::class to emptyList(),
            AlroRaDao::class to emptyList(),
            HealthDataDao::class to emptyList(),
            ReminderDao::class to emptyList(),
            WalkthroughStepDao::class to emptyList(),
            ProfileDao::class to emptyList(),
            WorkoutDao::class to emptyList(),
            app.sessions.SessionWithExercisesDao::class to emptyList(),
            app.storage.badges.BadgeDao::class to emptyList(),
        )

    // No auto-migration specs are required; schema changes reach the file only through migrations
    // given to the builder.
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> = emptySet()

    // Returns no auto-migrations, so upgrades to VERSION depend on the builder's manual migrations
    // or its destructive fallback.
    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> =
        emptyList()

























    // Each accessor from here on reads its lazy field, so the first call constructs the DAO and
    // later calls return that same instance.
    public override fun activityDao(): ActivityDao = _activityDao.value

    public override fun bodyMassDao(): BodyMassDao = _bodyMassDao.value

    public override fun briroTraDataDao(): BriroTraDataDao = _briroTraDataDao.value

    public override fun caloriesDao(): CaloriesDao = _caloriesDao.value

    public override fun evsaBexDao(): EvsaBexDao = _evsaBexDao.value

    public override fun exerciseStarDao(): ExerciseStarDao = _exerciseStarDao.value

    public override fun heartRateDao(): HeartRateDao = _heartRateDao.value

    public override fun mindfulnessDao(): MindfulnessDao = _mindfulnessDao.value

    public override fun sessionHistoryDao(): SessionHistoryDao = _sessionHistoryDao.value

    public override fun workoutSessionStarDao(): WorkoutSessionStarDao = _workoutSessionStarDao.value

    public override fun releaseNotesDao(): ReleaseNotesDao = _releaseNotesDao.value

    public override fun healthDataDao(): HealthDataDao = _healthDataDao.value

    public override fun goSessionDao(): GoSessionDao = _goSessionDao.value

    public override fun fenriTixDetailsDao(): FenriTixDetailsDao = _fenriTixDetailsDao.value

    public override fun signupDao(): SignupDao = _signupDao.value

    // Returns the SignupDao_Impl instance built for eligibility, separate from the instance
    // returned by signupDao.
    public override fun eligibilityDao(): EligibilityDao = _eligibilityDao.value

    public override fun legalLinkDao(): LegalLinkStore = _legalLinkDao.value

    public override fun registrationConfigsDao(): RegistrationConfigsDao = _registrationConfigsDao.value

    public override fun stepsDao(): StepsDao = _stepsDao.value

    // Keeps the internal visibility declared in Database.
    internal override fun prescriptionDao(): PrescriptionDao = _prescriptionDao.value

    public override fun sessionExerciseResultsDao(): SessionExerciseResultsDao = _sessionExerciseResultsDao.value

    public override fun sessionResultsDao(): SessionResultsDao = _sessionResultsDao.value

    public override fun restingHeartRateDao(): RestingHeartRateDao = _restingHeartRateDao.value

    public override fun feedbackDao(): FeedbackDao = _feedbackDao.value

    public override fun alroRaDao(): AlroRaDao = _alroRaDao.value

    // Returns the SessionReminderDao instance behind the ReminderDao type.
    public override fun reminderDao(): ReminderDao = _reminderDao.value

    public override fun walkthroughStepDao(): WalkthroughStepDao = _walkthroughStepDao.value

    public override fun profileDao(): ProfileDao = _profileDao.value
    // Returns the MoveWorkoutDaoImpl instance behind the WorkoutDao type.
    public override fun workoutDao(): WorkoutDao = _workoutDao.value
    public override fun workoutSessionDao(): com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDao =
        _workoutSessionDao.value
    // Built on first call like the others, from app.sessions.SessionWithExercisesDaoImpl.
    public override fun sessionWithExercisesDao(): app.sessions.SessionWithExercisesDao = _sessionWithExercisesDao.value

    // Built on first call from app.storage.badges.BadgeDaoImpl.
    public override fun badgeDao(): app.storage.badges.BadgeDao = _badgeDao.value

    // Called only from createAllTables. IF NOT EXISTS lets it run over a file that already holds
    // some tables without error, but it never alters an existing table's columns. A table may name
    // a foreign-key parent created further down, such as insurance naming profile, because SQLite
    // resolves parents when rows are written, not when tables are created.
    private fun createTables(connection: SQLiteConnection) {
        // Keyed on readAt alone, so a second row with the same readAt text conflicts with the
        // first; the DAO's insert strategy decides which one survives. ambient_temperature,
        // band_notification, body_temperature, light_als and light_uv follow the same pattern.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `acc_alg` (`readAt` TEXT NOT NULL, `ecmo` REAL, `activityIndex` REAL, `vhMeanAngleDeg` REAL, `vhVarAngleDeg` REAL, `source` TEXT NOT NULL, `utcOffset` TEXT NOT NULL, PRIMARY KEY(`readAt`))")
        // Columns with DEFAULT '' take an empty string when an insert leaves them out, so they are
        // never null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS achieved_badges (nameKey TEXT PRIMARY KEY NOT NULL, imageKey TEXT NOT NULL, isToShow INTEGER NOT NULL, nameTranslated TEXT DEFAULT '' NOT NULL, imageUrl TEXT DEFAULT '' NOT NULL, animationUrl TEXT DEFAULT '' NOT NULL, key TEXT DEFAULT '' NOT NULL)")
        // The composite key means two activities with the same startAt but different endAt are
        // separate rows; the same pair twice conflicts.
        connection.execSQL("CREATE TABLE IF NOT EXISTS \"activity\" (startAt TEXT NOT NULL, endAt TEXT NOT NULL, type TEXT NOT NULL, name TEXT NOT NULL, activityId TEXT, sessionKey TEXT, focus TEXT, duration INTEGER, calories INTEGER, startedBy TEXT, source TEXT, maxStars INTEGER, achievedStars INTEGER, exerciseCount INTEGER, activityOrigin TEXT NULL, utcOffset TEXT, accountId TEXT, PRIMARY KEY(startAt, endAt))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `ambient_temperature` (`readAt` TEXT NOT NULL, `temperature` REAL NOT NULL, `source` TEXT NOT NULL, `utcOffset` TEXT NOT NULL, PRIMARY KEY(`readAt`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `band_notification` (`readAt` TEXT NOT NULL, `type` TEXT NOT NULL, `source` TEXT NOT NULL, `utcOffset` TEXT NOT NULL, PRIMARY KEY(`readAt`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS body_mass (readAt TEXT NOT NULL PRIMARY KEY, value REAL NOT NULL, source TEXT, sessionId TEXT, utcOffset TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `body_temperature` (`readAt` TEXT NOT NULL, `temperature` REAL NOT NULL, `source` TEXT NOT NULL, `utcOffset` TEXT NOT NULL, PRIMARY KEY(`readAt`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS calories (readAt TEXT NOT NULL PRIMARY KEY, value REAL NOT NULL, source TEXT, sessionId TEXT, utcOffset TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS distance (readAt TEXT NOT NULL PRIMARY KEY, value REAL NOT NULL, source TEXT, sessionId TEXT, utcOffset TEXT NOT NULL)")
        // exerciseId alone is the key, so the same exercise under two parentSessionId values
        // cannot be stored as two rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS \"exercise_configs\" (exerciseId INTEGER NOT NULL, parentSessionId INTEGER NOT NULL, code TEXT NOT NULL, type TEXT NOT NULL, outcome TEXT NOT NULL, exerciseOrder INTEGER NOT NULL, nameRes TEXT NOT NULL, descriptionRes TEXT NOT NULL, goalRes TEXT NOT NULL, headerMessageRes TEXT NOT NULL, imageRes TEXT NOT NULL, demoVideoRes TEXT NULL, animationRes TEXT NULL, level INTEGER NOT NULL, levelCode TEXT NOT NULL, totalTargets INTEGER NOT NULL, reps INTEGER NOT NULL, holdSeconds INTEGER NOT NULL, restSeconds INTEGER NOT NULL, duration REAL NOT NULL, targets TEXT NOT NULL, firstTime INTEGER NOT NULL, exerciseUiType TEXT NULL, tunnelHeight REAL NULL, bestResult INTEGER NULL, totalStars INTEGER NULL, PRIMARY KEY(exerciseId))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS feedback (id TEXT NOT NULL, challenging INTEGER NOT NULL, msat INTEGER NOT NULL, msatReasons TEXT NOT NULL, msatOtherDetails TEXT, PRIMARY KEY(id))")
        // An INTEGER PRIMARY KEY column is SQLite's rowid alias; go_session_exercise rows point at
        // it through session_id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS \"go_session\" (id INTEGER PRIMARY KEY NOT NULL, equipments TEXT NOT NULL, groupKey TEXT, sessionType TEXT NULL)")
        // Deleting a go_session row removes every go_session_exercise with that session_id,
        // provided foreign keys were switched on in onOpen; for example, deleting session 7
        // deletes its exercises. AUTOINCREMENT stops SQLite from reusing ids of deleted rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS go_session_exercise (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, exercise_id INTEGER NOT NULL, session_id INTEGER NOT NULL, exercise_code INTEGER NOT NULL, session_exercise_id INTEGER NOT NULL, series INTEGER NOT NULL, reps INTEGER NOT NULL, repeats_increment INTEGER NOT NULL, prescribed_series INTEGER NOT NULL, name TEXT NOT NULL, equipment TEXT NOT NULL, video_url TEXT NOT NULL, video_duration INTEGER NULL, audio_url TEXT NOT NULL, audio_duration INTEGER NULL, exercise_order INTEGER NOT NULL, sequence TEXT NOT NULL, FOREIGN KEY(session_id) REFERENCES go_session(id) ON UPDATE NO ACTION ON DELETE CASCADE)")
        // source is INTEGER here, while most other reading tables store source as TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS heart_rate (readAt TEXT PRIMARY KEY NOT NULL, read INTEGER NOT NULL, source INTEGER NOT NULL, associated_id TEXT, dataSource TEXT, utcOffset TEXT)")
        // Deleting a profile row cascades through profileId to its insurance rows, and through
        // insurance_payer's foreign key on to their payers.
        connection.execSQL("CREATE TABLE IF NOT EXISTS insurance (insuranceId TEXT NOT NULL, profileId TEXT NOT NULL, payerKey TEXT NULL, payerName TEXT NULL, insuranceNumber TEXT NULL, PRIMARY KEY(insuranceId), FOREIGN KEY(profileId) REFERENCES profile(email) ON UPDATE NO ACTION ON DELETE CASCADE)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS insurance_payer (key TEXT NOT NULL, insuranceId TEXT NOT NULL, name TEXT NOT NULL, PRIMARY KEY(key), FOREIGN KEY(insuranceId) REFERENCES insurance(insuranceId) ON UPDATE NO ACTION ON DELETE CASCADE)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `light_als` (`readAt` TEXT NOT NULL, `als` REAL NOT NULL, `source` TEXT NOT NULL, `utcOffset` TEXT NOT NULL, PRIMARY KEY(`readAt`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `light_uv` (`readAt` TEXT NOT NULL, `uv` REAL NOT NULL, `source` TEXT NOT NULL, `utcOffset` TEXT NOT NULL, PRIMARY KEY(`readAt`))")
        // Deleting a mind_day by date_key removes its mind_area rows, and mind_session's key below
        // carries the delete on to their sessions.
        connection.execSQL("CREATE TABLE IF NOT EXISTS mind_area (id TEXT NOT NULL, mind_day_id TEXT NOT NULL, type TEXT NOT NULL, title TEXT NOT NULL, activities_state TEXT NOT NULL, PRIMARY KEY(id)FOREIGN KEY(mind_day_id) REFERENCES mind_day(date_key) ON DELETE CASCADE)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS mind_day (date_key TEXT NOT NULL, prescription_uuid TEXT NOT NULL, info_message TEXT NOT NULL, info_photo TEXT NOT NULL, is_today_date INTEGER NOT NULL, is_daily_goal_achieved INTEGER NOT NULL, PRIMARY KEY(date_key))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS mind_session (uuid TEXT NOT NULL, mind_area_id TEXT NOT NULL, type TEXT NOT NULL, icon TEXT NOT NULL, name TEXT NOT NULL, duration INTEGER NOT NULL, activity_status TEXT NOT NULL, is_repeatable INTEGER NOT NULL, order_number INTEGER NOT NULL, activity_area TEXT NOT NULL, assessment_form_token TEXT NULL, duration_completed INTEGER NULL, result_value INTEGER NULL, PRIMARY KEY(uuid)FOREIGN KEY(mind_area_id) REFERENCES mind_area(id) ON DELETE CASCADE)")
        // Declares no foreign key, so the cascade from mind_day stops at mind_session and these
        // rows stay. The two flag columns default to 0 when an insert leaves them out.
        connection.execSQL("CREATE TABLE IF NOT EXISTS mind_session_details (session_uuid TEXT NOT NULL, activity_details TEXT NOT NULL, activity_performed TEXT NULL, user_name TEXT NULL, mood_pulse TEXT NULL, mood_pulse_before INTEGER NULL, mood_pulse_after INTEGER NULL, real_activity_duration INTEGER NULL, order_number INTEGER NULL, is_timer_session_on_going INTEGER NOT NULL DEFAULT 0, is_audio_chat INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(session_uuid))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS mindfulness (readAt TEXT NOT NULL PRIMARY KEY, title TEXT, totalTime REAL NOT NULL, notes TEXT, source TEXT, sessionId TEXT, utcOffset TEXT)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `move_favorite` (`sessionKey` TEXT NOT NULL, `sessionName` TEXT, `sessionType` TEXT NOT NULL, `sessionFocus` TEXT NOT NULL, `estimatedDuration` INTEGER, PRIMARY KEY(`sessionKey`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS move_session_history (sessionUuid TEXT NOT NULL, prescriptionUuid TEXT, protocolWeek INTEGER, sessionNumber INTEGER, sessionKey TEXT, sessionType TEXT, sessionFocus TEXT, sessionStartDateTime TEXT, estimatedDuration INTEGER, executionDuration INTEGER, pauseCount INTEGER, leaveSession INTEGER, challenging INTEGER, msat INTEGER, msatReasons TEXT, msatOtherDetails TEXT, PRIMARY KEY(sessionUuid))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS move_workout (id TEXT NOT NULL, type TEXT NOT NULL, name TEXT NOT NULL, internalName TEXT NOT NULL, focus TEXT NOT NULL, intensity TEXT NOT NULL, level TEXT NOT NULL, notes TEXT NOT NULL, duration INTEGER NOT NULL, thumbnailUrl TEXT NOT NULL, backgroundMusicUrl TEXT, videoUrl TEXT NOT NULL, equipments TEXT NOT NULL, PRIMARY KEY (id))")
        // exerciseOrder is part of the key, so the same exercise can appear twice in one workout
        // at different positions. cue2Time takes -1 when an insert does not set it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS move_workout_exercise (workoutRefId TEXT NOT NULL, exerciseId TEXT NOT NULL, name TEXT NOT NULL, internalName TEXT NOT NULL, exerciseOrder INTEGER NOT NULL, focus TEXT NOT NULL, duration INTEGER NOT NULL, thumbnailUrl TEXT NOT NULL, videoUrl TEXT NOT NULL, restTime INTEGER NOT NULL, audioCue1 TEXT, audioCue2 TEXT, audioExerciseName TEXT, loopCueTimeMillis INTEGER NOT NULL, equipments TEXT NOT NULL, cue2Time INTEGER NOT NULL DEFAULT -1, PRIMARY KEY(workoutRefId, exerciseId, exerciseOrder))")
        // isDemo, isUnplanned and isFavorite default to 0. endedAt and durationInSeconds may be
        // null while startedAt is required.
        connection.execSQL("CREATE TABLE IF NOT EXISTS move_workout_session (id TEXT NOT NULL, week INTEGER NOT NULL, year INTEGER NOT NULL, day INTEGER NOT NULL, patientId INTEGER NOT NULL, prescriptionUuid TEXT NOT NULL, internalName TEXT NOT NULL, calories INTEGER, completed INTEGER NOT NULL, durationInSeconds INTEGER, startedAt INTEGER NOT NULL, endedAt INTEGER, isDemo INTEGER DEFAULT 0 NOT NULL, isUnplanned INTEGER DEFAULT 0 NOT NULL, startedBy TEXT, source TEXT, exerciseCount INTEGER, session_type TEXT NULL, protocol_item_id TEXT NULL, edit_reason TEXT, isFavorite INTEGER DEFAULT 0 NOT NULL, activityType TEXT NULL, activity_name TEXT NULL, PRIMARY KEY(id))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS move_workout_session_exercise (`workoutSessionId` TEXT NOT NULL, `exerciseId` TEXT NOT NULL, `exerciseOrder` INTEGER NOT NULL, `startAt` INTEGER NOT NULL, `endedAt` INTEGER, `duration` INTEGER NOT NULL, `skipped` INTEGER NOT NULL, `submitted` INTEGER, PRIMARY KEY(`workoutSessionId`, `exerciseId`, `exerciseOrder`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `move_workout_session_exercise_star` (`workoutSessionId` TEXT NOT NULL, `exerciseId` TEXT NOT NULL, `exerciseOrder` INTEGER NOT NULL, `maxStars` INTEGER NOT NULL, `achievedStars` INTEGER NOT NULL, PRIMARY KEY(`workoutSessionId`, `exerciseId`, `exerciseOrder`))")
        // from is an SQL keyword, so the column name has to be quoted to be used as an identifier.
        connection.execSQL("CREATE TABLE IF NOT EXISTS move_workout_session_from (id TEXT NOT NULL, `from` TEXT, PRIMARY KEY(id))")
        // Keyed on session and time, so one session holds one heart-rate value per readAt.
        connection.execSQL("CREATE TABLE IF NOT EXISTS move_workout_session_heart_rate (sessionId TEXT NOT NULL, heartRate INTEGER NOT NULL, readAt INTEGER NOT NULL, PRIMARY KEY(sessionId, readAt))")
        // Holds one star summary per session; exercise-level stars live in
        // move_workout_session_exercise_star under the three-part key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `move_workout_session_star` (`sessionId` TEXT NOT NULL, `max` INTEGER NOT NULL, `bonus` INTEGER, `perSegment` INTEGER NOT NULL, `perExercise` INTEGER NOT NULL, `segments` INTEGER NOT NULL, `achievedStars` INTEGER NOT NULL, PRIMARY KEY(`sessionId`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS move_workout_session_stats (id TEXT NOT NULL, pauseCounter INTEGER NOT NULL, manualFinish INTEGER, PRIMARY KEY(id))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS move_workout_star_system (`workoutRefId` TEXT NOT NULL, `max` INTEGER NOT NULL, `bonus` INTEGER, `perExercise` INTEGER NOT NULL, `perSegment` INTEGER NOT NULL, `segments` INTEGER NOT NULL, PRIMARY KEY(`workoutRefId`))")
        // Parent of platform_wizard_page and platform_wizard_welcome; deleting a wizard cascades
        // to both.
        connection.execSQL("CREATE TABLE IF NOT EXISTS platform_wizard (platform_wizard_id TEXT NOT NULL, is_to_show INTEGER NOT NULL, hide_header INTEGER DEFAULT 0 NOT NULL, PRIMARY KEY(platform_wizard_id))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS platform_wizard_page (id TEXT NOT NULL, platform_wizard_id TEXT NOT NULL, title TEXT NOT NULL, description TEXT NOT NULL, image TEXT NOT NULL, type TEXT NOT NULL, items_title TEXT NOT NULL, items TEXT NULL, PRIMARY KEY(id), FOREIGN KEY(platform_wizard_id) REFERENCES platform_wizard(platform_wizard_id) ON UPDATE NO ACTION ON DELETE CASCADE)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS platform_wizard_welcome (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, platform_wizard_id TEXT NOT NULL, title TEXT NOT NULL, description TEXT NOT NULL, image TEXT NOT NULL, FOREIGN KEY(platform_wizard_id) REFERENCES platform_wizard(platform_wizard_id) ON UPDATE NO ACTION ON DELETE CASCADE)")
        // The key is prescriptionUuid, week, dayScheduler, weekDay and internalName. year is not
        // in it, so two rows that differ only in year conflict.
        connection.execSQL("CREATE TABLE IF NOT EXISTS prescription_activity_goal (prescriptionUuid TEXT NOT NULL, year INTEGER NOT NULL, week INTEGER NOT NULL, dayScheduler INTEGER NOT NULL, weekDay TEXT NOT NULL, internalName TEXT NOT NULL, completed INTEGER NOT NULL, sessionId TEXT, PRIMARY KEY(prescriptionUuid, week, dayScheduler, weekDay, internalName))")
        // Unlike the activity goal, year is in this key, so week 1 of two different years are
        // separate rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS prescription_step_goal (prescriptionUuid TEXT NOT NULL, week INTEGER NOT NULL, year INTEGER NOT NULL, stepGoal INTEGER NOT NULL, PRIMARY KEY(prescriptionUuid, year, week))")
        // email is the key that insurance.profileId refers to.
        connection.execSQL("CREATE TABLE IF NOT EXISTS profile (firstName TEXT NULL, lastName TEXT NULL, signupDate TEXT NULL, picture TEXT NULL, email TEXT PRIMARY KEY NOT NULL, countryCode TEXT NULL, phoneNumber TEXT NULL, address TEXT NULL, addressTwo TEXT NULL, city TEXT NULL, state TEXT NULL, zipcode TEXT NULL, height TEXT NULL, weight TEXT NULL, countries TEXT NULL, preferredName TEXT NULL, pronoun TEXT NULL, race TEXT NULL, education_level TEXT NULL, employment_status TEXT NULL, current_job TEXT NULL, pronoun_options TEXT DEFAULT '' NOT NULL, race_options TEXT DEFAULT '' NOT NULL, education_level_options TEXT DEFAULT '' NOT NULL, employment_status_options TEXT DEFAULT '' NOT NULL)")
        // A row inserted without sync_status starts as 'PENDING_UPLOAD'.
        connection.execSQL("CREATE TABLE IF NOT EXISTS raw_motion_data (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, program_id INTEGER NOT NULL, session_group_id TEXT NOT NULL, exercise_id INTEGER NOT NULL, files_path TEXT NOT NULL, sync_status TEXT NOT NULL DEFAULT 'PENDING_UPLOAD')")
        connection.execSQL("CREATE TABLE IF NOT EXISTS referral_action (id INTEGER NOT NULL, label TEXT NOT NULL, how_to TEXT NOT NULL, PRIMARY KEY (id))")
        // The foreign key spans two columns: a note's (languageId, unitId) pair must exist in
        // release_notes_language, and deleting that language row removes the note.
        connection.execSQL("CREATE TABLE IF NOT EXISTS release_notes (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, title TEXT NULL, description TEXT NULL, image TEXT NULL, languageId INTEGER NOT NULL, unitId INTEGER NOT NULL, FOREIGN KEY(languageId,unitId) REFERENCES release_notes_language (languageId,unitId) ON UPDATE NO ACTION ON DELETE CASCADE)")
        // Deleting a release_notes_unit row removes its languages, and through them their notes.
        connection.execSQL("CREATE TABLE IF NOT EXISTS release_notes_language (languageId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, language TEXT NOT NULL, unitId INTEGER NOT NULL, FOREIGN KEY (unitId) REFERENCES release_notes_unit (unitId) ON UPDATE NO ACTION ON DELETE CASCADE)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS release_notes_unit (unitId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, unit TEXT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS resting_heart_rate (readAt TEXT NOT NULL PRIMARY KEY, value INTEGER NOT NULL, source TEXT, sessionId TEXT, utcOffset TEXT)")
        // totalStars, sessionType, isTrial and isMultiSessionProgram take their defaults when an
        // insert leaves them out.
        connection.execSQL("CREATE TABLE IF NOT EXISTS \"session_configs\" (sessionId INTEGER NOT NULL, programCode INTEGER NOT NULL, prescriptionId TEXT NOT NULL, sessionCode INTEGER NOT NULL, sessionOrder INTEGER NOT NULL, calibrationMinContraction INTEGER NULL, strengthMaxLevel INTEGER NULL, strengthIntervalGrams INTEGER NULL, goal TEXT NOT NULL, level INTEGER NOT NULL, sessionDurationInSeconds INTEGER NOT NULL, isFirstTime INTEGER NOT NULL, newLevelMessageTitle TEXT NULL, newLevelMessageBody TEXT NULL, totalStars INTEGER DEFAULT 0 NOT NULL, sessionType TEXT DEFAULT '' NOT NULL, name TEXT NULL, description TEXT NULL, assetUrl TEXT NULL, sessionKey TEXT NULL, orientation TEXT NULL, isTrial INTEGER DEFAULT 0 NOT NULL, imageUrl TEXT NULL, isMultiSessionProgram INTEGER DEFAULT 0 NOT NULL, PRIMARY KEY(sessionId))")
        // id is a rowid alias without AUTOINCREMENT, so SQLite may reuse the id of a deleted
        // highest row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS session_exercises_results (id INTEGER PRIMARY KEY NOT NULL, code TEXT NOT NULL, type TEXT NOT NULL, outcome TEXT NOT NULL, totalTargets INTEGER, targetsAchieved INTEGER, outcomePercentage INTEGER, maxStrength INTEGER, maxLevel INTEGER, skipReason TEXT, rawBeginDate TEXT NOT NULL, rawEndDate TEXT NOT NULL, exerciseOrder INTEGER DEFAULT 0 NOT NULL, exerciseUiType TEXT NULL, lokiMessagePlayed INTEGER DEFAULT 0 NOT NULL, levelCode TEXT DEFAULT '' NOT NULL, starsAchieved INTEGER NULL, maxStars INTEGER NULL, isLastExercise INTEGER DEFAULT 0 NOT NULL, exerciseName TEXT DEFAULT '' NOT NULL, bestResult INTEGER, wasRestarted INTEGER DEFAULT 0 NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS session_reminder_scheduler (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, days TEXT NOT NULL, hour INTEGER NOT NULL, min INTEGER NOT NULL, notify_time INTEGER NOT NULL, calendar_event_id TEXT, is_repeatable INTEGER NOT NULL, created_at INTEGER NOT NULL)")
        // signup_eligibility is the parent of this table and of the legal agreement, legal link,
        // payer, relationship option and state tables. Deleting one clientId clears that client's
        // rows in all of them.
        connection.execSQL("CREATE TABLE IF NOT EXISTS signup_coverage_type (key TEXT NOT NULL, clientId TEXT NOT NULL, text TEXT NOT NULL, translatedText TEXT NOT NULL, PRIMARY KEY(key), FOREIGN KEY(clientId) REFERENCES signup_eligibility(clientId) ON UPDATE NO ACTION ON DELETE CASCADE)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS signup_eligibility (clientId TEXT NOT NULL, clientLogo TEXT NOT NULL, clientName TEXT NOT NULL, allowMinorEnrollments INTEGER NOT NULL, requiresMemberIdField INTEGER NOT NULL, showCoverageTypeField INTEGER NOT NULL, showMemberIdField INTEGER NOT NULL, showRelationshipField INTEGER NOT NULL, showSubscriberFields INTEGER NOT NULL, PRIMARY KEY(clientId))")
        // signup_form has no foreign key, so deleting an eligibility row leaves the form for that
        // clientId in place.
        connection.execSQL("CREATE TABLE IF NOT EXISTS signup_form (clientId TEXT NOT NULL, firstName TEXT NOT NULL, lastName TEXT NOT NULL, email TEXT NOT NULL, dateOfBirth TEXT NOT NULL, stateKey TEXT NOT NULL, zipCode TEXT NULL, legalDocumentsData TEXT NOT NULL, payerKey TEXT DEFAULT '' NOT NULL, payerName TEXT DEFAULT '' NOT NULL, memberId TEXT DEFAULT '' NOT NULL, guardianFirstName TEXT DEFAULT '' NOT NULL, guardianLastName TEXT DEFAULT '' NOT NULL, guardianEmail TEXT DEFAULT '' NOT NULL, coverageTypeKey TEXT DEFAULT '' NOT NULL, dependantFirstName TEXT DEFAULT '' NOT NULL, dependantLastName TEXT DEFAULT '' NOT NULL, dependantBirthDate TEXT DEFAULT '' NOT NULL, dependantRelationshipKey TEXT DEFAULT '' NOT NULL, PRIMARY KEY(clientId))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS signup_legal_agreement (key TEXT NOT NULL, client_id TEXT NOT NULL, value TEXT NOT NULL, PRIMARY KEY(key), FOREIGN KEY(client_id) REFERENCES signup_eligibility(clientId) ON UPDATE NO ACTION ON DELETE CASCADE)")
        // source defaults to ''. Deleting a legal link cascades on to the signup_link rows that
        // name its key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS signup_legal_link (key TEXT NOT NULL, client_id TEXT NOT NULL, requiredIfVisible INTEGER NOT NULL, textTranslated TEXT NOT NULL, source TEXT NOT NULL DEFAULT '', PRIMARY KEY(key), FOREIGN KEY(client_id) REFERENCES signup_eligibility(clientId) ON UPDATE NO ACTION ON DELETE CASCADE)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS signup_link (linkKey TEXT NOT NULL, legalLinkKey TEXT NOT NULL, placeholder TEXT NOT NULL, text TEXT NOT NULL, value TEXT NOT NULL, PRIMARY KEY(linkKey), FOREIGN KEY(legalLinkKey) REFERENCES signup_legal_link(key) ON UPDATE NO ACTION ON DELETE CASCADE)")
        // key is not unique here; the autoincrement id tells payers apart, so one client can hold
        // repeated keys.
        connection.execSQL("CREATE TABLE IF NOT EXISTS signup_payer (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, clientId TEXT NOT NULL, key TEXT NOT NULL, name TEXT NOT NULL, FOREIGN KEY(clientId) REFERENCES signup_eligibility(clientId) ON UPDATE NO ACTION ON DELETE CASCADE)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS signup_registration_configs (id TEXT NOT NULL, countries TEXT NULL, PRIMARY KEY(id))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS signup_relationship_option (key TEXT NOT NULL, clientId TEXT NOT NULL, text TEXT NOT NULL, translatedText TEXT NOT NULL, PRIMARY KEY(key), FOREIGN KEY(clientId) REFERENCES signup_eligibility(clientId) ON UPDATE NO ACTION ON DELETE CASCADE)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS signup_state (code TEXT NOT NULL, clientId TEXT NOT NULL, hieSkipEnabled INTEGER NOT NULL, name TEXT NOT NULL, wheelEnabled INTEGER NOT NULL, PRIMARY KEY(code), FOREIGN KEY(clientId) REFERENCES signup_eligibility(clientId) ON UPDATE NO ACTION ON DELETE CASCADE)")
        // sleep_detail has no foreign key to sleep_session, even though both are keyed on
        // (startAt, endAt).
        connection.execSQL("CREATE TABLE IF NOT EXISTS sleep_detail (startAt TEXT NOT NULL, endAt TEXT NOT NULL, sleepType INTEGER NOT NULL, utcOffset TEXT, PRIMARY KEY (startAt, endAt))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS sleep_session (startAt TEXT NOT NULL, endAt TEXT NOT NULL, source TEXT, utcOffset TEXT, PRIMARY KEY (startAt, endAt))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS steps (startAt TEXT NOT NULL, endAt TEXT NOT NULL, steps INTEGER NOT NULL, source TEXT, utcOffset TEXT, PRIMARY KEY (startAt, endAt))")
        // step is the key, so each step name holds one title, description and optional asset.
        connection.execSQL("CREATE TABLE IF NOT EXISTS walkthrough_steps (step TEXT NOT NULL, title TEXT NOT NULL, description TEXT NOT NULL, asset_type TEXT NULL, asset_url TEXT NULL, PRIMARY KEY(step))")
        // Indexes the child column of go_session_exercise's foreign key, so cascaded deletes and
        // lookups by session do not scan the whole table. The indexes below do the same for the
        // other child columns.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_go_session_exercise_session_id` ON go_session_exercise (session_id)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_insurance_payer_insuranceId` ON insurance_payer (insuranceId)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_insurance_profileId` ON insurance (profileId)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_platform_wizard_page_platform_wizard_id` ON platform_wizard_page (platform_wizard_id)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_platform_wizard_welcome_platform_wizard_id` ON platform_wizard_welcome (platform_wizard_id)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_release_notes_languageId_unitId` ON release_notes (languageId,unitId)")
        // Unique, so a unit cannot hold the same languageId twice. This also backs the
        // (languageId, unitId) pair that release_notes refers to.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_release_notes_language_unitId_languageId` ON release_notes_language (unitId, languageId)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_signup_coverage_type_clientId` ON signup_coverage_type (clientId)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_signup_legal_agreement_clientId` ON signup_legal_agreement (client_id)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_signup_legal_link_client_id` ON signup_legal_link (client_id)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_signup_link_legalLinkKey` ON signup_link (legalLinkKey)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_signup_payer_clientId` ON signup_payer (clientId)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_signup_relationship_option_clientId` ON signup_relationship_option (clientId)")
        // Last of the index statements; each one uses IF NOT EXISTS, so repeating createTables
        // does not fail on them.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_signup_state_clientId` ON signup_state (clientId)")
    }
}
