package app.blue.page

import app.context.UiAction

/** The blue page's section headers: the first opens the subscription plans, the second the bundles. */
object ViewPlansAction : UiAction

object ViewBundlesAction : UiAction
