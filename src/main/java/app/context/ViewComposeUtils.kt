package app.context

import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.draw.a_2
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density
import androidx.compose.ui.Modifier
import app.data.DataObject
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.text.font.FontFamily
import app.layout.LayoutCache
import androidx.savedstate.SavedStateRegistryOwner
import app.style.StyleDefaults
import app.text.DrawableUtils
import com.google.android.material.R

abstract class ViewComposeUtils {
    /**
     * Returns whether [data] is handled by this instance.
     */
    abstract fun accept(data: DataObject): Boolean

    /**
     * Handles [data].
     */
    abstract fun process(data: DataObject): Any?

    companion object {

        @Composable
        fun drawWithContent(modifier: Modifier, onDraw: ContentDrawScope.() -> Unit) {
            DrawableUtils.render(a_2.a(modifier, onDraw))
        }

        /**
         * Finds a View by ID among the direct children of the given ViewGroup.
         */
        @JvmStatic
        fun <T : View> findViewInChildren(id: Int, view: View?): T? {
            // A view that is not a group, including null, has no children to search, so the result
            // is null.
            if (view !is ViewGroup) return null
            // Each child's whole subtree is searched in child order; the first match wins and the
            // group itself is never checked.
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                // Check if this child has the view
                child.findViewById<T>(id)?.let { return it }
            }
            return null
        }

        /** The binding classes' name for [findViewInChildren]. */
        @JvmStatic
        fun <T : View> findChildViewById(id: Int, view: View?): T? = findViewInChildren(id, view)

        /**
         * Returns a cache for the given attributes.
         *
         * The last created cache is kept in a globally reachable location and reused while
         * the attributes match.
         */
        fun obtainCachedLayout(
            cache: LayoutCache?,
            fontFamilyResolver: FontFamily.Resolver,
            style: TextStyle,
            density: Density,
            layoutDirection: LayoutDirection,
        ): LayoutCache {
            // Re-used cached layout if ...
            if (cache != null) {
                // Resolver and direction are compared by identity, style by equality, and density
                // only by its density factor.
                if (fontFamilyResolver === cache.fontFamilyResolver &&
                    style == cache.style &&
                    density.density == cache.density.density &&
                    layoutDirection === cache.layoutDirection
                ) {
                    return cache
                }
            }

            // Then check if we can use the global cache
            LayoutCache.global?.let {
                // A global cache built for other attributes is skipped and left unchanged here.
                if (fontFamilyResolver === it.fontFamilyResolver &&
                    style == it.style &&
                    density.density == it.density.density &&
                    layoutDirection === it.layoutDirection
                ) {
                    return it
                }
            }

            // Otherwise create a new cache & replace the global cache
            return LayoutCache(
                fontFamilyResolver,
                StyleDefaults.resolve(style, fontFamilyResolver),
                density,
                layoutDirection,
            ).also {
                // Only the newest cache is kept globally; callers still holding an older one keep
                // their own reference.
                LayoutCache.global = it
            }
        }

        /**
         * Sets [owner] as the saved state registry owner of the view tree of [view].
         */
        fun setSavedStateRegistryOwner(view: View, owner: SavedStateRegistryOwner) {
            // Stored as a tag on the view; any owner tagged there earlier is overwritten.
            view.setTag(R.id.view_tree_saved_state_registry_owner, owner)
        }
    }
}
