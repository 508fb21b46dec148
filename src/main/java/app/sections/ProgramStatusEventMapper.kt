/*
 * Records a program_status event at position i and maps the constructor's programStatus into a
 * ProgramStatus. The invoke argument is ignored. A null programStatus still adds an event, with a
 * null order, but returns null.
 */
package app.sections

import app.home.data.HomeDataInfo

internal class ProgramStatusEventMapper(
    val events: MutableList<HomeDataInfo>, val i: Int, val programStatus: ProgramStatusResponse?
) : Function1<ProgramStatusResponse, ProgramStatus?> {

    public override fun invoke(status: ProgramStatusResponse): ProgramStatus? {
        val order = programStatus?.order
        val data = HomeDataInfo("program_status", i, order)
        events.add(data)
        return programStatus?.let { response ->
            ProgramStatus(
                memberName = response.memberName,
                physicalTherapistImage = response.physicalTherapistImage
            )
        }
    }
}
