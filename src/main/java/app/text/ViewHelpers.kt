/*
 * Converts Compose font weight and style to a Typeface style, pulls 5-bit fields out of packed
 * ints, runs a database query, and shows error messages in text views and input layouts. It also
 * attaches and detaches a LayoutObserver for each Activity. Those observers live in a shared map
 * keyed by the Activity's hashCode: attach creates or reuses the entry and registers it on the
 * root view, and detach removes the entry and unregisters it. The isTracking flag keeps repeated
 * calls from registering or removing twice. Each LayoutObserver step is skipped while CrashGuard
 * marks the class or instance, and errors go to CrashGuard instead of being thrown.
 */
package app.text

import android.app.Activity
import android.database.Cursor
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import androidx.compose.ui.text.font.FontWeight
import androidx.sqlite.db.SupportSQLiteQuery
import androidx.compose.ui.text.font.FontStyle
import com.facebook.internal.instrument.crashshield.CrashShieldHandler as CrashGuard
import app.observer.LayoutObserver
import app.window.RootViews
import app.locale.hideKeyboard
import com.gardelia.korek.data.database.MyKorekDatabase
import com.google.android.material.textfield.TextInputLayout
import java.util.HashMap

/**
 *
 * 视图与样式辅助
 *
 */
abstract class ViewHelpers {

    companion object{
        /**
         * 将字重与字体样式转换为 Typeface 样式
         *
         */
        @JvmStatic
        fun FontWeight.toTypefaceStyle(fontStyle: Int): Int {
            // A weight at or above FontWeight.W600 counts as bold, and fontStyle matching 1 counts as
            // italic.
            val isBold = this >= FontWeight.W600
            // For example, W700 with italic gives BOLD_ITALIC, and W500 without italic gives
            // NORMAL.
            val isItalic = fontStyle == FontStyle.Italic.value
            return when {
                isBold && isItalic -> Typeface.BOLD_ITALIC
                isBold -> Typeface.BOLD
                isItalic -> Typeface.ITALIC
                else -> Typeface.NORMAL
            }
        }
        /**
         * 取出从 shift 位开始的 5 位值
         */
        @JvmStatic
        fun unpackInt2(n: Int, shift: Int): Int = n shr shift and 0b11111

        @JvmStatic
        fun queryCursor(db: MyKorekDatabase, sqLiteQuery: SupportSQLiteQuery): Cursor =
            db.query(sqLiteQuery, null)

        @JvmStatic
        fun showError(textView: TextView, textInputLayout: TextInputLayout, error: String) {
            textInputLayout.error = error
            // The error is turned off right after it is set, so the layout shows no error line of
            // its own and the message appears only in textView.
            textInputLayout.isErrorEnabled = false
            textView.text = error
            // View-start alignment follows the layout direction, so in RTL languages the message
            // sits on the right.
            textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            textView.visibility = View.VISIBLE
        }

        /** The same message shown in textView alone, for a field without an input layout. */
        @JvmStatic
        fun showError(textView: TextView, error: String) {
            textView.text = error
            textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START
            textView.visibility = View.VISIBLE
        }

        /** The same message shown by an input layout under its own field. */
        @JvmStatic
        fun showError(field: TextInputLayout, error: String) {
            field.error = error
        }

        /** The same for a field whose input layout shows the message under it. */
        @JvmStatic
        fun setTextAndHideKeyboard(field: TextInputLayout, error: String) {
            field.error = error
            field.hideKeyboard()
        }

        @JvmStatic
        fun setTextAndHideKeyboard(tvErrorMessage: TextView, error: String) {
            tvErrorMessage.text = error
            tvErrorMessage.hideKeyboard()
        }

        /**
         * 为 Activity 注册（或复用）布局监听器，并在根视图上开始监听布局变化
         */
        @JvmStatic
        fun attachLayoutListener(activity: Activity) {
            val hashCode = activity.hashCode()
            var map: HashMap<Int, LayoutObserver>? = null
            if (!CrashGuard.isObjectCrashing(LayoutObserver::class.java)) {
                try {
                    map = LayoutObserver.observers
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(e, LayoutObserver::class.java)
                }
            }
            // If the map could not be read, the call does nothing.
            if (map == null) return
            var observer = map[hashCode]
            if (observer == null) {
                observer = LayoutObserver(activity)
                map[hashCode] = observer
            }
            if (!CrashGuard.isObjectCrashing(LayoutObserver::class.java)) {
                try {
                    if (!CrashGuard.isObjectCrashing(observer)) {
                        try {
                            // getAndSet(true) means only the first attach registers the listener.
                            // Later attaches for the same Activity find the flag already set and
                            // skip this step.
                            if (!observer.isTracking.getAndSet(true)) {
                                val view = RootViews.getRootView(observer.activityRef.get())
                                if (view != null) {
                                    val viewTreeObserver = view.viewTreeObserver
                                    // A ViewTreeObserver that is no longer alive throws
                                    // IllegalStateException when a listener is added, so the call
                                    // is skipped in that case.
                                    if (viewTreeObserver.isAlive) {
                                        viewTreeObserver.addOnGlobalLayoutListener(observer)
                                        // process is called right after registration, without
                                        // waiting for the next layout pass.
                                        observer.process()
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            CrashGuard.handleThrowable(e, observer)
                        }
                    }
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(e, LayoutObserver::class.java)
                }
            }
        }

        /**
         * 移除 Activity 对应的布局监听器，并停止监听根视图的布局变化
         */
        @JvmStatic
        fun detachLayoutListener(activity: Activity) {
            val hashCode = activity.hashCode()
            var map: HashMap<Int, LayoutObserver>? = null
            if (!CrashGuard.isObjectCrashing(LayoutObserver::class.java)) {
                try {
                    map = LayoutObserver.observers
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(e, LayoutObserver::class.java)
                }
            }
            // The map entry is removed even when the observer was not tracking, so a later attach
            // builds a new observer.
            val observer = map?.remove(hashCode)
            if (observer != null && !CrashGuard.isObjectCrashing(LayoutObserver::class.java)) {
                try {
                    if (!CrashGuard.isObjectCrashing(observer)) {
                        try {
                            // The listener is only unregistered if this call is the one that turns
                            // tracking from true to false.
                            if (observer.isTracking.getAndSet(false)) {
                                val view = RootViews.getRootView(observer.activityRef.get())
                                if (view != null) {
                                    val viewTreeObserver = view.viewTreeObserver
                                    if (viewTreeObserver.isAlive) {
                                        viewTreeObserver.removeOnGlobalLayoutListener(observer)
                                    }
                                }
                            }
                        } catch (e: Throwable) {
                            CrashGuard.handleThrowable(e, observer)
                        }
                    }
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(e, LayoutObserver::class.java)
                }
            }
        }
    }
}
