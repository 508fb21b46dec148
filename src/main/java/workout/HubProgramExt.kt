package workout

import app.hub2.HubProgram

/**
 * True for a program that the member may open from its result (eligible, not yet ongoing).
 */
fun HubProgram.shouldOpenProgram(): Boolean = eligibility == true && isOnGoing != true
