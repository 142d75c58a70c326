// Stand-in for the library's internal draw-region value that the project's copied draw-scope code
// reads.
package graphics

data class DrawRegion(val left: Float, val top: Float, val right: Float, val bottom: Float)
