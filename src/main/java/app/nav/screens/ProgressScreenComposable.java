/*
 * Navigation destination body that first checks its four arguments, then draws the unit
 * permissions screen. The member unit type comes from converting viewModelProvider.source with
 * toMemberUnitType. The screen also receives a composable lambda built around a
 * SwitchInjectionLambda over content.
 */
package app.nav.screens;



import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import a1.j_2;

import app.holder.SourceHolder;

import app.injection2.SwitchInjectionLambda;

import app.navigation18.ActivityNavigationObserver;

import seldaza.MessageSearchFactory;

import i5.u_2;

import function.q_2;

import permissions.MemberUnitPermissionsContent;

import storage.sharedpreferences.ext.MemberExtKt;

// Unit permissions screen for the member unit type of the holder's source
public final class ProgressScreenComposable implements q_2 {
    public final SourceHolder viewModelProvider;
    public final ActivityNavigationObserver content;
    public ProgressScreenComposable(SourceHolder viewModelProvider, ActivityNavigationObserver content) { this.viewModelProvider = viewModelProvider; this.content = content; }
    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        AnimatedContentScope screenComposable = (AnimatedContentScope) p1;
        u_2 it = (u_2) p2;
        Composer $composer = (Composer) p3;
        Integer changed = (Integer) p4;
        // checkComposableArgs receives the flags plus the scope and route entry, each paired with
        // the parameter name used in its messages.
        MessageSearchFactory.checkComposableArgs(changed, screenComposable, "$this$composable", it, "it");
        // The SwitchInjectionLambda uses variant 3 and is wrapped by j_2.c with a fixed key and
        // this composer. The value 48 is passed as the flags argument, whatever flags this call
        // received.
        MemberUnitPermissionsContent.UnitPermissionsScreen(MemberExtKt.toMemberUnitType(viewModelProvider.source), j_2.c(973003585, new SwitchInjectionLambda(content, 3), $composer), $composer, 48);
        return Unit.INSTANCE;
    }
}
