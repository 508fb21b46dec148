/*
 * Upgrades the app's SQLite schema one version at a time, from version 1 up to 42, with one Room
 * Migration per step held as a property of a single object. Room picks and chains these by their
 * start and end versions, so a database at version 30 runs 30 to 31, then 31 to 32, and so on up
 * to 41 to 42. Each step assumes the schema left by the step before it. Inside a step, statements
 * either go straight to execSQL or are handed in batches to ProviderBridge.executeAll (with an
 * extra "db" argument) or ChannelModuleHelper.executeAll, and the SQL is laid out so later
 * statements build on tables made earlier in the same step. Changes that SQLite's ALTER TABLE
 * cannot express use a copy-table sequence: create a _new table, copy rows with INSERT ... SELECT,
 * drop the old table, then rename the new one.
 */
package app.database.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.episodes.ChannelModuleHelper
import app.support2.ProviderBridge
import eD.CleanupSql
import eD.DefaultSql
import eD.DefaultValues

/**
 * Nothing in this object registers the migrations, so every step has to be passed to Room's
 * database builder. A gap in the chain leaves Room with no path to the target version, and then
 * the open either fails or falls back to whatever the builder configures.
 */
object Migrations {
  /**
   * Adds a level column to exercise configs and creates the reminder table. SQLite only accepts
   * ADD COLUMN with NOT NULL when a non-null DEFAULT is given, and existing rows take that
   * default.
   */
  val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
      database.execSQL("ALTER TABLE exercise_configs ADD COLUMN levelCode TEXT DEFAULT 0 NOT NULL")
      // In session_reminder_scheduler only calendar_event_id may be null. AUTOINCREMENT keeps
      // SQLite from reusing the id of a deleted reminder.
      database.execSQL("CREATE TABLE IF NOT EXISTS session_reminder_scheduler (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, days TEXT NOT NULL, hour INTEGER NOT " +
          "NULL, min INTEGER NOT NULL, notify_time INTEGER NOT NULL, calendar_event_id TEXT, is_repeatable INTEGER NOT NULL, created_at INTEGER NOT NULL)")
    }
  }

  /**
   * Creates achieved_badges keyed by nameKey, so a second row with the same nameKey conflicts
   * instead of adding a duplicate badge.
   */
  val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
      database.execSQL("CREATE TABLE IF NOT EXISTS achieved_badges (nameKey TEXT PRIMARY KEY NOT NULL, imageKey TEXT NOT NULL, isToShow INTEGER NOT NULL)")
    }
  }

  val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(database: SupportSQLiteDatabase) {
      // A LIKE pattern with no % or _ matches the whole value, but SQLite's LIKE ignores ASCII
      // case, so a stored value that differs from the pattern only in letter case is rewritten as
      // well.
      database.execSQL("UPDATE achieved_badges SET imageKey = 'REMINDERS_SCHEDULED' WHERE imageKey LIKE 'bdg_reminder_active'")
    }
  }

  val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(database: SupportSQLiteDatabase) {
      // Existing session_configs rows all receive DefaultValues.SESSION_UUID. The constant is
      // spliced between single quotes, so it must contain no quote character for the statement to
      // parse.
      database.execSQL("ALTER TABLE session_configs ADD COLUMN sessionUuid TEXT DEFAULT '" + DefaultValues.SESSION_UUID + "' NOT NULL")
    }
  }

  val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(database: SupportSQLiteDatabase) {
      // The three new session_configs columns carry defaults so that rows already present satisfy
      // NOT NULL. They are batched through ProviderBridge, while go_session is created directly
      // below with an INTEGER idKey.
      ProviderBridge.executeAll(database, "db",
          "ALTER TABLE session_configs ADD COLUMN goal TEXT DEFAULT 0 NOT NULL",
          "ALTER TABLE session_configs ADD COLUMN level INTEGER DEFAULT 0 NOT NULL",
          "ALTER TABLE session_configs ADD COLUMN sessionDurationInSeconds INTEGER DEFAULT 0 NOT NULL")

      database.execSQL("CREATE TABLE IF NOT EXISTS go_session (idKey INTEGER PRIMARY KEY NOT NULL, equipmentsKey TEXT NOT NULL)")
    }
  }

  val MIGRATION_6_7 = object : Migration(6, 7) {
    override fun migrate(database: SupportSQLiteDatabase) {
      database.execSQL("CREATE TABLE IF NOT EXISTS go_session (idKey TEXT PRIMARY KEY NOT NULL, equipmentsKey TEXT NOT NULL)")
    }
  }

  /**
   * Replaces go_session with a table whose columns are id and equipments instead of idKey and
   * equipmentsKey. No INSERT runs between the create and the drop, so rows in the old go_session
   * are not carried over. The rename has to come after the drop because the name is still taken
   * until then.
   */
  val MIGRATION_7_8 = object : Migration(7, 8) {
    override fun migrate(database: SupportSQLiteDatabase) {
      ProviderBridge.executeAll(database, "db",
          "CREATE TABLE IF NOT EXISTS go_session_new (id INTEGER PRIMARY KEY NOT NULL, equipments TEXT NOT NULL)",
          "DROP TABLE go_session",
          "ALTER TABLE go_session_new RENAME TO go_session")

      // This runs after the rebuilt go_session exists, because its foreign key names
      // go_session(id). With ON DELETE CASCADE, deleting a session removes its exercise rows when
      // foreign keys are enforced. Only video_duration and audio_duration may be null.
      database.execSQL(
          "CREATE TABLE IF NOT EXISTS go_session_exercise (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
              "exercise_id INTEGER NOT NULL, session_id INTEGER NOT NULL, exercise_code INTEGER NOT NULL, " +
              "session_exercise_id INTEGER NOT NULL, series INTEGER NOT NULL, reps INTEGER NOT NULL, " +
              "repeats_increment INTEGER NOT NULL, prescribed_series INTEGER NOT NULL, name TEXT NOT NULL, " +
              "equipment TEXT NOT NULL, video_url TEXT NOT NULL, video_duration INTEGER NULL, audio_url TEXT NOT NULL, " +
              "audio_duration INTEGER NULL, exercise_order INTEGER NOT NULL, sequence TEXT NOT NULL, " +
              "FOREIGN KEY(session_id) REFERENCES go_session(id) ON UPDATE NO ACTION ON DELETE CASCADE)"
      )

      // The index name follows Room's index_<table>_<column> pattern, which Room compares during
      // schema validation. Without IF NOT EXISTS, the statement fails if the index is already
      // there.
      database.execSQL("CREATE INDEX `index_go_session_exercise_session_id` ON go_session_exercise (session_id)")
    }
  }

  val MIGRATION_8_9 = object : Migration(8, 9) {
    override fun migrate(database: SupportSQLiteDatabase) {
      // groupKey is nullable with no default, so every existing go_session row gets NULL.
      database.execSQL("ALTER TABLE go_session ADD COLUMN groupKey TEXT")
    }
  }

  val MIGRATION_9_10 = object : Migration(9, 10) {
    override fun migrate(database: SupportSQLiteDatabase) {
      // Creates health-data tables keyed by text timestamps. steps and activity use the (startAt,
      // endAt) pair as the key, so two rows for the same interval conflict; heart_rate allows one
      // reading per readAt.
      ProviderBridge.executeAll(database, "db",
          "CREATE TABLE IF NOT EXISTS steps (startAt TEXT NOT NULL, endAt TEXT NOT NULL, steps INTEGER NOT NULL, PRIMARY KEY (startAt, endAt))",
          "CREATE TABLE IF NOT EXISTS heart_rate (readAt TEXT PRIMARY KEY NOT NULL, read INTEGER NOT NULL, source INTEGER NOT NULL )",
          "CREATE TABLE IF NOT EXISTS activity (startAt TEXT NOT NULL, endAt TEXT NOT NULL, type TEXT NOT NULL, PRIMARY KEY (startAt, endAt))")

      // Sleep details carry a sleepType code per interval, while sleep_session below only records
      // the intervals. Both use (startAt, endAt) as the key.
      database.execSQL("CREATE TABLE IF NOT EXISTS sleep_detail (startAt TEXT NOT NULL, endAt TEXT NOT NULL, sleepType INTEGER NOT NULL, PRIMARY KEY (startAt, endAt))")
      database.execSQL("CREATE TABLE IF NOT EXISTS sleep_session (startAt TEXT NOT NULL, endAt TEXT NOT NULL, PRIMARY KEY (startAt, endAt))")
    }
  }

  val MIGRATION_10_11 = object : Migration(10, 11) {
    override fun migrate(database: SupportSQLiteDatabase) {
      // Creates the workout catalogue and session tables. move_workout_exercise's key includes
      // exerciseOrder, so the same exerciseId can appear at several positions in one workout.
      // backgroundMusicUrl and the audio cue columns are the only nullable catalogue fields.
      ProviderBridge.executeAll(database, "db",
          "CREATE TABLE IF NOT EXISTS move_workout (id TEXT NOT NULL, type TEXT NOT NULL, name TEXT NOT NULL, internalName TEXT NOT NULL, " +
              "focus TEXT NOT NULL, intensity TEXT NOT NULL, level TEXT NOT NULL, notes TEXT NOT NULL, duration INTEGER NOT NULL, thumbnailUrl TEXT NOT NULL, " +
              "backgroundMusicUrl TEXT, videoUrl TEXT NOT NULL, equipments TEXT NOT NULL, PRIMARY KEY (id))",
          "CREATE TABLE IF NOT EXISTS move_workout_exercise (workoutRefId TEXT NOT NULL, exerciseId TEXT NOT NULL, name TEXT NOT NULL, internalName TEXT NOT NULL, " +
              "exerciseOrder INTEGER NOT NULL, focus TEXT NOT NULL, duration INTEGER NOT NULL, thumbnailUrl TEXT NOT NULL, videoUrl TEXT NOT NULL, restTime INTEGER NOT NULL, " +
              "audioCue1 TEXT, audioCue2 TEXT, audioExerciseName TEXT, loopCueTimeMillis INTEGER NOT NULL, equipments TEXT NOT NULL, " +
              "PRIMARY KEY(workoutRefId, exerciseId, exerciseOrder))",
          "CREATE TABLE IF NOT EXISTS move_workout_session (id TEXT NOT NULL, week INTEGER NOT NULL, year INTEGER NOT NULL, day INTEGER NOT NULL, " +
              "patientId INTEGER NOT NULL, prescriptionUuid TEXT NOT NULL, internalName TEXT NOT NULL, calories INTEGER, completed INTEGER NOT NULL, " +
              "durationInSeconds INTEGER, startedAt INTEGER NOT NULL, endedAt INTEGER, " +
              "PRIMARY KEY(id))")
      // Stores per-session heart-rate samples. The key (sessionId, readAt) allows one sample per
      // session per timestamp.
      database.execSQL("CREATE TABLE IF NOT EXISTS move_workout_session_heart_rate (sessionId TEXT NOT NULL, heartRate INTEGER NOT NULL, readAt INTEGER NOT NULL, PRIMARY KEY(sessionId, readAt))")
      // Weekly activity goals are keyed by prescription, week, day, weekday and internalName
      // together. completed is stored as an INTEGER flag.
      database.execSQL("CREATE TABLE IF NOT EXISTS prescription_activity_goal (prescriptionUuid TEXT NOT NULL, year INTEGER NOT NULL, week INTEGER NOT NULL, " +
          "dayScheduler INTEGER NOT NULL, weekDay TEXT NOT NULL, internalName TEXT NOT NULL, completed INTEGER NOT NULL, " +
          "PRIMARY KEY(prescriptionUuid, week, dayScheduler, weekDay, internalName))")
      // Allows at most one step goal per prescription per (year, week).
      database.execSQL("CREATE TABLE IF NOT EXISTS prescription_step_goal (prescriptionUuid TEXT NOT NULL, week INTEGER NOT NULL, year INTEGER NOT NULL, " +
          "stepGoal INTEGER NOT NULL, PRIMARY KEY(prescriptionUuid, year, week))")
    }
  }

  val MIGRATION_11_12 = object : Migration(11, 12) {
    override fun migrate(database: SupportSQLiteDatabase) {
      // The embedded newline is plain whitespace to SQLite. The new sessionId column is nullable,
      // so existing goals get NULL.
      database.execSQL("ALTER TABLE prescription_activity_goal \nADD COLUMN sessionId TEXT")
    }
  }

  val MIGRATION_12_13 = object : Migration(12, 13) {
    override fun migrate(database: SupportSQLiteDatabase) {
      // signup_eligibility is created first because the later signup tables point their foreign
      // keys at clientId. signup_legal_link must exist before signup_link, which references its
      // key.
      ProviderBridge.executeAll(database, "db",
          "CREATE TABLE IF NOT EXISTS signup_eligibility (clientId TEXT NOT NULL, clientLogo TEXT NOT NULL, clientName TEXT NOT NULL, allowMinorEnrollments INTEGER NOT NULL, requiresMemberIdField INTEGER NOT NULL, showCoverageTypeField INTEGER NOT NULL, showMemberIdField INTEGER NOT NULL, showRelationshipField INTEGER NOT NULL, showSubscriberFields INTEGER NOT NULL, PRIMARY KEY(clientId))",
          "CREATE TABLE IF NOT EXISTS signup_legal_link (key TEXT NOT NULL, client_id TEXT NOT NULL, requiredIfVisible INTEGER NOT NULL, textTranslated TEXT NOT NULL, PRIMARY KEY(key), FOREIGN KEY(client_id) REFERENCES signup_eligibility(clientId) ON UPDATE NO ACTION ON DELETE CASCADE)",
          "CREATE INDEX `index_signup_legal_link_client_id` ON signup_legal_link (client_id)"
      )

      // The link and agreement tables cascade their deletes from their parents. Deleting an
      // eligibility row removes its agreements, and deleting a legal link removes its links.
      ChannelModuleHelper.executeAll(database,
          "CREATE TABLE IF NOT EXISTS signup_link (linkKey TEXT NOT NULL, legalLinkKey TEXT NOT NULL, placeholder TEXT NOT NULL, text TEXT NOT NULL, value TEXT NOT NULL, PRIMARY KEY(linkKey), FOREIGN KEY(legalLinkKey) REFERENCES signup_legal_link(key) ON UPDATE NO ACTION ON DELETE CASCADE)",
          "CREATE INDEX `index_signup_link_legalLinkKey` ON signup_link (legalLinkKey)",
          "CREATE TABLE IF NOT EXISTS signup_legal_agreement (key TEXT NOT NULL, client_id TEXT NOT NULL, value TEXT NOT NULL, PRIMARY KEY(key), FOREIGN KEY(client_id) REFERENCES signup_eligibility(clientId) ON UPDATE NO ACTION ON DELETE CASCADE)",
          "CREATE INDEX `index_signup_legal_agreement_clientId` ON signup_legal_agreement (client_id)"
      )

      // Payers get an AUTOINCREMENT surrogate id, so several payers can share a key. States are
      // keyed by code alone.
      ChannelModuleHelper.executeAll(database,
          "CREATE TABLE IF NOT EXISTS signup_payer (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, clientId TEXT NOT NULL, key TEXT NOT NULL, name TEXT NOT NULL, FOREIGN KEY(clientId) REFERENCES signup_eligibility(clientId) ON UPDATE NO ACTION ON DELETE CASCADE)",
          "CREATE INDEX `index_signup_payer_clientId` ON signup_payer (clientId)",
          "CREATE TABLE IF NOT EXISTS signup_state (code TEXT NOT NULL, clientId TEXT NOT NULL, hieSkipEnabled INTEGER NOT NULL, name TEXT NOT NULL, wheelEnabled INTEGER NOT NULL, PRIMARY KEY(code), FOREIGN KEY(clientId) REFERENCES signup_eligibility(clientId) ON UPDATE NO ACTION ON DELETE CASCADE)",
          "CREATE INDEX `index_signup_state_clientId` ON signup_state (clientId)"
      )

      // Relationship options and coverage types have the same shape: a key, the owning clientId,
      // raw text and translatedText. Each hangs off signup_eligibility with a cascading delete.
      ChannelModuleHelper.executeAll(database,
          "CREATE TABLE IF NOT EXISTS signup_relationship_option (key TEXT NOT NULL, clientId TEXT NOT NULL, text TEXT NOT NULL, translatedText TEXT NOT NULL, PRIMARY KEY(key), FOREIGN KEY(clientId) REFERENCES signup_eligibility(clientId) ON UPDATE NO ACTION ON DELETE CASCADE)",
          "CREATE INDEX `index_signup_relationship_option_clientId` ON signup_relationship_option (clientId)",
          "CREATE TABLE IF NOT EXISTS signup_coverage_type (key TEXT NOT NULL, clientId TEXT NOT NULL, text TEXT NOT NULL, translatedText TEXT NOT NULL, PRIMARY KEY(key), FOREIGN KEY(clientId) REFERENCES signup_eligibility(clientId) ON UPDATE NO ACTION ON DELETE CASCADE)",
          "CREATE INDEX `index_signup_coverage_type_clientId` ON signup_coverage_type (clientId)"
      )

      // Holds one signup draft per clientId. Only zipCode may be null; the optional payer,
      // guardian and dependant fields default to '' so they can stay NOT NULL.
      database.execSQL("CREATE TABLE IF NOT EXISTS signup_form (clientId TEXT NOT NULL, firstName TEXT NOT NULL, lastName TEXT NOT NULL, email TEXT NOT NULL, dateOfBirth TEXT NOT NULL, " +
          "stateKey TEXT NOT NULL, zipCode TEXT NULL, legalDocumentsData TEXT NOT NULL, payerKey TEXT DEFAULT '' NOT NULL, payerName TEXT DEFAULT '' NOT NULL, memberId TEXT DEFAULT '' NOT NULL, " +
          "guardianFirstName TEXT DEFAULT '' NOT NULL, guardianLastName TEXT DEFAULT '' NOT NULL, guardianEmail TEXT DEFAULT '' NOT NULL, coverageTypeKey TEXT DEFAULT '' NOT NULL, " +
          "dependantFirstName TEXT DEFAULT '' NOT NULL, dependantLastName TEXT DEFAULT '' NOT NULL, dependantBirthDate TEXT DEFAULT '' NOT NULL, dependantRelationshipKey TEXT DEFAULT '' NOT NULL, PRIMARY KEY(clientId))")

      // Registration configs are keyed by id, and countries may be null.
      database.execSQL("CREATE TABLE IF NOT EXISTS signup_registration_configs (id TEXT NOT NULL, countries TEXT NULL, PRIMARY KEY(id))")
    }
  }

  val MIGRATION_13_14 = object : Migration(13, 14) {
    override fun migrate(database: SupportSQLiteDatabase) {
      // platform_wizard is created before its welcome rows because of the foreign key. Welcome
      // rows use an AUTOINCREMENT id, so one wizard can have many.
      ProviderBridge.executeAll(database, "db",
          "CREATE TABLE IF NOT EXISTS platform_wizard (platform_wizard_id TEXT NOT NULL, is_to_show INTEGER NOT NULL, PRIMARY KEY(platform_wizard_id))",
          "CREATE TABLE IF NOT EXISTS platform_wizard_welcome (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, platform_wizard_id TEXT NOT NULL, title TEXT NOT NULL, description TEXT NOT NULL, image TEXT NOT NULL, FOREIGN KEY(platform_wizard_id) REFERENCES platform_wizard(platform_wizard_id) ON UPDATE NO ACTION ON DELETE CASCADE)",
          "CREATE INDEX `index_platform_wizard_welcome_platform_wizard_id` ON platform_wizard_welcome (platform_wizard_id)"
      )

      // Pages are keyed by their own text id and cascade-delete with their wizard. items is the
      // only nullable page column.
      database.execSQL("CREATE TABLE IF NOT EXISTS platform_wizard_page (id TEXT NOT NULL, platform_wizard_id TEXT NOT NULL, title TEXT NOT NULL, description TEXT NOT NULL, image TEXT NOT NULL, type TEXT NOT NULL, items_title TEXT NOT NULL, items TEXT NULL, PRIMARY KEY(id), FOREIGN KEY(platform_wizard_id) REFERENCES platform_wizard(platform_wizard_id) ON UPDATE NO ACTION ON DELETE CASCADE)")
      // Like the other indexes here, this has no IF NOT EXISTS and fails if the index is already
      // present.
      database.execSQL("CREATE INDEX `index_platform_wizard_page_platform_wizard_id` ON platform_wizard_page (platform_wizard_id)")
    }
  }

  val MIGRATION_14_15 = object : Migration(14, 15) {
    override fun migrate(database: SupportSQLiteDatabase) {
      // Adds firstTime with a default, then starts rebuilding session_configs. The new definition
      // keeps the same column names, but sessionUuid, goal, level and sessionDurationInSeconds
      // become NOT NULL with no DEFAULT, and sessionId becomes the primary key. The INSERT copies
      // every listed column by name.
      ProviderBridge.executeAll(database, "db",
          "ALTER TABLE exercise_configs ADD COLUMN firstTime INTEGER DEFAULT 0 NOT NULL",
          "CREATE TABLE IF NOT EXISTS session_configs_new (programCode INTEGER NOT NULL, runningProgramId TEXT NOT NULL, sessionUuid TEXT NOT NULL, sessionCode INTEGER NOT NULL, calibrationType TEXT NULL, calibrationMinContraction INTEGER NULL, calibrationMinLengthening INTEGER NULL, strengthMaxLevel INTEGER NULL, strengthIntervalGrams INTEGER NULL, goal TEXT NOT NULL, level INTEGER NOT NULL, sessionDurationInSeconds INTEGER NOT NULL, sessionId INTEGER NOT NULL, PRIMARY KEY(sessionId))",
          "INSERT INTO session_configs_new (programCode, runningProgramId, sessionUuid, sessionCode, calibrationType, calibrationMinContraction, calibrationMinLengthening, strengthMaxLevel, strengthIntervalGrams, goal, level, sessionDurationInSeconds, sessionId) SELECT programCode, runningProgramId, sessionUuid, sessionCode, calibrationType, calibrationMinContraction, calibrationMinLengthening, strengthMaxLevel, strengthIntervalGrams, goal, level, sessionDurationInSeconds, sessionId FROM session_configs"
      )

      // The drop must follow the copy above, or the rows are lost. It must also precede the
      // rename, because session_configs is still taken until then.
      database.execSQL("DROP TABLE session_configs")
      database.execSQL("ALTER TABLE session_configs_new RENAME TO session_configs")
    }
  }

  val MIGRATION_15_16 = object : Migration(15, 16) {
    override fun migrate(database: SupportSQLiteDatabase) {
      database.execSQL("CREATE TABLE IF NOT EXISTS no_pod_session_reasons (key TEXT NOT NULL, copy_key TEXT NOT NULL, PRIMARY KEY(key))")
    }
  }

  val MIGRATION_16_17 = object : Migration(16, 17) {
    override fun migrate(database: SupportSQLiteDatabase) {
      // Rebuilds session_configs without sessionUuid and copies all the other columns across. Here
      // the drop is part of the batch, while the rename follows as a direct call.
      ProviderBridge.executeAll(database, "db",
          "CREATE TABLE IF NOT EXISTS session_configs_new (programCode INTEGER NOT NULL, runningProgramId TEXT NOT NULL, sessionCode INTEGER NOT NULL, calibrationType TEXT NULL, calibrationMinContraction INTEGER NULL, calibrationMinLengthening INTEGER NULL, strengthMaxLevel INTEGER NULL, strengthIntervalGrams INTEGER NULL, goal TEXT NOT NULL, level INTEGER NOT NULL, sessionDurationInSeconds INTEGER NOT NULL, sessionId INTEGER NOT NULL, PRIMARY KEY(sessionId))",
          "INSERT INTO session_configs_new (programCode, runningProgramId, sessionCode, calibrationType, calibrationMinContraction, calibrationMinLengthening, strengthMaxLevel, strengthIntervalGrams, goal, level, sessionDurationInSeconds, sessionId) SELECT programCode, runningProgramId, sessionCode, calibrationType, calibrationMinContraction, calibrationMinLengthening, strengthMaxLevel, strengthIntervalGrams, goal, level, sessionDurationInSeconds, sessionId FROM session_configs",
          "DROP TABLE session_configs")
      database.execSQL("ALTER TABLE session_configs_new RENAME TO session_configs")
      // Adds hide_header with a default of 0, so existing wizards keep showing their header flag
      // as false.
      database.execSQL("ALTER TABLE platform_wizard ADD COLUMN hide_header INTEGER DEFAULT 0 NOT NULL")
    }
  }

  val MIGRATION_17_18 = object : Migration(17, 18) {
    override fun migrate(database: SupportSQLiteDatabase) {
      // Adds two nullable exercise_configs columns and creates the next session_configs shape,
      // which leaves out runningProgramId.
      ProviderBridge.executeAll(database, "db",
          "ALTER TABLE exercise_configs ADD COLUMN exerciseUiType TEXT NULL",
          "ALTER TABLE exercise_configs ADD COLUMN tunnelHeight REAL NULL",
          "CREATE TABLE IF NOT EXISTS session_configs_new (programCode INTEGER NOT NULL, sessionCode INTEGER NOT NULL, calibrationType TEXT NULL, calibrationMinContraction INTEGER NULL, calibrationMinLengthening INTEGER NULL, strengthMaxLevel INTEGER NULL, strengthIntervalGrams INTEGER NULL, goal TEXT NOT NULL, level INTEGER NOT NULL, sessionDurationInSeconds INTEGER NOT NULL, sessionId INTEGER NOT NULL, PRIMARY KEY(sessionId))"
      )

      // Completes the copy-table sequence: copy, drop, rename. Only then is prescriptionId added
      // to the renamed table with an '' default.
      ChannelModuleHelper.executeAll(database,
          "INSERT INTO session_configs_new (programCode, sessionCode, calibrationType, calibrationMinContraction, calibrationMinLengthening, strengthMaxLevel, strengthIntervalGrams, goal, level, sessionDurationInSeconds, sessionId) SELECT programCode, sessionCode, calibrationType, calibrationMinContraction, calibrationMinLengthening, strengthMaxLevel, strengthIntervalGrams, goal, level, sessionDurationInSeconds, sessionId FROM session_configs",
          "DROP TABLE session_configs",
          "ALTER TABLE session_configs_new RENAME TO session_configs",
          "ALTER TABLE session_configs ADD COLUMN prescriptionId TEXT DEFAULT '' NOT NULL"
      )

      // Adds sessionOrder and isFirstTime with defaults, then rebuilds activity with a new NOT
      // NULL name column. name is filled from type, so a row whose type is 'WALK' gets name
      // 'WALK'.
      ChannelModuleHelper.executeAll(database,
          "ALTER TABLE session_configs ADD COLUMN sessionOrder INTEGER DEFAULT 0 NOT NULL",
          "ALTER TABLE session_configs ADD COLUMN isFirstTime INTEGER DEFAULT 0 NOT NULL",
          "CREATE TABLE IF NOT EXISTS activity_new (startAt TEXT NOT NULL, endAt TEXT NOT NULL, type TEXT NOT NULL, name TEXT NOT NULL, PRIMARY KEY(startAt, endAt))",
          "INSERT INTO activity_new (startAt, endAt, type, name) SELECT startAt, endAt, type, type FROM activity"
      )
      // Completes the activity rebuild after the copy in the batch above.
      database.execSQL("DROP TABLE activity")
      database.execSQL("ALTER TABLE activity_new RENAME TO activity")

      // profile is keyed by email, and every other column is nullable.
      database.execSQL("CREATE TABLE IF NOT EXISTS profile (firstName TEXT NULL, lastName TEXT NULL, signupDate TEXT NULL, picture TEXT NULL, email TEXT PRIMARY KEY NOT NULL, countryCode TEXT NULL, phoneNumber TEXT NULL, address TEXT NULL, addressTwo TEXT NULL, city TEXT NULL, state TEXT NULL, zipcode TEXT NULL, height TEXT NULL, weight TEXT NULL, countries TEXT NULL)")
    }
  }

  val MIGRATION_18_19 = object : Migration(18, 19) {
    override fun migrate(database: SupportSQLiteDatabase) {
      // Adds two nullable level-message columns. engagement keeps nullable session counters under
      // an integer engagementId key.
      ProviderBridge.executeAll(database, "db",
          "ALTER TABLE session_configs ADD COLUMN newLevelMessageTitle TEXT",
          "ALTER TABLE session_configs ADD COLUMN newLevelMessageBody TEXT",
          "CREATE TABLE IF NOT EXISTS engagement (totalSessions INTEGER, completedSessions INTEGER, startOfWeek TEXT, " +
              "engagementId INTEGER NOT NULL, PRIMARY KEY(engagementId))")

      // pelvic_floor_instructions is keyed by the hls text, and the title may be null.
      database.execSQL(
          "CREATE TABLE IF NOT EXISTS pelvic_floor_instructions (title TEXT NULL, hls TEXT NOT NULL, " +
              "PRIMARY KEY (hls))"
      )
    }
  }

  val MIGRATION_19_20 = object : Migration(19, 20) {
    override fun migrate(database: SupportSQLiteDatabase) {
      // insurance references profile(email), so deleting a profile cascades to its insurance.
      // insurance_payer in turn cascades from insurance. The table order follows these references.
      ProviderBridge.executeAll(database, "db",
          "CREATE TABLE IF NOT EXISTS insurance (insuranceId TEXT NOT NULL, profileId TEXT NOT NULL, payerKey TEXT NULL, payerName TEXT NULL, insuranceNumber TEXT NULL, " +
              "PRIMARY KEY(insuranceId), FOREIGN KEY(profileId) REFERENCES profile(email) ON UPDATE NO ACTION ON DELETE CASCADE)",
          "CREATE TABLE IF NOT EXISTS insurance_payer (key TEXT NOT NULL, insuranceId TEXT NOT NULL, name TEXT NOT NULL, PRIMARY KEY(key), " +
              "FOREIGN KEY(insuranceId) REFERENCES insurance(insuranceId) ON UPDATE NO ACTION " +
              "ON DELETE CASCADE)",
          "CREATE INDEX `index_insurance_profileId` ON insurance (profileId)")

      // Indexes the foreign-key column of insurance_payer, using Room's index naming pattern.
      database.execSQL("CREATE INDEX `index_insurance_payer_insuranceId` ON insurance_payer (insuranceId)")
    }
  }

  val MIGRATION_20_21 = object : Migration(20, 21) {
    override fun migrate(database: SupportSQLiteDatabase) {
      // bestResult is nullable. exerciseOrder defaults to 0, so every existing result row is given
      // position 0.
      ProviderBridge.executeAll(database, "db",
          "ALTER TABLE exercise_configs ADD COLUMN bestResult INTEGER",
          "ALTER TABLE session_exercises_results ADD COLUMN exerciseOrder INTEGER DEFAULT 0 NOT NULL",
          "ALTER TABLE session_exercises_results ADD COLUMN exerciseUiType TEXT NULL")
    }
  }

  val MIGRATION_21_22 = object : Migration(21, 22) {
    override fun migrate(database: SupportSQLiteDatabase) {

      // lokiMessagePlayed defaults to 0, so existing results read as not played.
      database.execSQL("ALTER TABLE session_exercises_results ADD COLUMN lokiMessagePlayed INTEGER DEFAULT 0 NOT NULL")

      // engagement_badges links to an engagement only through parentEngagementId. No foreign key
      // is declared, so deletes do not cascade.
      database.execSQL(
          "CREATE TABLE IF NOT EXISTS engagement_badges (name TEXT NOT NULL, resources TEXT NOT NULL, description " +
              "TEXT NOT NULL, decoration TEXT NOT NULL, badgeId INTEGER NOT NULL, parentEngagementId INTEGER NOT NULL," +
              " PRIMARY KEY(badgeId))"
      )
    }
  }

  val MIGRATION_22_23 = object : Migration(22, 23) {
    override fun migrate(database: SupportSQLiteDatabase) {
      // Creates the workout id map, with a nullable remoteUuid, and starts adding the nullable
      // voucher fields to engagement_badges.
      ProviderBridge.executeAll(database, "db",
          "CREATE TABLE IF NOT EXISTS move_workout_session_id_map (id TEXT NOT NULL, remoteUuid TEXT, PRIMARY KEY(id))",
          "ALTER TABLE engagement_badges ADD COLUMN rank INTEGER NULL",
          "ALTER TABLE engagement_badges ADD COLUMN voucherAmount REAL NULL")

      // The three direct calls finish the voucher columns. All of them are nullable, so existing
      // badges get NULL.
      database.execSQL("ALTER TABLE engagement_badges ADD COLUMN voucherCurrency TEXT NULL")
      database.execSQL("ALTER TABLE engagement_badges ADD COLUMN voucherPromotionCode TEXT NULL")
      database.execSQL("ALTER TABLE engagement_badges ADD COLUMN voucherStoreUrl TEXT NULL")
    }
  }

  val MIGRATION_23_24 = object : Migration(23, 24) {
    override fun migrate(database: SupportSQLiteDatabase) {
      // This column is added before DefaultSql.VERSION_24_SQL runs, so that statement sees a
      // session_exercises_results table that already has levelCode.
      database.execSQL("ALTER TABLE session_exercises_results ADD COLUMN levelCode TEXT DEFAULT '' NOT NULL")
      database.execSQL(DefaultSql.VERSION_24_SQL)
    }
  }

  val MIGRATION_24_25 = object : Migration(24, 25) {
    override fun migrate(database: SupportSQLiteDatabase) {
      // Adds nullable star-tracking columns to exercise configs and results, and a nullable
      // preferredName to profile.
      ProviderBridge.executeAll(database, "db",
          "ALTER TABLE profile ADD COLUMN preferredName TEXT NULL",
          "ALTER TABLE exercise_configs ADD COLUMN totalStars INTEGER NULL",
          "ALTER TABLE session_exercises_results ADD COLUMN starsAchieved INTEGER NULL")

      // Rebuilds engagement_badges without the resources column and copies the remaining columns
      // by name. The old table is dropped here, but the rename happens in the next batch.
      ChannelModuleHelper.executeAll(database,
          "ALTER TABLE session_exercises_results ADD COLUMN maxStars INTEGER NULL",
          "CREATE TABLE IF NOT EXISTS engagement_badges_new (name TEXT NOT NULL, description TEXT NOT NULL, decoration TEXT NOT NULL, badgeId INTEGER NOT NULL, parentEngagementId " +
              "INTEGER NOT NULL, rank INTEGER NULL, voucherAmount REAL NULL, voucherCurrency TEXT NULL, voucherPromotionCode TEXT NULL, voucherStoreUrl TEXT NULL, PRIMARY KEY(badgeId))",
          "INSERT INTO engagement_badges_new (name, description, decoration, badgeId, parentEngagementId, rank, voucherAmount, voucherCurrency, voucherPromotionCode, " +
              "voucherStoreUrl) SELECT name, description, decoration, badgeId, parentEngagementId, rank, voucherAmount, voucherCurrency, voucherPromotionCode, voucherStoreUrl " +
              "FROM engagement_badges",
          "DROP TABLE engagement_badges")

      // The URL and translated-name columns are added only after the rename, so they land on the
      // final engagement_badges. Their '' defaults let existing rows satisfy NOT NULL.
      ChannelModuleHelper.executeAll(database,
          "ALTER TABLE engagement_badges_new RENAME TO engagement_badges",
          "ALTER TABLE engagement_badges ADD COLUMN imageUrl TEXT DEFAULT '' NOT NULL",
          "ALTER TABLE engagement_badges ADD COLUMN animationUrl TEXT DEFAULT '' NOT NULL",
          "ALTER TABLE engagement_badges ADD COLUMN nameTranslated TEXT DEFAULT '' NOT NULL"
      )

      // achieved_badges gets the same three text columns with '' defaults. The first release_notes
      // table has no language or unit link yet; a later step replaces it.
      ChannelModuleHelper.executeAll(database,
          "ALTER TABLE achieved_badges ADD COLUMN nameTranslated TEXT DEFAULT '' NOT NULL",
          "ALTER TABLE achieved_badges ADD COLUMN imageUrl TEXT DEFAULT '' NOT NULL",
          "ALTER TABLE achieved_badges ADD COLUMN animationUrl TEXT DEFAULT '' NOT NULL",
          "CREATE TABLE IF NOT EXISTS release_notes (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, title TEXT NULL, description TEXT NULL, image TEXT NULL)")
    }
  }

  val MIGRATION_25_26 = object : Migration(25, 26) {
    override fun migrate(database: SupportSQLiteDatabase) {
      // Creates workout stats, feedback and session history, each keyed by a text id or
      // sessionUuid. The raw string's indentation and trailing spaces are ignored by SQLite.
      ProviderBridge.executeAll(database, "db",
          "CREATE TABLE IF NOT EXISTS move_workout_session_stats (id TEXT NOT NULL, pauseCounter INTEGER NOT NULL, manualFinish INTEGER, PRIMARY KEY(id))",
          "CREATE TABLE IF NOT EXISTS feedback (id TEXT NOT NULL, challenging INTEGER NOT NULL, msat INTEGER NOT NULL, msatReasons TEXT NOT NULL, msatOtherDetails TEXT, PRIMARY KEY(id))",
          """
            CREATE TABLE IF NOT EXISTS move_session_history (
                sessionUuid TEXT NOT NULL, 
                prescriptionUuid TEXT, 
                protocolWeek INTEGER, 
                sessionNumber INTEGER, 
                sessionKey TEXT, 
                sessionType TEXT, 
                sessionFocus TEXT, 
                sessionStartDateTime TEXT, 
                estimatedDuration INTEGER, 
                executionDuration INTEGER, 
                pauseCount INTEGER, 
                leaveSession INTEGER, 
                challenging INTEGER, 
                msat INTEGER, 
                msatReasons TEXT, 
                msatOtherDetails TEXT, 
            PRIMARY KEY(sessionUuid))
        """
      )
    }
  }

  val MIGRATION_26_27 = object : Migration(26, 27) {
    override fun migrate(database: SupportSQLiteDatabase) {
      // Adds key columns that default to '' on both badge tables. It then starts a session_configs
      // rebuild that leaves out calibrationType and calibrationMinLengthening.
      ProviderBridge.executeAll(database, "db",
          "ALTER TABLE achieved_badges ADD COLUMN key TEXT DEFAULT '' NOT NULL",
          "ALTER TABLE engagement_badges ADD COLUMN key TEXT DEFAULT '' NOT NULL",
          "CREATE TABLE IF NOT EXISTS session_configs_new (sessionId INTEGER NOT NULL, programCode INTEGER NOT NULL, prescriptionId TEXT NOT NULL, sessionCode INTEGER NOT NULL, " +
              "sessionOrder INTEGER NOT NULL, calibrationMinContraction INTEGER NULL, strengthMaxLevel INTEGER NULL, strengthIntervalGrams INTEGER NULL, goal TEXT NOT NULL, " +
              "level INTEGER NOT NULL, sessionDurationInSeconds INTEGER NOT NULL, isFirstTime INTEGER NOT NULL, newLevelMessageTitle TEXT NULL, newLevelMessageBody TEXT NULL, " +
              "PRIMARY KEY(sessionId))"
      )

      // Copies session_configs into its new shape and swaps the tables. After that it begins the
      // exercise_configs rebuild, whose definition replaces the old order column with
      // exerciseOrder.
      ChannelModuleHelper.executeAll(database,
          "INSERT INTO session_configs_new (sessionId, programCode, prescriptionId, sessionCode, sessionOrder, calibrationMinContraction, strengthMaxLevel, strengthIntervalGrams, " +
              "goal, level, sessionDurationInSeconds, isFirstTime, newLevelMessageTitle, newLevelMessageBody) SELECT sessionId, programCode, prescriptionId, sessionCode, sessionOrder, " +
              "calibrationMinContraction, strengthMaxLevel, strengthIntervalGrams, goal, level, sessionDurationInSeconds, isFirstTime, newLevelMessageTitle, newLevelMessageBody FROM " +
              "session_configs",
          "DROP TABLE session_configs",
          "ALTER TABLE session_configs_new RENAME TO session_configs",
          "CREATE TABLE IF NOT EXISTS exercise_configs_new (exerciseId INTEGER NOT NULL, parentSessionId INTEGER NOT NULL, code TEXT NOT NULL, type TEXT NOT NULL, " +
              "outcome TEXT NOT NULL, exerciseOrder INTEGER NOT NULL, nameRes TEXT NOT NULL, descriptionRes TEXT NOT NULL, goalRes TEXT NOT NULL, headerMessageRes TEXT NOT " +
              "NULL, imageRes TEXT NOT NULL, demoVideoRes TEXT NULL, animationRes TEXT NULL, level INTEGER NOT NULL, levelCode TEXT NOT NULL, totalTargets INTEGER NOT NULL, reps " +
              "INTEGER NOT NULL, holdSeconds INTEGER NOT NULL, restSeconds INTEGER NOT NULL, duration REAL NOT NULL, targets TEXT NOT NULL, firstTime INTEGER NOT NULL, " +
              "exerciseUiType TEXT NULL, tunnelHeight REAL NULL, bestResult INTEGER NULL, totalStars INTEGER NULL, " +
              "PRIMARY KEY(exerciseId))"
      )

      // The source column is written as "order" in double quotes because ORDER is an SQL keyword.
      // Its values land in exerciseOrder, and all other columns map by the same name.
      ChannelModuleHelper.executeAll(database,
          "INSERT INTO exercise_configs_new (exerciseId, parentSessionId, code, type, outcome, exerciseOrder, nameRes, descriptionRes, goalRes, headerMessageRes, imageRes, demoVideoRes" +
              ", animationRes, level, levelCode, totalTargets, reps, holdSeconds, restSeconds, duration, targets, firstTime, exerciseUiType, tunnelHeight, bestResult, totalStars) " +
              "SELECT exerciseId, parentSessionId, code, type, outcome, \"order\", nameRes, descriptionRes, goalRes, headerMessageRes, imageRes, demoVideoRes, animationRes, level," +
              " levelCode, totalTargets, reps, holdSeconds, restSeconds, duration, targets, firstTime, exerciseUiType, tunnelHeight, bestResult, totalStars FROM exercise_configs",
          "DROP TABLE exercise_configs",
          "ALTER TABLE exercise_configs_new RENAME TO exercise_configs",
          "ALTER TABLE session_exercises_results ADD COLUMN isLastExercise INTEGER DEFAULT 0 NOT NULL"
      )

      // The new profile demographic fields are nullable text.
      ChannelModuleHelper.executeAll(database,
          "ALTER TABLE profile ADD COLUMN pronoun TEXT NULL",
          "ALTER TABLE profile ADD COLUMN race TEXT NULL",
          "ALTER TABLE profile ADD COLUMN education_level TEXT NULL",
          "ALTER TABLE profile ADD COLUMN employment_status TEXT NULL"
      )

      // The *_options columns default to '' rather than NULL, so existing profiles read as having
      // an empty option list.
      ChannelModuleHelper.executeAll(database,
          "ALTER TABLE profile ADD COLUMN current_job TEXT NULL",
          "ALTER TABLE profile ADD COLUMN pronoun_options TEXT DEFAULT '' NOT NULL",
          "ALTER TABLE profile ADD COLUMN race_options TEXT DEFAULT '' NOT NULL",
          "ALTER TABLE profile ADD COLUMN education_level_options TEXT DEFAULT '' NOT NULL"
      )

      // Drops the first release_notes table before the language-aware version is created in the
      // next batch; its rows are not copied. release_notes_unit is the root of the new hierarchy.
      ChannelModuleHelper.executeAll(database,
          "ALTER TABLE profile ADD COLUMN employment_status_options TEXT DEFAULT '' NOT NULL",
          "CREATE TABLE IF NOT EXISTS referral_action (id INTEGER NOT NULL, label TEXT NOT NULL, how_to TEXT NOT NULL, PRIMARY KEY (id))",
          "DROP TABLE release_notes",
          "CREATE TABLE IF NOT EXISTS release_notes_unit (unitId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, unit TEXT NOT NULL)"
      )
      // Each language row belongs to a unit, and each note references a (languageId, unitId) pair,
      // so deleting a unit cascades to its languages and then to their notes. Unlike earlier
      // steps, these indexes use IF NOT EXISTS, and the unique index allows one language row per
      // unit and language.
      ChannelModuleHelper.executeAll(database,
          "CREATE TABLE IF NOT EXISTS release_notes_language (languageId INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, language TEXT NOT NULL, unitId INTEGER NOT NULL, FOREIGN KEY (unitId) " +
              "REFERENCES release_notes_unit (unitId) ON UPDATE NO ACTION ON DELETE CASCADE)",
          "CREATE TABLE IF NOT EXISTS release_notes (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, title TEXT NULL, description TEXT NULL, image TEXT NULL, languageId INTEGER NOT NULL, unitId " +
              "INTEGER NOT NULL, FOREIGN KEY(languageId,unitId) REFERENCES release_notes_language (languageId,unitId) ON UPDATE NO ACTION ON DELETE CASCADE)",
          "CREATE INDEX IF NOT EXISTS `index_release_notes_languageId_unitId` ON release_notes (languageId,unitId)",
          "CREATE UNIQUE INDEX IF NOT EXISTS `index_release_notes_language_unitId_languageId` ON release_notes_language (unitId, languageId)"
      )

      // engagement_renravo is keyed by renravoId and points to its engagement only through a plain
      // parentEngagementId column.
      database.execSQL("CREATE TABLE IF NOT EXISTS engagement_renravo (status TEXT NOT NULL, token TEXT NOT NULL, renravoId INTEGER NOT NULL, parentEngagementId INTEGER NOT " +
          "NULL, PRIMARY KEY(renravoId))")
      // This runs after the session_configs rebuild, so totalStars is added to the final table
      // with a default of 0.
      database.execSQL("ALTER TABLE session_configs ADD COLUMN totalStars INTEGER DEFAULT 0 NOT NULL")
    }
  }

  val MIGRATION_27_28 = object : Migration(27, 28) {
    override fun migrate(database: SupportSQLiteDatabase) {
      // Existing workout sessions are marked as non-demo through the 0 default.
      database.execSQL("ALTER TABLE move_workout_session ADD COLUMN isDemo INTEGER DEFAULT 0 NOT NULL")
    }
  }

  val MIGRATION_28_29 = object : Migration(28, 29) {
    override fun migrate(database: SupportSQLiteDatabase) {
      // move_favorite allows one favourite per sessionKey. isUnplanned defaults to 0, and
      // startedBy is nullable.
      ProviderBridge.executeAll(database, "db",
          """
          CREATE TABLE IF NOT EXISTS `move_favorite` (
            `sessionKey` TEXT NOT NULL, 
            `sessionType` TEXT NOT NULL, 
            `sessionFocus` TEXT NOT NULL, 
            `estimatedDuration` INTEGER, 
            PRIMARY KEY(`sessionKey`)
        )  
        """,
          "ALTER TABLE move_workout_session ADD COLUMN isUnplanned INTEGER DEFAULT 0 NOT NULL",
          "ALTER TABLE move_workout_session ADD COLUMN startedBy TEXT")

      // The activity columns added in this batch and the next are all nullable, so rows recorded
      // earlier keep NULL in them.
      ChannelModuleHelper.executeAll(database,
          "ALTER TABLE move_workout_session ADD COLUMN source TEXT",
          "ALTER TABLE activity ADD COLUMN activityId TEXT",
          "ALTER TABLE activity ADD COLUMN sessionKey TEXT",
          "ALTER TABLE activity ADD COLUMN focus TEXT")

      ChannelModuleHelper.executeAll(database,
          "ALTER TABLE activity ADD COLUMN duration INTEGER",
          "ALTER TABLE activity ADD COLUMN calories INTEGER",
          "ALTER TABLE activity ADD COLUMN startedBy TEXT",
          "ALTER TABLE activity ADD COLUMN source TEXT")
    }
  }

  val MIGRATION_29_30 = object : Migration(29, 30) {
    override fun migrate(database: SupportSQLiteDatabase) {
      // associated_id is nullable. exerciseName defaults to '', so older results have an empty
      // name rather than NULL.
      ProviderBridge.executeAll(database, "db",
          "ALTER TABLE heart_rate ADD COLUMN associated_id TEXT",
          "ALTER TABLE session_exercises_results ADD COLUMN exerciseName TEXT DEFAULT '' NOT NULL",
          "ALTER TABLE session_exercises_results ADD COLUMN bestResult INTEGER")

      // from is quoted with backticks because FROM is an SQL keyword.
      database.execSQL("CREATE TABLE IF NOT EXISTS move_workout_session_from (id TEXT NOT NULL, `from` TEXT, PRIMARY KEY(id))")
    }
  }

  val MIGRATION_30_31 = object : Migration(30, 31) {
    override fun migrate(database: SupportSQLiteDatabase) {
      // Creates star-system tables per workout and per session, plus per-exercise timing rows. A
      // session exercise is keyed like the catalogue, by (workoutSessionId, exerciseId,
      // exerciseOrder), so a repeated exercise is tracked once per position.
      ProviderBridge.executeAll(database, "db",
          """
           CREATE TABLE IF NOT EXISTS move_workout_star_system (
               `workoutRefId` TEXT NOT NULL, 
               `max` INTEGER NOT NULL, 
               `bonus` INTEGER, 
               `perExercise` INTEGER NOT NULL, 
               `perSegment` INTEGER NOT NULL, 
               `segments` INTEGER NOT NULL, 
                PRIMARY KEY(`workoutRefId`)
           )
       """,
          """
            CREATE TABLE IF NOT EXISTS `move_workout_session_star` (
                `sessionId` TEXT NOT NULL, 
                `max` INTEGER NOT NULL, 
                `bonus` INTEGER, 
                `perSegment` INTEGER NOT NULL, 
                `perExercise` INTEGER NOT NULL, 
                `segments` INTEGER NOT NULL, 
                `achievedStars` INTEGER NOT NULL, 
                PRIMARY KEY(`sessionId`)
            )
        """,
          """
            CREATE TABLE IF NOT EXISTS move_workout_session_exercise (
                `workoutSessionId` TEXT NOT NULL, 
                `exerciseId` TEXT NOT NULL, 
                `exerciseOrder` INTEGER NOT NULL, 
                `startAt` INTEGER NOT NULL, 
                `endedAt` INTEGER, 
                `duration` INTEGER NOT NULL, 
                `skipped` INTEGER NOT NULL, 
                `submitted` INTEGER, 
                PRIMARY KEY(
                    `workoutSessionId`, 
                    `exerciseId`, 
                    `exerciseOrder`
                )
            )
        """
      )

      // The per-exercise star table reuses that three-column key. The new count and star columns
      // on sessions and activity are nullable.
      ChannelModuleHelper.executeAll(database,
          """
            CREATE TABLE IF NOT EXISTS `move_workout_session_exercise_star` (
                `workoutSessionId` TEXT NOT NULL, 
                `exerciseId` TEXT NOT NULL, 
                `exerciseOrder` INTEGER NOT NULL, 
                `maxStars` INTEGER NOT NULL, 
                `achievedStars` INTEGER NOT NULL, 
                PRIMARY KEY(
                    `workoutSessionId`, 
                    `exerciseId`, 
                    `exerciseOrder`
                )
            )
        """,
          """
        ALTER TABLE move_workout_session ADD COLUMN exerciseCount INTEGER
    """,
          """
        ALTER TABLE activity ADD COLUMN maxStars INTEGER
    """,
          """
        ALTER TABLE activity ADD COLUMN achievedStars INTEGER
    """

      )

      // Adds the last of this step's nullable activity columns.
      database.execSQL(
          """
        ALTER TABLE activity ADD COLUMN exerciseCount INTEGER
    """
      )
    }
  }

  val MIGRATION_31_32 = object : Migration(31, 32) {
    override fun migrate(database: SupportSQLiteDatabase) {
      // wasRestarted defaults to 0, so existing results read as not restarted.
      database.execSQL("ALTER TABLE session_exercises_results ADD COLUMN wasRestarted INTEGER DEFAULT 0 NOT NULL")
      // The reward rows link to an engagement through parentEngagementId only; the text fields are
      // all nullable.
      database.execSQL("CREATE TABLE IF NOT EXISTS engagement_reward_earned (animation TEXT, screen_title TEXT, title TEXT, subtitle TEXT, rewardEarnedId INTEGER NOT NULL, parentEngagementId INTEGER NOT NULL, PRIMARY KEY(rewardEarnedId))")
    }
  }

  val MIGRATION_32_33 = object : Migration(32, 33) {
    override fun migrate(database: SupportSQLiteDatabase) {
      // Drops the engagement child tables first. None of them declares a foreign key, and plain
      // DROP TABLE fails if any of them is missing.
      ProviderBridge.executeAll(database, "db",
          "DROP TABLE engagement_renravo",
          "DROP TABLE engagement_badges",
          "DROP TABLE engagement_reward_earned")
      // engagement is dropped last. After the drops, CleanupSql.FIRST_STATEMENT runs ahead of the
      // timestamp rewrites, and CleanupSql.LAST_STATEMENT runs at the very end of this step.
      database.execSQL("DROP TABLE engagement")

      // Convert stored local timestamps to UTC
      ChannelModuleHelper.executeAll(database,
          CleanupSql.FIRST_STATEMENT,
          """
            UPDATE OR IGNORE heart_rate SET 
                    readAt=DATETIME(readAt, 'UTC') 
                WHERE source=1
        """,
          """
            UPDATE OR IGNORE steps SET 
                    startAt=DATETIME(startAt, 'UTC'), 
                    endAt=DATETIME(endAt, 'UTC')
        """,
          """
            UPDATE OR IGNORE sleep_session SET 
                    startAt=DATETIME(startAt, 'UTC'), 
                    endAt=DATETIME(endAt, 'UTC')
        """)

      // DATETIME(x, 'UTC') treats x as local time and returns it in UTC; on a UTC+2 device, a
      // value two hours ahead moves back by two hours. OR IGNORE skips any row whose new value
      // would clash with an existing key or become NULL from an unparsable value, leaving that row
      // as it was. heart_rate is converted only where source is 1.
      ChannelModuleHelper.executeAll(database,
          """
            UPDATE OR IGNORE sleep_detail SET 
                    startAt=DATETIME(startAt, 'UTC'), 
                    endAt=DATETIME(endAt, 'UTC')
        """,
          """
            ALTER TABLE heart_rate ADD COLUMN dataSource TEXT
        """,
          """
            ALTER TABLE steps ADD COLUMN source TEXT
        """,
          """
            ALTER TABLE sleep_session ADD COLUMN source TEXT
        """)

      // Without IF EXISTS, this requires move_workout_session_id_map, created in the 22 to 23
      // step, to still be present.
      database.execSQL(
          """
            DROP TABLE move_workout_session_id_map
        """
      )
      database.execSQL(CleanupSql.LAST_STATEMENT)
    }
  }

  val MIGRATION_33_34: Migration = object : Migration(33, 34) {
    override fun migrate(db: SupportSQLiteDatabase) {
      // Creates a three-level mind hierarchy: mind_area references mind_day.date_key, and
      // mind_session references mind_area.id, both with ON DELETE CASCADE. Deleting a day
      // therefore removes its areas and their sessions.
      ProviderBridge.executeAll(db, "db",
          "CREATE TABLE IF NOT EXISTS mind_day (date_key TEXT NOT NULL, prescription_uuid TEXT NOT NULL, info_message TEXT NOT NULL, info_photo TEXT NOT NULL, is_today_date INTEGER NOT NULL, is_daily_goal_achieved INTEGER NOT NULL, PRIMARY KEY(date_key))",
          "CREATE TABLE IF NOT EXISTS mind_area (id TEXT NOT NULL, mind_day_id TEXT NOT NULL, type TEXT NOT NULL, title TEXT NOT NULL, activities_state TEXT NOT NULL, PRIMARY KEY(id)" +
              "FOREIGN KEY(mind_day_id) REFERENCES mind_day(date_key) ON DELETE CASCADE)",
          "CREATE TABLE IF NOT EXISTS mind_session (uuid TEXT NOT NULL, mind_area_id TEXT NOT NULL, type TEXT NOT NULL, icon TEXT NOT NULL, name TEXT NOT NULL, duration INTEGER NOT NULL, " +
              "activity_status TEXT NOT NULL, is_repeatable INTEGER NOT NULL, order_number INTEGER NOT NULL, activity_area TEXT NOT NULL, assessment_form_token TEXT NULL, duration_completed " +
              "INTEGER NULL, result_value INTEGER NULL, PRIMARY KEY(uuid)FOREIGN KEY(mind_area_id) REFERENCES mind_area(id) ON DELETE CASCADE)"
          )

      // Details are keyed by session_uuid and declare no foreign key, so they are not removed when
      // a mind_session is deleted. The two flag columns default to 0.
      db.execSQL("CREATE TABLE IF NOT EXISTS mind_session_details (session_uuid TEXT NOT NULL, activity_details TEXT NOT NULL, activity_performed TEXT NULL, user_name TEXT NULL, " +
          "mood_pulse TEXT NULL, mood_pulse_before INTEGER NULL, mood_pulse_after INTEGER NULL, real_activity_duration INTEGER NULL, order_number INTEGER NULL, " +
          "is_timer_session_on_going INTEGER NOT NULL DEFAULT 0, is_audio_chat INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(session_uuid))")
    }
  }

  val MIGRATION_34_35: Migration = object : Migration(34, 35) {
    override fun migrate(db: SupportSQLiteDatabase) {
      // cue2Time defaults to -1 rather than 0, so existing exercises can be told apart from ones
      // with a real cue time.
      ProviderBridge.executeAll(db, "db",
          "ALTER TABLE move_workout_session ADD COLUMN session_type TEXT NULL",
          "ALTER TABLE activity ADD COLUMN activityOrigin TEXT NULL",
          "ALTER TABLE move_workout_exercise ADD COLUMN cue2Time INTEGER NOT NULL DEFAULT -1"
      )

      // sessionType defaults to '' so it can be NOT NULL. The descriptive columns added here and
      // below are nullable.
      ChannelModuleHelper.executeAll(db,
          "ALTER TABLE session_configs ADD COLUMN sessionType TEXT DEFAULT '' NOT NULL",
          "ALTER TABLE session_configs ADD COLUMN name TEXT NULL",
          "ALTER TABLE session_configs ADD COLUMN description TEXT NULL",
          "ALTER TABLE session_configs ADD COLUMN assetUrl TEXT NULL")
      db.execSQL("ALTER TABLE session_configs ADD COLUMN sessionKey TEXT NULL")
      db.execSQL("ALTER TABLE session_configs ADD COLUMN orientation TEXT NULL")
    }
  }

  val MIGRATION_35_36: Migration = object : Migration(35, 36) {
    override fun migrate(db: SupportSQLiteDatabase) {
      // sessionType on go_session is nullable, so existing sessions get NULL.
      db.execSQL("ALTER TABLE go_session ADD COLUMN sessionType TEXT NULL")
    }
  }

  val MIGRATION_36_37: Migration = object : Migration(36, 37) {
    override fun migrate(db: SupportSQLiteDatabase) {
      // Creates sensor tables, each allowing one reading per readAt timestamp. In every one of
      // them, source and utcOffset are NOT NULL.
      ProviderBridge.executeAll(db, "db",
          """
            CREATE TABLE IF NOT EXISTS `temperature` (
                `readAt` TEXT NOT NULL, 
                `temperature` INTEGER NOT NULL, 
                `source` TEXT NOT NULL, 
                `utcOffset` TEXT NOT NULL, 
                PRIMARY KEY(`readAt`)
            )
        """,
          """
            CREATE TABLE IF NOT EXISTS `light` (
                `readAt` TEXT NOT NULL, 
                `uv` REAL, 
                `als` REAL, 
                `source` TEXT NOT NULL, 
                `utcOffset` TEXT NOT NULL, 
                PRIMARY KEY(`readAt`)
            )
        """,
          """
            CREATE TABLE IF NOT EXISTS `acc_alg` (
                `readAt` TEXT NOT NULL, 
                `ecmo` REAL, 
                `activityIndex` REAL, 
                `vhMeanAngleDeg` REAL, 
                `vhVarAngleDeg` REAL, 
                `source` TEXT NOT NULL, 
                `utcOffset` TEXT NOT NULL, 
                PRIMARY KEY(`readAt`)
            )
        """
      )

      // Adds a nullable utcOffset to the older health tables, so rows recorded earlier have no
      // offset.
      ChannelModuleHelper.executeAll(db,
          "ALTER TABLE steps ADD COLUMN utcOffset TEXT",
          "ALTER TABLE heart_rate ADD COLUMN utcOffset TEXT",
          "ALTER TABLE activity ADD COLUMN utcOffset TEXT",
          "ALTER TABLE sleep_session ADD COLUMN utcOffset TEXT"
      )

      db.execSQL("ALTER TABLE sleep_detail ADD COLUMN utcOffset TEXT")
      // isTrial defaults to 0, so existing session configs are treated as non-trial.
      db.execSQL("ALTER TABLE session_configs ADD COLUMN isTrial INTEGER DEFAULT 0 NOT NULL")
    }
  }

  val MIGRATION_37_38: Migration = object : Migration(37, 38) {
    override fun migrate(db: SupportSQLiteDatabase) {
      // imageUrl is nullable, so existing configs get NULL.
      db.execSQL("ALTER TABLE session_configs ADD COLUMN imageUrl TEXT NULL")
    }
  }

  val MIGRATION_38_39: Migration = object : Migration(38, 39) {
    override fun migrate(db: SupportSQLiteDatabase) {
      // Both new columns are nullable and have no default.
      db.execSQL("ALTER TABLE activity ADD COLUMN accountId TEXT")
      db.execSQL("ALTER TABLE move_workout_session ADD COLUMN protocol_item_id TEXT NULL")
    }
  }

  val MIGRATION_39_40: Migration = object : Migration(39, 40) {
    override fun migrate(db: SupportSQLiteDatabase) {
      // edit_reason is nullable, so existing sessions have no reason stored.
      db.execSQL("ALTER TABLE move_workout_session ADD COLUMN edit_reason TEXT")
    }
  }

  val MIGRATION_40_41: Migration = object : Migration(40, 41) {
    override fun migrate(db: SupportSQLiteDatabase) {
      // Replaces the single temperature table with body and ambient tables that store REAL values.
      // temperature rows are not copied over, and IF EXISTS lets the drop pass even if the table
      // is absent.
      ProviderBridge.executeAll(db, "db",
          "DROP TABLE IF EXISTS temperature",
          """
            CREATE TABLE IF NOT EXISTS `body_temperature` (
                `readAt` TEXT NOT NULL,
                `temperature` REAL NOT NULL,
                `source` TEXT NOT NULL,
                `utcOffset` TEXT NOT NULL,
                PRIMARY KEY(`readAt`)
            )
        """,
          """
            CREATE TABLE IF NOT EXISTS `ambient_temperature` (
                `readAt` TEXT NOT NULL,
                `temperature` REAL NOT NULL,
                `source` TEXT NOT NULL,
                `utcOffset` TEXT NOT NULL,
                PRIMARY KEY(`readAt`)
            )
        """)

      // The combined light table, whose uv and als columns were nullable, is split into light_uv
      // and light_als, each with a NOT NULL value. band_notification allows one notification per
      // readAt.
      ChannelModuleHelper.executeAll(db,
          "DROP TABLE IF EXISTS light",
          """
            CREATE TABLE IF NOT EXISTS `light_uv` (
                `readAt` TEXT NOT NULL,
                `uv` REAL NOT NULL,
                `source` TEXT NOT NULL,
                `utcOffset` TEXT NOT NULL,
                PRIMARY KEY(`readAt`)
            )
        """,
          """
            CREATE TABLE IF NOT EXISTS `light_als` (
                `readAt` TEXT NOT NULL,
                `als` REAL NOT NULL,
                `source` TEXT NOT NULL,
                `utcOffset` TEXT NOT NULL,
                PRIMARY KEY(`readAt`)
            )
        """,
          """
            CREATE TABLE IF NOT EXISTS `band_notification` (
                `readAt` TEXT NOT NULL,
                `type` TEXT NOT NULL,
                `source` TEXT NOT NULL,
                `utcOffset` TEXT NOT NULL,
                PRIMARY KEY(`readAt`)
            )
        """)

      // Drops the instructions table and creates walkthrough steps keyed by step. isFavorite
      // defaults to 0, and activityType is nullable.
      ChannelModuleHelper.executeAll(db,
          """
            DROP TABLE IF EXISTS pelvic_floor_instructions
        """,
          "CREATE TABLE IF NOT EXISTS walkthrough_steps (step TEXT NOT NULL, title TEXT NOT NULL, description TEXT NOT NULL, asset_type TEXT NULL, asset_url TEXT NULL, PRIMARY KEY(step))",
          "ALTER TABLE move_workout_session ADD COLUMN isFavorite INTEGER DEFAULT 0 NOT NULL",
          "ALTER TABLE move_workout_session ADD COLUMN activityType TEXT NULL")

      // Creates the metric tables with readAt as the key. In body_mass and distance, utcOffset is
      // NOT NULL; in resting_heart_rate it is nullable.
      ChannelModuleHelper.executeAll(db,
          "ALTER TABLE move_workout_session ADD COLUMN activity_name TEXT NULL",
          "CREATE TABLE IF NOT EXISTS resting_heart_rate (readAt TEXT NOT NULL PRIMARY KEY, value INTEGER NOT NULL, source TEXT, sessionId TEXT, utcOffset TEXT)",
          "CREATE TABLE IF NOT EXISTS body_mass (readAt TEXT NOT NULL PRIMARY KEY, value REAL NOT NULL, source TEXT, sessionId TEXT, utcOffset TEXT NOT NULL)",
          "CREATE TABLE IF NOT EXISTS distance (readAt TEXT NOT NULL PRIMARY KEY, value REAL NOT NULL, source TEXT, sessionId TEXT, utcOffset TEXT NOT NULL)")

      // calories and mindfulness follow the same readAt-keyed layout, with nullable utcOffset.
      db.execSQL("CREATE TABLE IF NOT EXISTS calories (readAt TEXT NOT NULL PRIMARY KEY, value REAL NOT NULL, source TEXT, sessionId TEXT, utcOffset TEXT)")
      db.execSQL("CREATE TABLE IF NOT EXISTS mindfulness (readAt TEXT NOT NULL PRIMARY KEY, title TEXT, totalTime REAL NOT NULL, notes TEXT, source TEXT, sessionId TEXT, utcOffset TEXT)")
    }
  }

  val MIGRATION_41_42 = object : Migration(41, 42) {
    override fun migrate(db: SupportSQLiteDatabase) {
      // In raw_motion_data, sync_status defaults to 'PENDING_UPLOAD' for rows that do not set it.
      // The step also drops no_pod_session_reasons and adds isMultiSessionProgram to
      // session_configs with a default of 0.
      ProviderBridge.executeAll(
        db,
        "db",
        "CREATE TABLE IF NOT EXISTS raw_motion_data (" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, " +
            "program_id INTEGER NOT NULL, " +
            "session_group_id TEXT NOT NULL, " +
            "exercise_id INTEGER NOT NULL, " +
            "files_path TEXT NOT NULL, " +
            "sync_status TEXT NOT NULL DEFAULT 'PENDING_UPLOAD'" +
        ")",
        "DROP TABLE IF EXISTS no_pod_session_reasons",
        "ALTER TABLE session_configs ADD COLUMN isMultiSessionProgram INTEGER DEFAULT 0 NOT NULL"
      )
    }
  }
}
