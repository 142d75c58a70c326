// Stand-in for ConstraintSet's internals (machine name d_2) that the project's copied
// constraint-set parser calls: the id-to-constraint map and the factory that reads one
// constraint tag.
package androidx.constraintlayout.widget

import android.content.Context
import android.util.AttributeSet

class d_2 {
    @JvmField
    val c = HashMap<Int, c_2>()

    companion object {
        /** Reads a Constraint tag: its android:id becomes the constraint's id, the rest its layout group. */
        @JvmStatic
        fun e(context: Context, attrs: AttributeSet, override: Boolean): c_2 {
            val constraint = c_2(attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "id", -1))
            constraint.d.a(context, attrs)
            return constraint
        }
    }
}
