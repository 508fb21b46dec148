/*
 * Declares suspend operations to store body-mass rows and fetch the newest one.
 */
package app.bodymass.dao

import com.talratix.guarda.storage.database.tables.bodymass.BodyMassEntity

interface BodyMassDao {

    suspend fun insertAll(bodyMasses: ArrayList<BodyMassEntity>)

    suspend fun findLatest(deviceId: String): BodyMassEntity?
}
