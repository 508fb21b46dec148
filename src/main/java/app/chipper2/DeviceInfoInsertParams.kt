/*
 * When invoked, binds one device row into a prepared statement. The four values go to positions 0
 * to 3 in declaration order.
 */
package app.chipper2

import app.database.StatementBinder

class DeviceInfoInsertParams(
    val platform: String,
    val manufacturer: String,
    val osVersion: String,
    val model: Long?
) : Function1<StatementBinder, Unit> {
    override fun invoke(statement: StatementBinder) {
        statement.bindString(0, this.platform)
        statement.bindString(1, this.manufacturer)
        statement.bindString(2, this.osVersion)
        // The statement's fourth placeholder must take a nullable long, since model is a Long?
        // bound with bindLong.
        statement.bindLong(3, this.model)
    }
}
