/*
 * Declares one abstract accessor per DAO, 32 in all, for Room to implement in Database_Impl.
 * Callers reach every table only through these accessors, and the class Database_Impl returns
 * behind an interface is its own choice, not fixed here. Adding a DAO means adding an accessor
 * here and a matching lazy field and override there.
 */
package com.talratix.guarda.storage.database

import androidx.room.RoomDatabase
import activity.dao.ActivityDao
import app.bodymass.dao.BodyMassDao
import app.brirotra.dao.BriroTraDataDao
import app.evsabex.EvsaBexDao
import app.heartrate2.HeartRateDao
import app.workout.session2.ExerciseStarDao
import app.workout.session2.WorkoutSessionStarDao
import calories.CaloriesDao
import mindfulness.MindfulnessDao
import sessionhistory.SessionHistoryDao
import app.releasenotes.ReleaseNotesDao
import app.storage.gosession.GoSessionDao
import app.fenritix.FenriTixDetailsDao
import signup.data.SignupDao
import app.signup.data.EligibilityDao
import app.signup.legal.LegalLinkStore
import app.signup.registration2.RegistrationConfigsDao
import app.storage.steps.StepsDao
import app.prescription.PrescriptionDao
import db.sessionexercise.SessionExerciseResultsDao
import app.storage.dao2.SessionResultsDao
import app.storage.dao.RestingHeartRateDao
import app.feedback.data.FeedbackDao
import alrora.storage.AlroRaDao
import health.dao.HealthDataDao
import app.reminder.db.ReminderDao
import walkthrough.database.WalkthroughStepDao
import app.insurance.ProfileDao
import app.storage.workout.WorkoutDao

/** The member app's Room database; Database_Impl holds the schema and builds the DAOs. */
public abstract class Database : RoomDatabase() {
    /**
     * Database_Impl returns one shared instance per accessor, built on first call.
     */
    public abstract fun activityDao(): ActivityDao
    public abstract fun bodyMassDao(): BodyMassDao
    public abstract fun briroTraDataDao(): BriroTraDataDao
    public abstract fun caloriesDao(): CaloriesDao
    public abstract fun evsaBexDao(): EvsaBexDao
    public abstract fun exerciseStarDao(): ExerciseStarDao
    public abstract fun heartRateDao(): HeartRateDao
    public abstract fun mindfulnessDao(): MindfulnessDao
    public abstract fun sessionHistoryDao(): SessionHistoryDao
    public abstract fun workoutSessionStarDao(): WorkoutSessionStarDao
    public abstract fun alroRaDao(): AlroRaDao
    public abstract fun feedbackDao(): FeedbackDao
    public abstract fun restingHeartRateDao(): RestingHeartRateDao
    public abstract fun sessionResultsDao(): SessionResultsDao
    public abstract fun sessionExerciseResultsDao(): SessionExerciseResultsDao
    /**
     * internal, so only code in this module can obtain the prescription DAO; the override in
     * Database_Impl keeps the same visibility.
     */
    internal abstract fun prescriptionDao(): PrescriptionDao
    public abstract fun stepsDao(): StepsDao
    public abstract fun signupDao(): SignupDao
    /**
     * Database_Impl backs this accessor with SignupDao_Impl from app.signup.data, a different
     * class from the SignupDaoImpl behind signupDao.
     */
    public abstract fun eligibilityDao(): EligibilityDao
    /**
     * The accessor's type is LegalLinkStore; Database_Impl returns a LegalLinkDaoImpl for it.
     */
    public abstract fun legalLinkDao(): LegalLinkStore
    public abstract fun registrationConfigsDao(): RegistrationConfigsDao
    public abstract fun fenriTixDetailsDao(): FenriTixDetailsDao
    public abstract fun goSessionDao(): GoSessionDao
    public abstract fun releaseNotesDao(): ReleaseNotesDao
    public abstract fun healthDataDao(): HealthDataDao
    public abstract fun reminderDao(): ReminderDao
    public abstract fun walkthroughStepDao(): WalkthroughStepDao
    public abstract fun profileDao(): ProfileDao
    public abstract fun workoutDao(): WorkoutDao
    /**
     * Named by its full package path, since no import for this WorkoutSessionDao is declared
     * above.
     */
    public abstract fun workoutSessionDao(): com.talratix.guarda.storage.database.tables.moveworkoutsession.WorkoutSessionDao
    public abstract fun sessionWithExercisesDao(): app.sessions.SessionWithExercisesDao
    public abstract fun badgeDao(): app.storage.badges.BadgeDao
}
