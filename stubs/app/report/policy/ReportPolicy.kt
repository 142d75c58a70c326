// Stand-in for the security SDK's internal report policy that the project's copied reporter code
// compares against.
package app.report.policy

enum class ReportPolicy {
    REPORT_ALWAYS,
    REPORT_AFTER_OOBE
}
