package app.linkedaccounts

/** Where the app's flow stands, kept by name under app_flow_step (NONE when unset). */
enum class AppState { NONE, MAINACTIVITY }
