/*
 * Data class holding a session id; equal ids make equal instances.
 */
package app.session

data class SessionDetails(val sessionId: String)
