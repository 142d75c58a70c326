// Stand-in for the library's internal session-start event that the project's copied session code
// logs: its session info with the installation id filled in before logging.
package sessions

class SessionInfo(val sessionId: String) {
    var installationId: String = ""
}

class StartEvent(val info: SessionInfo)
