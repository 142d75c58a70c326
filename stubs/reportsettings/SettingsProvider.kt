// Stand-in for the crash reporter's settings source (handed to the uncaught-exception task).
package reportsettings

interface SettingsProvider
