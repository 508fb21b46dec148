/*
 * Declares a class that implements SessionStarStore and adds no members of its own.
 */
package com.talratix.guarda.storage.database.tables.moveworkoutsession

import app.workout.session2.SessionStarStore

class WorkoutSessionDaoMarker : SessionStarStore
