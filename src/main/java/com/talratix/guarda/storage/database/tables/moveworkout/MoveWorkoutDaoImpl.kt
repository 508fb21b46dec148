/*
 * Reads and writes move workouts in a Room database through the SQLite connection API. A workout
 * is one workout row, its exercise rows and an optional star-system row, grouped as a
 * WorkoutCompound. Each write runs in a suspending write transaction, and insertOrUpdateWorkout
 * chains insertWorkout, insertExercises and insertStarSystem inside one outer transaction.
 * prepareQuery reads one workout row, fills its relations with readExercisesInto and
 * readStarSystemsInto on the same connection, and wraps this work in an observable Flow. The
 * companion object turns stored enum text back into Level and WorkoutEntity.Type, and throws on
 * any text it does not know.
 */
package com.talratix.guarda.storage.database.tables.moveworkout

import androidx.room.RoomDatabase
import com.talratix.guarda.domain.Level
import com.talratix.guarda.storage.database.Database_Impl
import guarda.data.converters.Converters
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import health.dao.AmbientTemperatureWorkoutExerciseInsertAdapter as WorkoutExerciseInsertAdapter
import health.dao.AlroRaWorkoutStarSystemInsertAdapter as WorkoutStarSystemInsertAdapter
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import androidx.room.coroutines.createFlow
import androidx.room.util.performSuspending
import androidx.room.util.performInTransactionSuspending
import androidx.collection.ArrayMap
import androidx.room.util.recursiveFetchMap
import androidx.room.util.appendPlaceholders
import kotlinx.coroutines.flow.Flow
import app.storage.workout.WorkoutDao as MoveWorkoutDao
import app.storage.workout.WorkoutCompound

/**
 * Takes the generated database and keeps it only as a RoomDatabase, which is all that
 * performSuspending and createFlow need.
 */
internal class MoveWorkoutDaoImpl(
    __db: Database_Impl
) : MoveWorkoutDao {
    /**
     * Every read and write in this class goes through this one database handle, so all of them
     * share its connection pool and transaction handling.
     */
    private val database: RoomDatabase = __db

    /**
     * Supplies both the insert SQL and the binding for WorkoutEntity, so the placeholders in that
     * SQL and the bind order stay in step.
     */
    private val converter = WorkoutEntityInsertionAdapter()
    private val starSystemInsertAdapter = WorkoutStarSystemInsertAdapter(1)
    private val workoutInsertAdapter = WorkoutExerciseInsertAdapter(1)
    override suspend fun insertStarSystem(entity: WorkoutStarSystemEntity) {
        // Runs as a writable transaction, so the insert is committed or rolled back as a unit and
        // suspends the caller instead of blocking it.
        performSuspending(db = database,
            isReadOnly = false,
            inTransaction = true) { _connection ->
            // The adapter prepares its own statement, whose columns follow its bind order.
            starSystemInsertAdapter.insert(_connection, entity)
        }
    }

    override suspend fun insertExercises(entities: List<WorkoutExerciseEntity>) {
        // All entities in the list are passed to the adapter in one transaction, so a failure part
        // way through leaves none of them committed.
        performSuspending(db = this.database,
            isReadOnly = false,
            inTransaction = true) { transactionConnection ->
            workoutInsertAdapter.insert(transactionConnection, entities)
        }
    }

    /**
     * Same replace-on-conflict rule as insertStarSystem. An existing workout with the same key is
     * overwritten in full, including a null backgroundMusicUrl.
     */
    override suspend fun insertWorkout(entity: WorkoutEntity) {
        // Same write pattern as the other inserts, but the statement is prepared here from the
        // converter's SQL rather than by an adapter.
        performSuspending(db = this.database,
            isReadOnly = false,
            inTransaction = true) { _connection ->
            val _sql: String = converter.createQuery()
            // The statement belongs to this block and is closed in the finally clause, even when
            // binding or stepping throws.
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                converter.bind(_stmt, entity)
                // A single step runs an insert statement; it produces no rows to read.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Returns a Flow that runs queryBlock on each collection and again whenever one of the three
     * watched tables changes. The Flow emits null when no workout has this id.
     */
    override fun prepareQuery(id: String): Flow<WorkoutCompound?> {
        val queryBlock: (SQLiteConnection) -> WorkoutCompound? = block@{ _connection ->
            val _sql: String =
                "SELECT * FROM move_workout WHERE id = ? LIMIT 1"
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The id goes to placeholder 1, since SQLite parameter positions start at 1.
                _stmt.bindText(_argIndex, id)
                // Column positions are looked up by name from the SELECT * result, so this throws
                // at once if the table lacks any expected column.
                val _columnIndexOfWorkoutRefId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfInternalName: Int =
                    getColumnIndexOrThrow(_stmt, "internalName")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _columnIndexOfDuration: Int = getColumnIndexOrThrow(_stmt, "duration")
                val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
                // The "intensity" column fills the category slot of WorkoutEntity, both here and
                // in the constructor call below.
                val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "intensity")
                val _columnIndexOfFocus: Int = getColumnIndexOrThrow(_stmt, "focus")
                val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnailUrl")
                val _columnIndexOfWorkoutType: Int = getColumnIndexOrThrow(_stmt, "type")
                val _columnIndexOfEquipments: Int = getColumnIndexOrThrow(_stmt, "equipments")
                // The backgroundMusicUrl column is nullable, so it is checked with isNull below
                // rather than read straight away with getText.
                val _columnIndexOfFallbackRefId: Int = getColumnIndexOrThrow(_stmt, "backgroundMusicUrl")
                val _columnIndexOfNotes: Int = getColumnIndexOrThrow(_stmt, "notes")
                val _columnIndexOfVideoUrl: Int = getColumnIndexOrThrow(_stmt, "videoUrl")
                val _result: WorkoutCompound?
                if (_stmt.step()) {
                    val _tmpWorkoutRefId: String
                    _tmpWorkoutRefId = _stmt.getText(_columnIndexOfWorkoutRefId)
                    val _tmpInternalName: String
                    _tmpInternalName = _stmt.getText(_columnIndexOfInternalName)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpDuration: Int
                    // getLong(...).toInt() keeps only the low 32 bits. For example, a stored
                    // 4294967301 becomes 5.
                    _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
                    val _tmpLevel: Level
                    // toLevel throws IllegalArgumentException for any text other than its four
                    // exact names. The exception escapes the query block and reaches the Flow's
                    // collector.
                    _tmpLevel = toLevel(_stmt.getText(_columnIndexOfLevel))
                    val _tmpCategory: String
                    _tmpCategory = _stmt.getText(_columnIndexOfCategory)
                    val _tmpFocus: String
                    _tmpFocus = _stmt.getText(_columnIndexOfFocus)
                    val _tmpThumbnail: String
                    _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
                    val _tmpWorkoutType: WorkoutEntity.Type
                    _tmpWorkoutType = toWorkoutType(_stmt.getText(_columnIndexOfWorkoutType))
                    val _tmpEquipments: List<String>
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfEquipments)
                    // The equipments column holds a single text value, which
                    // Converters.splitToList turns into the list.
                    _tmpEquipments = Converters.splitToList(_tmp)
                    val _tmpFallbackRefId: String?
                    if (_stmt.isNull(_columnIndexOfFallbackRefId)) {
                        _tmpFallbackRefId = null
                    } else {
                        _tmpFallbackRefId = _stmt.getText(_columnIndexOfFallbackRefId)
                    }
                    // The exercises and the star system of the workout are read by its id.
                    val _exercises = ArrayMap<String, MutableList<WorkoutExerciseEntity>>().apply { put(_tmpWorkoutRefId, mutableListOf()) }
                    // Each map is seeded with this workout's id before the fill. A workout with no
                    // exercise rows then gets an empty list rather than null, and one with no star
                    // row keeps null.
                    val _stars = ArrayMap<String, WorkoutStarSystemEntity?>().apply { put(_tmpWorkoutRefId, null) }
                    // Both relation reads use this same connection, inside the transaction that
                    // createFlow opens for the block.
                    readExercisesInto(_connection, _exercises)
                    readStarSystemsInto(_connection, _stars)
                    // The arguments follow the order of WorkoutEntity's constructor, not the order
                    // of the table's columns: id, type, name, internalName, focus, category,
                    // level, notes, duration, thumbnail, backgroundMusicUrl, videoUrl, equipments.
                    _result = WorkoutCompound(WorkoutEntity(_tmpWorkoutRefId, _tmpWorkoutType,
                            _tmpName, _tmpInternalName, _tmpFocus, _tmpCategory, _tmpLevel,
                            _stmt.getText(_columnIndexOfNotes), _tmpDuration, _tmpThumbnail,
                            _tmpFallbackRefId, _stmt.getText(_columnIndexOfVideoUrl), _tmpEquipments),
                        _stars[_tmpWorkoutRefId], _exercises[_tmpWorkoutRefId])
                } else {
                    // With no matching row the relation reads are skipped, so no extra queries
                    // run.
                    _result = null
                }
                return@block _result
            } finally {
                _stmt.close()
            }
        }
        // The true argument runs the block in a transaction, so the workout and its relations are
        // read from one consistent state. The table list covers both relation tables, so a change
        // to exercises or stars alone also makes the Flow emit again.
        return createFlow(this.database, true,
            arrayOf("move_workout_star_system", "move_workout_exercise", "move_workout"),
            queryBlock)
    }

    override suspend fun insertOrUpdateWorkout(workoutCompound: WorkoutCompound) {
        // The three inserts run inside this outer transaction. If any of them throws, the workout,
        // exercises and star system are all rolled back together.
        performInTransactionSuspending(this.database) {
            insertWorkout(workoutCompound.workout)
            // A null exercise list is treated like an empty one, and insertExercises is then
            // skipped.
            val exercises: List<WorkoutExerciseEntity> = workoutCompound.exercises.orEmpty()
            if ((exercises.isNotEmpty())) {
                insertExercises(exercises)
            }
            // The star system is written only when present; a null star system sends no statement
            // at all.
            val starSystem: WorkoutStarSystemEntity? = workoutCompound.starSystem
            if (starSystem != null) {
                insertStarSystem(starSystem)
            }
        }
    }

    /**
     * Fills the list of each workout id key in _map with its exercise rows. The keys must already
     * be in the map, because rows whose workoutRefId is not a key are skipped.
     */
    public fun readExercisesInto(
        _connection: SQLiteConnection,
        _map: MutableMap<String, MutableList<WorkoutExerciseEntity>>
    ) {
        val _keySet: Set<String> = _map.keys
        // With no keys, no statement is prepared, since an empty IN () list would not be valid
        // SQL.
        if (_keySet.isEmpty()) {
            return
        }
        // Too many keys for one statement: load them in smaller batches.
        if (_map.size > 999) {
            // recursiveFetchMap splits the map into smaller maps and calls back here for each one.
            // Each batch then stays under SQLite's limit on bound variables; the true argument
            // marks the relation as a list.
            recursiveFetchMap(_map, true, { _tmpMap ->
                readExercisesInto(_connection, _tmpMap)
            })
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `workoutRefId`,`exerciseId`,`name`,`internalName`,`exerciseOrder`,`focus`,`duration`,`thumbnailUrl`,`videoUrl`,`restTime`,`cue2Time`,`audioCue1`,`audioCue2`,`audioExerciseName`,`loopCueTimeMillis`,`equipments` FROM `move_workout_exercise` WHERE `workoutRefId` IN (")
        val _inputSize: Int = _keySet.size
        // Adds one "?" for each key, separated by commas. For example, three keys give IN (?,?,?).
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        val _iterator: Iterator<String> = _keySet.iterator()
        // Placeholders are bound in key-set order, starting at position 1.
        var _argPosition: Int = 0
        while (_iterator.hasNext()) {
            val _item: String = _iterator.next()
            _argPosition = _argPosition + 1
            _stmt.bindText(_argPosition, _item)
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "workoutRefId")
            // getColumnIndex returns -1 when the column is absent. The map is then left as it was,
            // with no rows added.
            if (_itemKeyIndex == -1) {
                return
            }
            // These fixed positions match the order of the explicit SELECT list above, so that
            // list and these indices must change together.
            val _columnIndexOfWorkoutRefId: Int = 0
            val _columnIndexOfExerciseId: Int = 1
            val _columnIndexOfName: Int = 2
            val _columnIndexOfInternalName: Int = 3
            val _columnIndexOfExerciseOrder: Int = 4
            val _columnIndexOfFocus: Int = 5
            val _columnIndexOfDuration: Int = 6
            val _columnIndexOfThumbnailUrl: Int = 7
            val _columnIndexOfVideoUrl: Int = 8
            val _columnIndexOfRestTime: Int = 9
            val _columnIndexOfCue2Time: Int = 10
            val _columnIndexOfAudioCue1: Int = 11
            val _columnIndexOfAudioCue2: Int = 12
            val _columnIndexOfAudioExerciseName: Int = 13
            val _columnIndexOfLoopCueTimeMillis: Int = 14
            val _columnIndexOfEquipments: Int = 15
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                // Rows are matched to their list by workoutRefId text, compared exactly.
                val _tmpRelation: MutableList<WorkoutExerciseEntity>? = _map[_tmpKey]
                if (_tmpRelation != null) {
                    val _item_1: WorkoutExerciseEntity
                    val _tmpWorkoutRefId: String
                    _tmpWorkoutRefId = _stmt.getText(_columnIndexOfWorkoutRefId)
                    val _tmpExerciseId: String
                    _tmpExerciseId = _stmt.getText(_columnIndexOfExerciseId)
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    val _tmpInternalName: String
                    _tmpInternalName = _stmt.getText(_columnIndexOfInternalName)
                    val _tmpExerciseOrder: Int
                    _tmpExerciseOrder = _stmt.getLong(_columnIndexOfExerciseOrder).toInt()
                    val _tmpFocus: String
                    _tmpFocus = _stmt.getText(_columnIndexOfFocus)
                    val _tmpDuration: Int
                    _tmpDuration = _stmt.getLong(_columnIndexOfDuration).toInt()
                    val _tmpThumbnailUrl: String
                    _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl)
                    val _tmpVideoUrl: String
                    _tmpVideoUrl = _stmt.getText(_columnIndexOfVideoUrl)
                    val _tmpRestTime: Int
                    _tmpRestTime = _stmt.getLong(_columnIndexOfRestTime).toInt()
                    val _tmpCue2Time: Long
                    // cue2Time and loopCueTimeMillis are kept as Long, so unlike the Int fields
                    // they are not narrowed.
                    _tmpCue2Time = _stmt.getLong(_columnIndexOfCue2Time)
                    val _tmpAudioCue1: String?
                    if (_stmt.isNull(_columnIndexOfAudioCue1)) {
                        _tmpAudioCue1 = null
                    } else {
                        _tmpAudioCue1 = _stmt.getText(_columnIndexOfAudioCue1)
                    }
                    val _tmpAudioCue2: String?
                    if (_stmt.isNull(_columnIndexOfAudioCue2)) {
                        _tmpAudioCue2 = null
                    } else {
                        _tmpAudioCue2 = _stmt.getText(_columnIndexOfAudioCue2)
                    }
                    val _tmpAudioExerciseName: String?
                    if (_stmt.isNull(_columnIndexOfAudioExerciseName)) {
                        _tmpAudioExerciseName = null
                    } else {
                        _tmpAudioExerciseName = _stmt.getText(_columnIndexOfAudioExerciseName)
                    }
                    val _tmpLoopCueTimeMillis: Long
                    _tmpLoopCueTimeMillis = _stmt.getLong(_columnIndexOfLoopCueTimeMillis)
                    val _tmpEquipments: List<String>
                    val _tmp: String
                    _tmp = _stmt.getText(_columnIndexOfEquipments)
                    _tmpEquipments = Converters.splitToList(_tmp)
                    _item_1 = WorkoutExerciseEntity(_tmpWorkoutRefId, _tmpExerciseId, _tmpName,
                        _tmpInternalName, _tmpExerciseOrder, _tmpFocus, _tmpDuration,
                        _tmpThumbnailUrl, _tmpVideoUrl, _tmpRestTime, _tmpCue2Time, _tmpAudioCue1,
                        _tmpAudioCue2, _tmpAudioExerciseName, _tmpLoopCueTimeMillis,
                        _tmpEquipments)
                    // The query has no ORDER BY, so each list follows the order in which SQLite
                    // returns the rows, not exerciseOrder.
                    _tmpRelation.add(_item_1)
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Sets the star-system value of each workout id key in _map. Keys with no matching row keep
     * the value they already held.
     */
    public fun readStarSystemsInto(
        _connection: SQLiteConnection,
        _map: MutableMap<String, WorkoutStarSystemEntity?>
    ) {
        val _keySet: Set<String> = _map.keys
        if (_keySet.isEmpty()) {
            return
        }
        // Too many keys for one statement: load them in smaller batches.
        if (_map.size > 999) {
            // false marks the relation as a single value rather than a list; the batching works as
            // in readExercisesInto.
            recursiveFetchMap(_map, false, { _tmpMap ->
                readStarSystemsInto(_connection, _tmpMap)
            })
            return
        }
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT `workoutRefId`,`max`,`bonus`,`perExercise`,`perSegment`,`segments` FROM `move_workout_star_system` WHERE `workoutRefId` IN (")
        val _inputSize: Int = _keySet.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()
        val _stmt: SQLiteStatement = _connection.prepare(_sql)
        val _iterator: Iterator<String> = _keySet.iterator()
        var _argPosition: Int = 0
        while (_iterator.hasNext()) {
            val _item: String = _iterator.next()
            _argPosition = _argPosition + 1
            _stmt.bindText(_argPosition, _item)
        }
        try {
            val _itemKeyIndex: Int = getColumnIndex(_stmt, "workoutRefId")
            if (_itemKeyIndex == -1) {
                return
            }
            val _columnIndexOfWorkoutRefId: Int = 0
            val _columnIndexOfMax: Int = 1
            val _columnIndexOfBonus: Int = 2
            val _columnIndexOfPerExercise: Int = 3
            val _columnIndexOfPerSegment: Int = 4
            val _columnIndexOfSegments: Int = 5
            while (_stmt.step()) {
                val _tmpKey: String = _stmt.getText(_itemKeyIndex)
                // containsKey is used here, not a null check, because the seeded values are null.
                if (_map.containsKey(_tmpKey)) {
                    val _tmpWorkoutRefId: String
                    _tmpWorkoutRefId = _stmt.getText(_columnIndexOfWorkoutRefId)
                    val _tmpMax: Int
                    _tmpMax = _stmt.getLong(_columnIndexOfMax).toInt()
                    val _tmpBonus: Int?
                    if (_stmt.isNull(_columnIndexOfBonus)) {
                        _tmpBonus = null
                    } else {
                        _tmpBonus = _stmt.getLong(_columnIndexOfBonus).toInt()
                    }
                    val _tmpPerExercise: Int
                    _tmpPerExercise = _stmt.getLong(_columnIndexOfPerExercise).toInt()
                    val _tmpPerSegment: Int
                    _tmpPerSegment = _stmt.getLong(_columnIndexOfPerSegment).toInt()
                    val _tmpSegments: Int
                    _tmpSegments = _stmt.getLong(_columnIndexOfSegments).toInt()
                    // put replaces the value for the key, so if several rows share a workoutRefId,
                    // the last row read wins.
                    _map.put(_tmpKey, WorkoutStarSystemEntity(_tmpWorkoutRefId, _tmpMax, _tmpBonus,
                            _tmpPerExercise, _tmpPerSegment, _tmpSegments))
                }
            }
        } finally {
            _stmt.close()
        }
    }

    public companion object {
        /**
         * Maps the stored text to a Level by exact, case-sensitive name. For example, "BEGINNER"
         * maps to Level.BEGINNER, while "beginner" throws.
         */
        private fun toLevel(value: String): Level {
            return when (value) {
                "BEGINNER" -> Level.BEGINNER
                "ADVANCED" -> Level.ADVANCED
                "ALL_LEVELS" -> Level.ALL_LEVELS
                "INTERMEDIATE" -> Level.INTERMEDIATE
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: "
                        + value)
            }
        }

        /**
         * Only the three listed names map to a type. Any other stored text throws
         * IllegalArgumentException, which fails the whole read.
         */
        private fun toWorkoutType(value: String): WorkoutEntity.Type {
            return when (value) {
                "CLASS" -> WorkoutEntity.Type.CLASS
                "WHITEBOARD" -> WorkoutEntity.Type.WHITEBOARD
                "CARDIO" -> WorkoutEntity.Type.CARDIO
                else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: "
                        + value)
            }
        }
    }
}
