/*
 * Builds a BelreVel from the delivery response field by field in constructor order, rebuilding
 * patientAddress as a PatientAddress only when present.
 */
package app.measure

import kit.delivery.BelreVel
import kit.delivery.BelreVelResponse
import kit.delivery.PatientAddress

fun BelreVelResponse.toBelreVel(): BelreVel =
  BelreVel(
    createdAt,
    deliveredDate,
    estimateDeliveryDate,
    orderId,
    orderStatus,
    patientAddress?.let { PatientAddress(it.addressLine1, it.addressLine2, it.city, it.country, it.state, it.zipCode) },
    pickupAddress,
    addressType,
    shippedAt,
    trackingLink,
    withError,
    errorKey
  )
