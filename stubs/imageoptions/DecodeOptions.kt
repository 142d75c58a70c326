// Stand-in for the library's internal image decode options that the project's copied animated
// image decoder passes on.
package imageoptions

class DecodeOptions(val allowHardware: Boolean = false)
