// Stand-in for the library's internal session-event logger that the project's copied session
// code calls.
package eventlog

import sessions.StartEvent

interface EventLogger {
    fun log(event: StartEvent)
}
