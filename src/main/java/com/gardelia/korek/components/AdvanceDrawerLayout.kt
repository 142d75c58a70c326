/*
 * A drawer layout that hosts its content inside an internal FrameLayout. Every added child except
 * a NavigationView is wrapped in a flat CardView tinted with the contentColor attribute and placed
 * in that container, while a NavigationView goes straight to DrawerLayout. The overridden setters
 * remember the scrim color and drawer elevation so refreshDrawer can reapply them for each content
 * card, after a drawer opens (posted) or after a configuration change. findActivity finds the
 * hosting Activity by unwrapping ContextWrapper layers.
 */
package com.gardelia.korek.components

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.cardview.widget.CardView
import androidx.core.view.GravityCompat
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import app.announcements.StyleableAttrs
import com.google.android.material.navigation.NavigationView
import listeners.AdvanceDrawerListener

open class AdvanceDrawerLayout(context: Context, attr: AttributeSet?) : DrawerLayout(context, attr) {

    /**
     * Kept in sync by setScrimColor so that refreshDrawer can reapply it.
     */
    private var scrimColor = -0x67000000

    private var drawerElevation = 0f

    /**
     * Added once in init through super.addView. The overridden addView methods put wrapped content
     * here, so it only ever holds CardViews.
     */
    private val container: FrameLayout = FrameLayout(context)
    private val contentColor: Int

    /**
     * refreshDrawer looks entries up by the drawer's absolute horizontal gravity.
     */
    var settings = HashMap<Int, Any>()

    init {

        // A missing attribute gives 0 as the card background color, and the TypedArray is recycled
        // before the value is returned.
        contentColor = context.obtainStyledAttributes(attr, StyleableAttrs.advanceDrawerLayoutAttrs).run {
            val color = getColor(0, ZERO)
            recycle()
            color
        }

        // Seeded from DrawerLayout's current elevation so refreshDrawer has a value before any
        // setter call.
        drawerElevation = getDrawerElevation()
        getFitsSystemWindows()

        if (!isInEditMode) {
            getActivity()?.window?.statusBarColor
        }


        addDrawerListener(
            AdvanceDrawerListener(this)
        )

        container.setPadding(0, 0, 0, 0)
        // super.addView bypasses the override below, which would otherwise wrap the container in a
        // CardView and add it to itself.
        super.addView(container)
    }

    var drawerView: View? = null

    fun refreshDrawer(drawerView: View) {
        val drawerLayout = this

        GravityCompat.getAbsoluteGravity(Gravity.START, ViewCompat.getLayoutDirection(drawerLayout))

        // Resolves START and END to LEFT or RIGHT for the current direction and keeps only the
        // horizontal bits; for example, START in a right-to-left layout yields RIGHT. The cast
        // requires DrawerLayout.LayoutParams and otherwise throws ClassCastException.
        val drawerGravity =
            GravityCompat.getAbsoluteGravity((drawerView.layoutParams as LayoutParams).gravity, ViewCompat.getLayoutDirection(drawerLayout)) and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK

        val activity = getActivity()

        // The !! throws NullPointerException when the context chain holds no Activity.
        activity!!.window
        layoutDirection

        // Runs once per wrapped content card, so with no content children nothing is reapplied.
        for (i in 0 until container.childCount) {
            val cardView = container.getChildAt(i) as CardView
            settings[drawerGravity]
            super.setScrimColor(scrimColor)
            super.setDrawerElevation(drawerElevation)
        }
    }

    /**
     * Inflation passes the params here. They are stored on the child, which is then routed through
     * the single-argument addView so that inflated children are wrapped too.
     */
    final override fun addView(child: View, params: ViewGroup.LayoutParams) {
        child.layoutParams = params
        addView(child)
    }

    fun getActivity(): Activity? {
        return findActivity(context)
    }

    final override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The refresh runs only once a caller has assigned drawerView.
        if (drawerView != null) {

            isDrawerOpen(drawerView!!)
            refreshDrawer(drawerView!!)

        }
    }

    fun setContrastThreshold(contrastThreshold: Float) {

    }

    override fun setDrawerElevation(elevation: Float) {
        drawerElevation = elevation
        super.setDrawerElevation(elevation)
    }

    override fun setScrimColor(color: Int) {
        scrimColor=color
        super.setScrimColor(color)
    }

    final override fun openDrawer(drawerView: View) {
        // Throws IllegalArgumentException when the view is not a sliding drawer.
        super.openDrawer(drawerView)
        // post defers the refresh to a later message, after openDrawer has returned.
        post { refreshDrawer(drawerView) }
    }

    final override fun addView(child: View) {
        // NavigationView children go to DrawerLayout directly so they act as drawers, and every
        // other child becomes content.
        if (child is NavigationView)
            super.addView(child)
        else {
            // Zero radius and zero elevation keep the card flat, so only its contentColor
            // background shows.
            val cardView = CardView(context)
            cardView.radius = 0f
            cardView.addView(child)
            cardView.cardElevation = 0f
            cardView.setCardBackgroundColor(contentColor)
            container.addView(cardView)
        }
    }

    companion object {
        const val ZERO = 0

        /**
         * Unwraps recursively: for example, a ContextThemeWrapper around an Activity returns that
         * Activity after one step. A null context, or one that is neither an Activity nor a
         * wrapper, gives null.
         */
        fun findActivity(context: Context?): Activity? =
            when (context) {
                null -> null
                is Activity -> context
                is ContextWrapper -> findActivity(context.baseContext)
                else -> null
            }
    }
}
