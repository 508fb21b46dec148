package com.talratix.guarda.member.app.unified.lib.calibration

/** The calibration game's repetitions are numbered from 1 to 3. */
const val CALIBRATION_MIN_REPETITION_VALUE = 1
const val CALIBRATION_MAX_REPETITION_VALUE = 3
