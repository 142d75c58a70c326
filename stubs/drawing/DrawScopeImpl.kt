// Stand-in for the library's internal draw scope that the project's copied code reads: its draw
// parameters (region and interval).
package drawing

import graphics.DrawRegion

class DrawParams(var region: DrawRegion, var interval: Long)

class DrawScopeImpl(val params: DrawParams)
