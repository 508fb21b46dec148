/*
 * Hosts the assessment flow in Compose. Content() hands a remembered nav controller, with this
 * activity, to the assessment navigation builder inside AppNavHost. The overrides supply the title
 * and description from AssessmentResources.
 */
package com.talratix.guarda.assessment.ui

import androidx.compose.runtime.Composable
import androidx.navigation.compose.rememberNavController

import assessment.AssessmentResources
import assessment.assessmentNavigationBuilder
import base.BaseComposeActivity
import navigation.AppNavHost

class AssessmentActivity : BaseComposeActivity() {

    @Composable
    override fun Content() {
        val navController = rememberNavController()
        AppNavHost(
            navController = navController,
            rootNavigationBuilder = assessmentNavigationBuilder(this, navController),
        )
    }

    override val titleResId: Int
        get() = AssessmentResources.Screen.Texts.title

    override val descriptionResId: Int
        get() = AssessmentResources.Screen.Texts.description
}
