// Stand-in for ConstraintSet's internal per-view constraint (machine name c_2) that the project's
// copied constraint-set parser fills: its view id, attribute groups read from XML and custom
// attributes.
package androidx.constraintlayout.widget

import android.content.Context
import android.util.AttributeSet

class c_2(@JvmField var a: Int = -1) {
    /** One group of attributes (property set, transform, layout, motion) read from an XML tag. */
    class Group {
        @JvmField var a: Boolean = false
        @JvmField var h0: Int = -1
        @JvmField val values = HashMap<String, String?>()

        fun a(context: Context, attrs: AttributeSet) {
            for (i in 0 until attrs.attributeCount) values[attrs.getAttributeName(i)] = attrs.getAttributeValue(i)
        }
    }

    @JvmField val b = Group()
    @JvmField val c = Group()
    @JvmField val d = Group()
    @JvmField val e = Group()
    @JvmField val f = HashMap<String, Any?>()
}
