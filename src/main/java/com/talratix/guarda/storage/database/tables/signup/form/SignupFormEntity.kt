/*
 * Room entity holding a signup form's fields in the signup_form table, one row per client.
 */
package com.talratix.guarda.storage.database.tables.signup.form

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "signup_form")
data class SignupFormEntity(
    @PrimaryKey val clientId: String,
    val firstName: String,
    val lastName: String,
    val email: String,
    val dateOfBirth: String,
    val stateKey: String,
    val zipCode: String?,
    val legalDocumentsData: Map<String, Any>?,
    val payerKey: String,
    val payerName: String,
    val memberId: String,
    val guardianFirstName: String,
    val guardianLastName: String,
    val guardianEmail: String,
    val coverageTypeKey: String,
    val dependantFirstName: String,
    val dependantLastName: String,
    val dependantBirthDate: String,
    val dependantRelationshipKey: String
)
