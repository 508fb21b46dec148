/*
 * BaseHiltActivity calls this on its generated component to inject MemberProgramActivity.
 */
package app.program;

import com.talratix.guarda.member.program.ui.MemberProgramActivity;

public interface MemberProgramInjector {
    void injectMemberProgramActivity(MemberProgramActivity memberProgramActivity);
}
