// Stand-in for the library's internal drawable resource wrapper that the project's copied animated
// image decoder returns.
package imaging

import android.graphics.drawable.Drawable

class AnimatedResource(val kind: Int, val drawable: Drawable)
