// Stand-in for the security SDK's internal report message that the project's copied reporter code
// hands on: an event id and its fields.
package app.report.event

class ReportMessage(val eventId: String, val fields: Map<String, String> = emptyMap())
