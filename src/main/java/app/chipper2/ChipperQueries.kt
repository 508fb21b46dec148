/*
 * Names the chipper query set as a Transacter, adding no members of its own.
 */
package app.chipper2

import app.database.transaction.Transacter

internal interface ChipperQueries : Transacter
