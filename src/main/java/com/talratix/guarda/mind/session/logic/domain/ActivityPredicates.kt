/*
 * Returns true only when the FenriTixDetails preview type is PHOENIX_MINDFULNESS; a null preview
 * gives false.
 */
package com.talratix.guarda.mind.session.logic.domain

import app.activity3.FenriTixDetails

fun FenriTixDetails.isPhoenixMindfulness(): Boolean = activityDetails.preview?.type == ActivityType.PHOENIX_MINDFULNESS
