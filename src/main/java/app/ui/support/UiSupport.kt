/*
 * Gathers Compose UI helpers and view-tree utilities in one object. The three composable functions
 * take the Composer and the changed bitmask by hand: each opens a restart group, runs its body
 * through compose, and registers a restart lambda that calls the function again with bit 0 of
 * changed set. NotificationScreen collects state from the fragment's view model and passes it to a
 * list builder, an empty-state view and a pull-refresh indicator. findViews matches a view
 * hierarchy against a list of PathComponent segments, and visibleChildren supplies the child
 * positions it compares. doubleGcmBlock and describeMode stand alone.
 */
package app.ui.support

import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.pullrefresh.PullRefreshDefaults
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.gardelia.korek.R
import com.gardelia.korek.mainPage.otherFragments.notification.NotificationFragment
import com.gardelia.korek.mainPage.otherFragments.notification.NotificationViewModel

import java.util.ArrayList

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.text.Regex

import activeoffer.DialogActionLambda
import com.facebook.appevents.codeless.internal.PathComponent
import com.facebook.appevents.codeless.internal.ViewHierarchy
import com.facebook.internal.Utility
import app.ui.esim.EsimClickAction
import app.locale.EmptyStateView
import notification.NotificationListBuilder
import notification.Loading as LoadingState
import notification.NoData as NoDataState

object UiSupport {

    // Runs a composable body in the group the caller opened on composer: once compiled, a
    // composable lambda is a (Composer, Int) -> Unit.
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun compose(composer: Composer, body: @Composable () -> Unit) {
        (body as (Composer, Int) -> Unit).invoke(composer, 0)
    }

    // Clickable surface whose shadow elevation follows the latest interaction of the source.
    @JvmStatic
    fun SurfaceButton(
        onclck: EsimClickAction,
        modifier: Modifier,
        enabled: Boolean,
        shape: Shape?,
        colors: ButtonColors,
        buttonPadding: ButtonElevation?,
        border: BorderStroke?,
        textStyle: PaddingValues,
        source: MutableInteractionSource?,
        content: @Composable RowScope.() -> Unit,
        composer: Composer,
        changed: Int
    ) {
        // The group key has to match the one used on restart, so the composer can find this
        // group's slots again.
        composer.startRestartGroup(650121315)
        var enabled = enabled
        var resolvedShape: Shape? = shape
        var resolvedPadding: ButtonElevation? = buttonPadding
        var resolvedBorder: BorderStroke? = border
        var resolvedSource: MutableInteractionSource? = source
        // The resolved values live in locals outside the lambda, so the restart lambda below
        // reuses whatever this pass resolved.
        compose(composer) {
            // Unless the caller marks its defaults as valid, a missing shape, elevation or source
            // is filled with the button default, the border stays as the caller passed it, and the
            // button is enabled.
            if (changed and 1 == 0 || composer.defaultsInvalid) {
                resolvedShape = resolvedShape ?: ButtonDefaults.shape
                resolvedPadding = resolvedPadding ?: ButtonDefaults.buttonElevation()
                resolvedSource = resolvedSource ?: remember { MutableInteractionSource() }
                enabled = true
            }
            // Disabled buttons switch both background and content color, not just opacity; the
            // shadow elevation follows the most recent interaction of the source.
            Button(
                onclck, modifier, enabled, resolvedShape!!, colors, resolvedPadding, resolvedBorder,
                textStyle, resolvedSource, content
            )
        }

        // endRestartGroup returns null when the body read no state. Otherwise, the lambda reruns
        // the button with bit 0 of changed set, so the default-filling branch above is skipped
        // unless the composer reports its defaults as invalid.
        composer.endRestartGroup()?.updateScope { c, _ ->
            SurfaceButton(
                onclck, modifier, enabled, resolvedShape, colors, resolvedPadding,
                resolvedBorder, textStyle, resolvedSource, content, c, changed or 1
            )
        }
    }

    @JvmStatic
    fun BodyText(text: String?, composer: Composer, changed: Int) {
        composer.startRestartGroup(1510883809)
        // When the caller has not said whether text changed (bits 1 to 3 are zero), the composer
        // is asked: 4 means changed and 2 means the same. For example, with changed = 0 and
        // unchanged text, dirty is 2.
        val dirty = if (changed and 0xe == 0) (if (composer.changed(text)) 4 else 2) or changed else changed
        // Skips only if text is unchanged and the force bit 0 is clear. A restart passes changed =
        // 1, so dirty is 3, 3 and 0xb is 3, and the body runs again.
        if (dirty and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // A null text is shown as an empty line rather than failing.
            val displayText = text ?: ""
            compose(composer) {
                Text(
                    displayText,
                    Modifier.padding(horizontal = 16.dp),
                    color = colorResource(R.color.color_text_title),
                    fontSize = 15.sp,
                    fontFamily = FontFamily(Font(R.font.w_and_c)),
                    textAlign = TextAlign.Start
                )
            }
        }

        // Restarts with bit 0 set, which forces the body to run instead of skipping.
        composer.endRestartGroup()?.updateScope { c, _ -> BodyText(text, c, changed or 1) }
    }

    @OptIn(ExperimentalMaterialApi::class)
    @JvmStatic
    fun NotificationScreen(fragment: NotificationFragment?, composer: Composer, changed: Int) {
        composer.startRestartGroup(373615632)
        // This uses the same dirty scheme as BodyText, with the fragment as the only tracked
        // parameter.
        val dirty = if (changed and 0xe == 0) (if (composer.changed(fragment)) 4 else 2) or changed else changed
        if (dirty and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            compose(composer) {
                // Collects the view model's state into a compose state
                val uiState = if (fragment != null) {
                    (fragment.viewModelDelegate.value as NotificationViewModel).uiState.collectAsState(EmptyCoroutineContext)
                } else {
                    // With no fragment, there is no state. Then refreshing is false and neither
                    // the empty view nor a loading indicator is driven by data.
                    null
                }
                // Refreshing is true only while the collected value equals the Loading object.
                val refreshing = uiState?.value == LoadingState
                val onRefresh = DialogActionLambda(uiState, 8, fragment)
                // The threshold and offset are converted to pixels with the current density, and
                // the pull-refresh state keeps the pull progress across recompositions.
                val pullRefreshState = rememberPullRefreshState(
                    refreshing, onRefresh, PullRefreshDefaults.RefreshThreshold, PullRefreshDefaults.RefreshingOffset
                )
                // The screen width in dp goes to the list builder.
                val screenWidthDp = LocalConfiguration.current.screenWidthDp.toFloat()
                // The list state is remembered, so the scroll position survives recomposition.
                val listState = rememberLazyListState()
                val fillMaxSize = Modifier.fillMaxSize()
                // The pullRefresh modifier sits before fillMaxSize, so pull gestures are read over
                // the whole box.
                Box(Modifier.pullRefresh(pullRefreshState).then(fillMaxSize)) {
                    val builder = NotificationListBuilder(uiState, screenWidthDp, fragment)
                    @Suppress("UNCHECKED_CAST")
                    LazyColumn(Modifier.matchParentSize(), listState, content = builder as LazyListScope.() -> Unit)
                    if (uiState?.value is NoDataState) {
                        LocalConfiguration.current
                        // The empty-state view is drawn after the list, so it sits over it when
                        // the state is NoData.
                        EmptyStateView(fillMaxSize, stringResource(R.string.no_available))
                    }
                    // This is drawn last to stay above the list and empty view, centred at the top
                    // edge.
                    PullRefreshIndicator(uiState?.value == LoadingState, pullRefreshState, Modifier.align(Alignment.TopCenter))
                }
            }
        }

        composer.endRestartGroup()?.updateScope { c, _ -> NotificationScreen(fragment, c, changed or 1) }
    }

    // Doubles a 16-byte block in GF(2^128): shift left by one bit, reduce with 0x87.
    @JvmStatic
    fun doubleGcmBlock(value: ByteArray): ByteArray {
        // Any length other than 16 bytes is rejected before work starts.
        if (value.size != 16) {
            throw IllegalArgumentException("value must be a block.")
        }
        val result = ByteArray(16)
        for (i in 0 until 16) {
            // Each byte is shifted left one bit within its own 8 bits, dropping the bit that moves
            // out.
            result[i] = ((value[i].toInt() shl 1) and 0xFE).toByte()
            if (i < 15)
                // The top bit of the next byte moves into the low bit of this one. Byte 15 has no
                // next byte, so its low bit stays 0.
                result[i] = (result[i].toInt() or ((value[i + 1].toInt() shr 7) and 1)).toByte()
        }
        // value[0] shr 7 is -1 for a byte with the high bit set and 0 otherwise, so 0x87 is
        // applied only on overflow. For example, value[0] = 0x80 and value[15] = 0x01 give
        // result[15] = 0x02 xor 0x87 = 0x85.
        result[15] = (((value[0].toInt() shr 7) and 0x87) xor result[15].toInt()).toByte()
        return result
    }

    @JvmStatic
    fun intsEqual(i1: Int, i2: Int): Boolean = i1 == i2

    // Collects the views under root that match path from level on, keyed by their index path.
    @JvmStatic
    fun findViews(root: View?, path: List<PathComponent>, level: Int, indentLevel: Int, mapKey: String): ArrayList<MatchedView> {
        // Each key extends the caller's key by this view's visible index. For example, "root" at
        // index 0 gives "root.0", and its third visible child gives "root.0.2".
        val currentPath = "$mapKey.$indentLevel"
        val list = ArrayList<MatchedView>()
        if (root == null) return list

        if (level < path.size) {
            val seg = path[level]
            // A ".." segment matches the rest of the path against the children of root's parent,
            // root included, using their sibling positions. It never descends into root itself,
            // and a parent that is not a ViewGroup yields nothing.
            if (seg.className == "..") {
                val par = root.parent
                if (par is ViewGroup) {
                    val visible = visibleChildren(par)
                    val sz = visible.size
                    if (sz > 0) {
                        var i = 0
                        while (true) {
                            list.addAll(findViews(visible[i], path, level + 1, i, currentPath))
                            if (++i >= sz) break
                        }
                    }
                }
                return list
            }
            val segName = seg.className
            if (segName == ".") {
                // A "." segment accepts root at once, whatever segments remain.
                list.add(MatchedView(root, currentPath))
                return list
            }
            // -1 means any index. Otherwise the view's position among its visible siblings has to
            // equal seg.index.
            if (seg.index != -1 && indentLevel != seg.index) return list
            if (root.javaClass.canonicalName != segName) {
                // A differing class name is still accepted when the segment names an android.
                // class whose last dotted part equals the view's simple name. For example,
                // "android.widget.Button" accepts any class named Button.
                if (!segName.matches(Regex(".*android\\..*".toRegex().pattern))) return list
                val parts = segName.split(".")
                if (parts.isEmpty()) return list
                if (root.javaClass.simpleName != parts[parts.size - 1]) return list
            }

            // Each set bit adds one check, all of which must pass: 1 id, 2 text, 4 tag, 8 content
            // description, 16 hint. Each string check accepts either the raw
            // value or its SHA-256 hash.
            val hints = seg.matchBitmask
            if (hints and 1 > 0 && seg.id != root.id) return list
            if (hints and 2 > 0) {
                val txt = ViewHierarchy.getTextOfView(root)
                // A null or empty hash becomes an empty string, so the comparison never sees null.
                val alt1 = Utility.coerceValueIfNullOrEmpty(Utility.sha256hash(txt), "")
                if (seg.text != txt && seg.text != alt1) return list
            }
            if (hints and 8 > 0) {
                // A missing content description is compared as an empty string. The tag check
                // below does the same.
                val desc = if (root.contentDescription == null) "" else root.contentDescription.toString()
                val alt1 = Utility.coerceValueIfNullOrEmpty(Utility.sha256hash(desc), "")
                if (seg.description != desc && seg.description != alt1) return list
            }
            if (hints and 16 > 0) {
                val url = ViewHierarchy.getHintOfView(root)
                val alt1 = Utility.coerceValueIfNullOrEmpty(Utility.sha256hash(url), "")
                if (seg.hint != url && seg.hint != alt1) return list
            }
            if (hints and 4 > 0) {
                val tagTxt = if (root.tag == null) "" else root.tag.toString()
                val alt1 = Utility.coerceValueIfNullOrEmpty(Utility.sha256hash(tagTxt), "")
                if (seg.tag != tagTxt && seg.tag != alt1) return list
            }
            // Only a view that passed the last segment's checks is added. Views that pass earlier
            // segments only lead the search into their children.
            if (level == path.size - 1) {
                list.add(MatchedView(root, currentPath))
            }
        } else {
            // A view reached with level at or past the end of the path is added without any
            // checks.
            list.add(MatchedView(root, currentPath))
        }

        // Children are searched with level plus one and their position among visible siblings as
        // the index.
        if (root is ViewGroup) {
            val visible = visibleChildren(root)
            val sz = visible.size
            if (sz > 0) {
                var k = 0
                while (true) {
                    list.addAll(findViews(visible[k], path, level + 1, k, currentPath))
                    if (++k >= sz) break
                }
            }
        }
        return list
    }

    @JvmStatic
    fun visibleChildren(vg: ViewGroup): ArrayList<View> {
        val out = ArrayList<View>()
        val cc = vg.childCount
        if (cc > 0) {
            for (i in 0 until cc) {
                val child = vg.getChildAt(i)
                // INVISIBLE and GONE children are dropped and order is kept, so the positions in
                // the result count visible views only.
                if (child.visibility == View.VISIBLE) out.add(child)
            }
        }
        return out
    }

    @JvmStatic
    fun describeMode(mode: Int): String {
        // Only 0, 1 and 2 have names. Any other value, for example 5, gives "Invalid(value=5)".
        return when {
            intsEqual(mode, 0) -> "Blocking"
            intsEqual(mode, 1) -> "Optional"
            intsEqual(mode, 2) -> "Async"
            else -> "Invalid(value=$mode)"
        }
    }
}
