/*
 * Base activity that puts a screen inside a side drawer. onCreate inflates the drawer layout and
 * attaches it, builds the toolbar view through the subclass, and sets up back handling and bottom
 * navigation. Subclasses then call setContentView(View), which places their ConstraintLayout in
 * the drawer content and fills the menu pane with the subclass's left menu. The drawer sits on the
 * start edge, or on the end edge when isKurdish() is true. A back press closes an open drawer
 * before it finishes the activity.
 */
package com.gardelia.korek.base

import android.app.ActionBar
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.gardelia.korek.R
import com.gardelia.korek.components.AdvanceDrawerLayout
import com.gardelia.korek.components.LeftMenuView
import com.gardelia.korek.databinding.DrawerLayoutBinding
import com.google.android.material.bottomnavigation.BottomNavigationView
import app.util.addBackPressedHandler
import app.locale.applyLayoutDirection
import app.locale.isKurdishLanguage as isKurdish
import app.locale.setClickListenerSafe as safeSetClickListener
import app.listeners3.MainToolbarView

/**
 * Subclasses supply the left menu, the toolbar view and bill data. onCreate must run before
 * setContentView(View), because that override reads drawerBinding.
 */
abstract class DrawerActivity<T : BaseViewModel> : BaseActivity<T>() {

    /**
     * The lateinit fields are set in onCreate, and reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var drawer: AdvanceDrawerLayout
    lateinit var drawerBinding: DrawerLayoutBinding
    lateinit var drawerToggle: View
    var drawerStateSaved = false

    companion object {
        /**
         * The five bottom navigation ids, which are also the keys of drawableById in onCreate.
         */
        val menuItemIds = listOf(
            R.id.home_tab,
            R.id.menu_item_shopping,
            R.id.menu_item_activations,
            R.id.menu_item_offers,
            R.id.menu_item_my_fills
        )
    }

    lateinit var toolbar: MainToolbarView
    /**
     * Reads drawerBinding, so it works only after onCreate.
     */
    fun getBottomNavigation(): BottomNavigationView = drawerBinding.appBar.bottomNavigationView

    abstract fun getBillStatus(): Int?
    abstract fun createLeftMenu(): LeftMenuView
    /**
     * Called once in onCreate with the drawer. The returned view becomes toolbar, and its burger
     * icon becomes drawerToggle.
     */
    abstract fun createDrawerToggle(drawer: AdvanceDrawerLayout): MainToolbarView
    open fun getBillDescription(): String? = null

    /**
     * The drawerBinding must be inflated and attached before anything reads drawer, toolbar or drawerBinding.
     * It is attached through super, so it does not go through this class's setContentView(View)
     * override.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        drawerBinding = DrawerLayoutBinding.inflate(layoutInflater)
        super.setContentView(drawerBinding.root)

        drawer = drawerBinding.drawerLayout
        drawerBinding.navigationView.applyLayoutDirection()

        drawableById[R.id.home_tab] = ResourcesCompat.getDrawable(resources, 2131230920, null)
        drawableById[R.id.menu_item_shopping] = ResourcesCompat.getDrawable(resources,R.drawable.cart, null)
        drawableById[R.id.menu_item_activations] = ResourcesCompat.getDrawable(resources,R.drawable.master_card_2, null)
        drawableById[R.id.menu_item_offers] = ResourcesCompat.getDrawable(resources,R.drawable.gift, null)
        drawableById[R.id.menu_item_my_fills] = ResourcesCompat.getDrawable(resources,R.drawable.circle_filling, null)

        // Icon stored under key 0
        drawableById[0] = ResourcesCompat.getDrawable(
            resources, R.drawable.ellipse_4_copy,
            null
        )

        // The navigation view's gravity has to match the edge that toggleDrawer opens: START
        // normally and END for Kurdish. Reassigning layoutParams applies the change.
        val lp = drawerBinding.navigationView.layoutParams
        if (lp is DrawerLayout.LayoutParams) {
            if (!isKurdish())
                lp.gravity = Gravity.START
            else {
                lp.gravity = Gravity.END
            }
            drawerBinding.navigationView.layoutParams = lp
        }

        drawer.setScrimColor(Color.parseColor("#B3043659"))
        drawer.setStatusBarBackgroundColor(resources.getColor(android.R.color.white, null))
        val toolBar = drawerBinding.appBar.toolbar



        val icon: MainToolbarView = createDrawerToggle(drawer)
        toolbar = icon
        drawerToggle = icon.getBurgerIcon()
        val typedValue = TypedValue()
        if (theme.resolveAttribute(
                android.R.attr.actionBarSize,
                typedValue, true
            )
        ) {
            val actionBarHeight =
                TypedValue.complexToDimensionPixelSize(
                    typedValue.data,
                    icon.resources.displayMetrics
                )
            icon.layoutParams = LinearLayout.LayoutParams(-1, -1)
        }
        // -1 is MATCH_PARENT for both dimensions, so the toolbar view fills the toolbar it is
        // added to below.
        icon.layoutParams = LinearLayout.LayoutParams(-1, -1)

        // Back press closes whichever drawer is open, and only finishes the activity when neither
        // edge has one open.
        onBackPressedDispatcher.addBackPressedHandler(this) {
            if (drawer.isDrawerOpen(GravityCompat.START) || drawer.isDrawerOpen(GravityCompat.END))
                drawer.closeDrawers()
            else
                finish()
        }
        toolBar.addView(icon)

        // Tapping the burger icon opens or closes the drawer through toggleDrawer.
        drawerToggle.safeSetClickListener {
            toggleDrawer()
        }
        val bottomNavigation: BottomNavigationView = drawerBinding.appBar.bottomNavigationView
        bottomNavigation.applyLayoutDirection()

        // Removal in onDestroy uses this same listener instance, so the field has to keep a single
        // reference.
        drawerBinding.root.viewTreeObserver
            .addOnGlobalLayoutListener(globalLayoutListener)
    }

    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
    }

    override fun onDestroy() {
        super.onDestroy()
        drawerBinding.root.viewTreeObserver
            .removeOnGlobalLayoutListener(globalLayoutListener)
    }

    /**
     * Expects a ConstraintLayout. Any other non-null view fails the cast with ClassCastException,
     * and null does nothing. Each call inserts the view at index 0 of drawerContent and rebuilds
     * the menu pane.
     */
    override fun setContentView(layoutResID: View?) {
        if (layoutResID != null) {
            layoutResID.applyLayoutDirection()
            val constraintLayout: ConstraintLayout =
                layoutResID as androidx.constraintlayout.widget.ConstraintLayout
            val constraintSet = ConstraintSet()
            // ConstraintSet addresses views by id, so the content view gets a fresh one before it
            // is constrained.
            constraintLayout.id = View.generateViewId()
            drawerBinding.appBar.drawerContentBinding.drawerContent.addView(layoutResID, 0)
            constraintLayout.layoutParams = ConstraintLayout.LayoutParams(-1, -1)
            constraintSet.clone(drawerBinding.appBar.drawerContentBinding.drawerContent)
            // The ConstraintSet side constants 3, 4, 7 and 6 are TOP, BOTTOM, END and START, so
            // these four calls pin the content to every edge of drawerContent.
            constraintSet.connect(constraintLayout.id, 3, drawerBinding.appBar.drawerContentBinding.drawerContent.id, 3)
            constraintSet.connect(constraintLayout.id, 4, drawerBinding.appBar.drawerContentBinding.drawerContent.id, 4)
            constraintSet.connect(constraintLayout.id, 7, drawerBinding.appBar.drawerContentBinding.drawerContent.id, 7)
            constraintSet.connect(constraintLayout.id, 6, drawerBinding.appBar.drawerContentBinding.drawerContent.id, 6)
            constraintSet.applyTo(drawerBinding.appBar.drawerContentBinding.drawerContent)
            constraintLayout.setConstraintSet(null)
            constraintLayout.requestLayout()
            // Uses the platform status_bar_height dimen. When it is absent, the height falls back
            // to 24dp rounded up; for example, density 2.75 gives ceil(66.0) = 66 px.
            val resId = resources.getIdentifier("status_bar_height", "dimen", "android")
            var statusBarHeight = 0
            if (resId > 0) {
                statusBarHeight = resources.getDimensionPixelSize(resId)
            } else {
                val defaultHeightDp = 24
                statusBarHeight =
                    Math.ceil((defaultHeightDp * resources.displayMetrics.density).toDouble()).toInt()
            }
            val marginEndStatusBar = statusBarHeight
            // The top padding keeps the left menu below the status bar.
            drawerBinding.mainLayout.setPadding(0, marginEndStatusBar, 0, 0)
            // Clearing first makes repeat calls replace the left menu instead of stacking a second
            // one.
            drawerBinding.mainLayout.removeAllViews()
            val view = createLeftMenu()
            view.layoutParams = ActionBar.LayoutParams(-1, -1)
            drawerBinding.mainLayout.addView(view)
        }
    }

    /** Closes the side menu on whichever edge it is open. */
    fun closeDrawer() {
        drawer.closeDrawers()
    }

    /**
     * isDrawerVisible also counts a drawer that is still sliding, so that drawer gets closed
     * rather than opened. The return inside runCatching exits toggleDrawer itself because
     * runCatching is inline. Any exception thrown while opening, such as no drawer at that
     * gravity, is swallowed.
     */
    fun toggleDrawer() {
        runCatching {
            if (drawer.isDrawerVisible(GravityCompat.START) || drawer.isDrawerVisible(GravityCompat.END))
                return closeDrawer()
            if (!isKurdish())
                drawer.openDrawer(GravityCompat.START)
            else
                drawer.openDrawer(GravityCompat.END)
        }
    }

    /**
     * Icons keyed by menu item id, plus key 0, filled in onCreate. Property initializers run at
     * construction, so the map exists before onCreate even though it is declared below it.
     */
    private val drawableById = mutableMapOf<Int, Drawable?>()

}
