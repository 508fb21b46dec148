/*
 * Serializable names for body points: left and right joints, plus centre points for the head,
 * shoulders and hips.
 */
package com.talratix.sessionmanager.visualization

import kotlinx.serialization.Serializable

@Serializable
enum class BodyAnchor {
	HeadCenter,

	LeftShoulder,
	RightShoulder,
	ShouldersCenter,

	LeftElbow,
	RightElbow,

	LeftWrist,
	RightWrist,

	LeftHip,
	RightHip,
	HipsCenter,

	LeftKnee,
	RightKnee,

	LeftFoot,
	RightFoot
}
