// Stand-in for the constraint library's internal custom-attribute reader that the project's copied
// constraint-set parser calls: a CustomAttribute/CustomMethod tag's name and value go to the map.
package app.constraint

import android.content.Context
import org.xmlpull.v1.XmlPullParser

object CustomAttributes {
    @JvmStatic
    fun parse(context: Context, parser: XmlPullParser, attributes: HashMap<String, Any?>) {
        var name: String? = null
        var value: String? = null
        for (i in 0 until parser.attributeCount) {
            when (parser.getAttributeName(i)) {
                "attributeName", "methodName" -> name = parser.getAttributeValue(i)
                else -> value = parser.getAttributeValue(i)
            }
        }
        if (name != null) attributes[name] = value
    }
}
