package app.onboarding4

import program.response.MemberProgramResponse

/** A program unit's get-started content (GET v1/get-started/{unit}): its header, welcome and about-you pages. */
data class MemberProgram(
    val header: ProgramHeader,
    val getStartedUrl: String?,
    val welcome: ProgramWelcome,
    val aboutYou: ProgramAboutYou,
)

data class ProgramHeader(val title: String, val image: String)

data class ProgramWelcome(val title: String, val subtitle: String, val items: List<ProgramWelcomeItem>)

data class ProgramWelcomeItem(val title: String, val description: String?)

data class ProgramAboutYou(val title: String, val description: String)

/** The welcome's title heads the program; the about-you title's placeholder key is left as sent. */
fun MemberProgramResponse.toMemberProgram(): MemberProgram = MemberProgram(
    header = ProgramHeader(welcome.title, image),
    getStartedUrl = getStartedUrl,
    welcome = ProgramWelcome(welcome.title, welcome.subtitle, welcome.items.map { ProgramWelcomeItem(it.title, it.description) }),
    aboutYou = ProgramAboutYou(aboutYou.title, aboutYou.description),
)
