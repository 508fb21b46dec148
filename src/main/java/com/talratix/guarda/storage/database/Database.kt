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

/** The member app's Room database; Database_Impl holds the schema and builds the DAOs. */
public abstract class Database : RoomDatabase() {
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
}
