package app.linkedaccounts

/**
 * Where the app's flow stands, kept by name under app_flow_step (NONE when unset); an
 * authentication left unfinished (AUTHENTICATING_USER) starts again from the welcome screen.
 */
enum class AppState { NONE, MAINACTIVITY, AUTHENTICATING_USER }
