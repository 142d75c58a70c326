// Stand-in for the crash library's internal file store that the project's copied marker code
// creates files in.
package app.markers

import java.io.File

class FileStore(val directory: File?)
