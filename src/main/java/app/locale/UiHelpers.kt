/*
 * Gathers Android UI helpers: a Compose empty-state screen, visibility and margin extensions on
 * View, debounced click wiring, keyboard hiding, bullet text and a small Printer. Locale and
 * right-to-left decisions all read the saved app language from PrefsMigration on every call, with
 * no caching, so a language change shows up on the next call. The UiHelpers object only forwards
 * to the top-level extensions, so a change to an extension changes its alias too.
 */
package app.locale

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.text.SpannableString
import android.text.style.BulletSpan
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.createFontFamilyResolver
import com.gardelia.korek.R
import java.io.PrintStream
import java.io.PrintWriter
import app.permission.DebouncedClickListener
import app.prefs.PrefsMigration

//region EmptyStateView
@Composable
fun EmptyStateView(modifier: Modifier, message: String?) {
    // Stacks the no-data image, a gap, the message and a trailing gap, centred both ways inside
    // whatever area the caller's modifier gives the Box.
    Box(modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            // A null content description marks the image as decorative, so accessibility services
            // skip it and read only the message.
            Image(
                painter = painterResource(id = R.drawable.svg_no_data_found),
                contentDescription = null,
                modifier = Modifier
                    .size(80.dp),
                alignment = Alignment.Center
            )
            Spacer(modifier = Modifier.height(8.dp))
            // A null message falls back to the list-empty string resource, so callers pass null
            // for the default wording.
            Text(
                text = message ?: stringResource(id = R.string.number_history_screen_listempty),
                fontSize = 16.sp,
                color = colorResource(id = R.color.header_brief_title),
                modifier = Modifier.align(Alignment.CenterHorizontally)
            )
            Spacer(modifier = Modifier.height(8.dp))
        }
    }
}
//endregion

//region Extensions
fun View.hide(){
    // GONE also frees the view's layout space, unlike makeInvisible, which keeps the space.
    this.visibility= View.GONE
}
fun View.show(){
    this.visibility= View.VISIBLE
}
fun View.makeInvisible(){
    this.visibility= View.INVISIBLE
}
/**
 * False maps to GONE, not INVISIBLE, so hiding this way collapses the layout.
 */
fun View.setVisible(isVisible:Boolean){
    this.visibility= if(isVisible) View.VISIBLE else View.GONE
}
//endregion

//region Font functions
// Compose's resolver for this context: its font loader, with the system font weight adjustment
// (Android 12+) applied.
fun createFontFamily(context: Context): FontFamily.Resolver = createFontFamilyResolver(context)
//endregion

//region Misc
infix fun View.setClickListenerSafe(listener: View.OnClickListener) {
    // Replaces any earlier click listener on the view with the given one wrapped in
    // DebouncedClickListener.
    setOnClickListener(DebouncedClickListener(listener))
}

// All four margins are given in dp.
fun View.setMarginsDp(left: Int = 0, right: Int = 0, top: Int = 0, bottom: Int = 0) {
    // The cast throws if the view has no layout params yet or they are not margin params, so call
    // this only once the view has them.
    val layoutParams = (this.layoutParams as ViewGroup.MarginLayoutParams)
    // Each dp value is scaled by the system display density and truncated: 5 dp at density 2.75
    // gives 13.75, so 13 px.
    layoutParams.setMargins(
        (left * Resources.getSystem().displayMetrics.density).toInt(),
        (top * Resources.getSystem().displayMetrics.density).toInt(),
        (right * Resources.getSystem().displayMetrics.density).toInt(),
        (bottom * Resources.getSystem().displayMetrics.density).toInt()
    )
    // Assigning the params back makes the view request a new layout, so the new margins take
    // effect.
    this.layoutParams = layoutParams
}

/**
 * Uses the same truncating conversion as setMarginsDp, so 3 at density 1.5 gives 4.
 */
val Int.dpToPx: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

fun getCurrentLocale(): java.util.Locale {
    val language = PrefsMigration.getSavedAppLanguage()
    // The saved code "ku" becomes Locale("ckb"); any other saved code is passed to Locale
    // unchanged.
    return if (language == "ku")
        java.util.Locale("ckb")
    else
        java.util.Locale(PrefsMigration.getSavedAppLanguage())
}

/**
 * The receiver is never read, so any object can call this.
 */
fun Any.isKurdishLanguage(): Boolean {
    return PrefsMigration.getSavedAppLanguage() == "ku"
}

fun Any.isArabicSelected(): Boolean = PrefsMigration.getSavedAppLanguage() == "ar"

val currentLocale: java.util.Locale
    /**
     * Without its own JVM name this getter would compile to getCurrentLocale(), clashing with the
     * function of that name.
     */
    @JvmName("currentLocaleValue") get() = getCurrentLocale()

fun isRTLLanguage(): Boolean {
    val language = PrefsMigration.getSavedAppLanguage()
    // Only "ar" and "ku" count as right-to-left; every other saved code, including an empty one,
    // is left-to-right.
    return language == "ar" || language == "ku"
}

fun View.applyLayoutDirection() {
    val language = PrefsMigration.getSavedAppLanguage()
    // Sets an explicit direction from the same two codes, overriding any direction the view would
    // inherit from its parent.
    layoutDirection = if (language == "ar" || language == "ku") View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
}
//endregion

fun View.toggleVisibility() = setVisible(visibility != View.VISIBLE)

/**
 * Flag 0 requests no special hiding behaviour; the keyboard is closed for the window that owns the
 * given view.
 */
fun Context.hideKeyboard(view: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
}

fun View.hideKeyboard() = context.hideKeyboard(this)

/**
 * Also forces the view visible before closing the keyboard, so a hidden result field shows up.
 */
fun TextView.setTextAndHideKeyboard(text: CharSequence?) {
    this.text = text
    visibility = View.VISIBLE
    hideKeyboard()
}

// The whole text becomes one bullet item, its bullet in the given colour.
fun TextView.textWithBullet(color: Int) {
    // SpannableString keeps spans already on the text; the bullet span is 16 px wide and covers
    // the whole length.
    text = SpannableString(text).apply { setSpan(BulletSpan(16, color), 0, length, 0) }
}

/** The extensions above in call form, for callers that pass the view as an argument. */
object UiHelpers {
    /**
     * All four click setters route through the debounced wrapper, so none of them sets a plain
     * listener.
     */
    fun setClickListenerSafe(view: View, listener: View.OnClickListener) = view.setClickListenerSafe(listener)
    fun setClickListener(view: View, listener: View.OnClickListener) = view.setClickListenerSafe(listener)
    fun setOnClick(view: View, action: (View) -> Unit) = view.setClickListenerSafe { action(it) }
    fun setOnClickListenerActionThrottle(view: View, listener: View.OnClickListener) = view.setClickListenerSafe(listener)
    fun show(view: View) = view.show()
    fun hide(view: View) = view.hide()
    fun makeInvisible(view: View) = view.makeInvisible()
    fun setVisible(view: View, isVisible: Boolean) = view.setVisible(isVisible)
    fun applyLayoutDirection(view: View) = view.applyLayoutDirection()
    /**
     * These three margin methods are identical and take dp values.
     */
    fun setMarginsDp(view: View, left: Int = 0, right: Int = 0, top: Int = 0, bottom: Int = 0) = view.setMarginsDp(left, right, top, bottom)
    fun setMarginsDpDefaults(view: View, left: Int = 0, right: Int = 0, top: Int = 0, bottom: Int = 0) = view.setMarginsDp(left, right, top, bottom)
    fun updateMargins(view: View, left: Int = 0, right: Int = 0, top: Int = 0, bottom: Int = 0) = view.setMarginsDp(left, right, top, bottom)
    fun dpToPx(dp: Int): Int = dp.dpToPx
    fun currentLocale(): java.util.Locale = getCurrentLocale()
    fun isRtlLanguage(): Boolean = isRTLLanguage()
    /**
     * The owner argument is ignored; the result depends only on the saved language.
     */
    fun isRtl(owner: Any?): Boolean = isRTLLanguage()
}
//endregion

//region Printing
// Prints to a PrintStream when kind is 0, otherwise to a PrintWriter.
class Printer(@JvmField val kind: Int, @JvmField val target: Any?) {
    /**
     * Casts the target on every call, so a target that does not match kind throws
     * ClassCastException; returning this lets calls chain.
     */
    fun print(value: Any?): Printer {
        when (kind) {
            0 -> (target as PrintStream).print(value)
            else -> (target as PrintWriter).print(value)
        }
        return this
    }
}
//endregion
