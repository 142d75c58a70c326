package app.ui.support

import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.FillElement
import androidx.compose.material3.ButtonColors
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.j0_2
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

import com.gardelia.korek.R
import com.gardelia.korek.mainPage.otherFragments.notification.NotificationFragment
import com.gardelia.korek.mainPage.otherFragments.notification.NotificationViewModel

import java.util.ArrayList

import kotlin.jvm.functions.Function2
import kotlin.text.Regex

import app.callbacks.ScreenCallback
import app.ui.esim.EsimClickAction
import app.locale.UiHelpers
import notification.NotificationListBuilder
import notification.LoadedState
import notification.LoadingState
import notification.NoDataState
import notification.NotificationUiState

object UiSupport {

    // Clickable surface whose shadow elevation follows the latest interaction of the source.
    @JvmStatic
    fun SurfaceButton(
        onclck: EsimClickAction,
        modifier: v0.l,
        enabled: Boolean,
        shape: Shape?,
        colors: ButtonColors,
        buttonPadding: h0.d_2?,
        border: BorderStroke?,
        textStyle: x.a0_2,
        source: w.l?,
        content: r0.a_2,
        composer: j0.p_2,
        changed: Int
    ) {
        var enabled = enabled
        composer.V(650121315)
        var dirty = if (changed and 6 == 0) (if (composer.i(onclck)) 4 else 2) or changed else changed
        if (changed and 0x30 == 0) {
            dirty = dirty or if (composer.g(modifier)) 32 else 16
        }
        var dirty1 = dirty or 0x180
        if (changed and 0xc00 == 0) {
            dirty1 = dirty or 0x580
        }
        if (changed and 0x6000 == 0) {
            dirty1 = dirty1 or if (composer.g(colors)) 16384 else 8192
        }
        val dirty2 = 0x180000 or (if (0x30000 and changed == 0) dirty1 or 0x10000 else dirty1)
        var dirty3 = (if (0xc00000 and changed == 0) dirty2 or (if (composer.g(textStyle)) 8388608 else 4194304) else dirty2) or 0x6000000
        if (0x30000000 and changed == 0) {
            dirty3 = dirty3 or if (composer.i(content)) 536870912 else 268435456
        }
        val resolvedShape: Shape?
        val resolvedPadding: h0.d_2?
        val resolvedBorder: BorderStroke?
        val resolvedSource: w.l?
        if (dirty3 and 0x12492493 == 306783378 && composer.B()) {
            composer.P()
            resolvedShape = shape
            resolvedPadding = buttonPadding
            resolvedBorder = border
            resolvedSource = source
        } else {
            composer.R()
            val empty = j0.k_2.a
            val paramDirty: Int
            val interactionSource: w.l?
            if (changed and 1 != 0 && !composer.A()) {
                composer.P()
                resolvedShape = shape
                resolvedBorder = border
                interactionSource = source
                paramDirty = dirty3 and 0x71c00.inv()
                resolvedPadding = buttonPadding
            } else {
                h0.a_2.a
                composer.U(-1234923021)
                resolvedShape = h0.r_2.a(i0.d_2.b, composer)
                composer.t(false)
                composer.U(1827791191)
                resolvedPadding = h0.d_2(i0.d_2.a, i0.d_2.i, i0.d_2.f, i0.d_2.g, i0.d_2.d)
                composer.t(false)
                paramDirty = dirty3 and 0x71c00.inv()
                composer.U(823568939)
                var remembered = composer.K()
                if (remembered == empty) {
                    remembered = w.l()
                    composer.g0(remembered)
                }
                interactionSource = remembered as w.l
                composer.t(false)
                resolvedBorder = null
                enabled = true
            }
            composer.u()
            // Disabled buttons switch both background and content color, not just opacity.
            val backgroundColor = if (enabled) colors.a else colors.c
            val contentColor = if (enabled) colors.b else colors.d

            composer.U(823569174)
            val elevationState: t.l?
            if (resolvedPadding == null) {
                elevationState = null
            } else {
                val innerDirty = ((paramDirty shr 6) and 0xe) or ((paramDirty shr 21) and 0x70)
                composer.U(-2045116089)
                composer.U(-1312510462)
                composer.U(-719928578)
                var interactionsSlot = composer.K()
                if (interactionsSlot == empty) {
                    interactionsSlot = t0.p_2()
                    composer.g0(interactionsSlot)
                }
                val interactions = interactionsSlot as t0.p_2
                composer.t(false)
                composer.U(-719928489)
                val sourceChanged = ((innerDirty and 0x70) xor 0x30) > 32 && composer.g(interactionSource)
                var collectSlot = composer.K()
                if (sourceChanged || collectSlot == empty) {
                    collectSlot = h0.b_2(interactionSource, interactions, null)
                    composer.g0(collectSlot)
                }
                val collectEffect = collectSlot as Function2<*, *, *>
                composer.t(false)
                j0.q_2.d(composer, interactionSource, collectEffect)
                // The most recent interaction decides the target elevation
                val interaction = ur.e0_2.F(interactions) as w.k_2?
                val targetElevation = if (!enabled) {
                    resolvedPadding.e
                } else if (interaction is w.n_2) {
                    resolvedPadding.b
                } else if (interaction is w.h_2) {
                    resolvedPadding.d
                } else if (interaction is w.d_2) {
                    resolvedPadding.c
                } else {
                    resolvedPadding.a
                }
                composer.U(-719926909)
                var animatableSlot = composer.K()
                if (animatableSlot == empty) {
                    // The animatable starts at the first target, so the first frame does not
                    // animate up from zero.
                    animatableSlot = t.c_2(Dp(targetElevation), t.b1_2.c, null, 12)
                    composer.g0(animatableSlot)
                }
                val animatable = animatableSlot as t.c_2
                composer.t(false)
                val targetDp = Dp(targetElevation)
                composer.U(-719926825)
                val effectChanged = composer.i(animatable) or composer.d(targetElevation) or
                    (((innerDirty and 0xe) xor 6) > 4 && composer.h(enabled)) or
                    composer.g(resolvedPadding) or composer.i(interaction)
                var animateSlot = composer.K()
                if (effectChanged || animateSlot == empty) {
                    animateSlot = h0.c_2(animatable, targetElevation, enabled, resolvedPadding, interaction, null)
                    composer.g0(animateSlot)
                }
                val animateEffect = animateSlot as Function2<*, *, *>
                composer.t(false)
                j0.q_2.d(composer, targetDp, animateEffect)
                elevationState = animatable.c
                composer.t(false)
                composer.t(false)
            }
            composer.t(false)
            val shadowElevation = if (elevationState != null) (elevationState.b.value as Dp).a else 0f
            val tonalElevation = if (resolvedPadding != null) (if (enabled) resolvedPadding.a else resolvedPadding.e) else 0f
            val semanticsModifier = u1.i_2.a(modifier, h0.e.b)
            val wrappedContent = r0.f.b(composer, 956488494, h0.f(contentColor, textStyle, content))
            composer.U(-789752804)
            val tonalElevationLocal = h0.w_2.a
            // The tonal elevation is added to the value currently provided for
            // tonalElevationLocal. The sum is provided again below, so content inside this surface
            // sees the total.
            val absoluteElevation = tonalElevation + (composer.m(tonalElevationLocal) as Dp).a
            val provided = arrayOf<j0.h1_2>(
                h0.k_2.a.a(Color(contentColor)),
                tonalElevationLocal.a(Dp(absoluteElevation))
            )
            resolvedSource = interactionSource
            j0.q_2.b(
                provided,
                r0.f.b(
                    composer,
                    1279702876,
                    h0.v_2(
                        semanticsModifier,
                        resolvedShape,
                        backgroundColor,
                        absoluteElevation,
                        resolvedBorder,
                        interactionSource,
                        enabled,
                        onclck,
                        shadowElevation,
                        wrappedContent
                    )
                ),
                composer,
                48
            )
            composer.t(false)
        }

        // The restart lambda receives the resolved shape, padding, border and source, not the raw
        // arguments.
        val restartScope = composer.v()
        if (restartScope != null) {
            restartScope.d = h0.g_2(
                onclck, modifier, enabled, resolvedShape, colors, resolvedPadding,
                resolvedBorder, textStyle, resolvedSource, content, changed
            )
        }
    }

    @JvmStatic
    fun BodyText(text: String?, composer: j0.p_2, changed: Int) {
        composer.V(1510883809)
        val dirty = if (changed and 0xe == 0) (if (composer.g(text)) 4 else 2) or changed else changed
        if (dirty and 0xb == 2 && composer.B()) {
            composer.P()
        } else {
            // A null text is shown as an empty line instead of being skipped, so the layout keeps
            // its space.
            val displayText = text ?: ""
            val family: FontListFontFamily = np.g_2.a(np.h_2.a(R.font.w_and_c))
            val fontSize = android.support.v4.media.session.f.g(15)
            val color = kp.c_2.f(R.color.color_text_title, composer)
            e0.o_2.a(
                displayText,
                androidx.compose.foundation.layout.a_2.h(androidx.compose.foundation.layout.f.a, 16f, 0.0f, 2),
                color,
                fontSize,
                null,
                null,
                family,
                0L,
                null,
                h2.e(5),
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer, 3120, 0, 130480
            )
        }

        val restartScope = composer.v()
        if (restartScope != null) {
            // The restart keeps the nullable argument, not the "" substitute, so a re-run sees the
            // same input.
            restartScope.d = LoadedState(changed, 1, text)
        }
    }

    @JvmStatic
    fun NotificationScreen(fragment: NotificationFragment?, composer: j0.p_2, changed: Int) {
        composer.V(373615632)
        val dirty = if (changed and 0xe == 0) (if (composer.g(fragment)) 4 else 2) or changed else changed
        if (dirty and 0xb == 2 && composer.B()) {
            composer.P()
        } else {
            val stateFlow: qs.r0_2? = if (fragment != null) {
                val uiStateFlow: qs.j1_2 = (fragment.viewModelLazy.value as NotificationViewModel).uiState
                qs.r0_2(uiStateFlow)
            } else {
                null
            }
            composer.U(899176695)
            val empty = j0.k_2.a
            val uiState: j0.v0_2?
            if (stateFlow == null) {
                uiState = null
            } else {
                // Collects the view model's state into a compose state
                composer.U(-1439883919)
                val context = kotlin.coroutines.j_2.a
                val initial = stateFlow.a.value
                composer.U(-606625098)
                val producer = j0.m2_2(context, stateFlow, null)
                composer.U(-1703169085)
                composer.U(-492369756)
                var remembered = composer.K()
                if (remembered == empty) {
                    remembered = j0.q_2.I(initial, j0.r0_2.e)
                    composer.g0(remembered)
                }
                composer.t(false)
                uiState = remembered as j0.v0_2
                j0.q_2.e(stateFlow, context, j0.j2_2(producer, uiState, null), composer)
                composer.t(false)
                composer.t(false)
                composer.t(false)
            }
            composer.t(false)
            val current = if (uiState != null) uiState.value as NotificationUiState? else null
            val loading = LoadingState
            // The indicator is shown only while the collected state equals LoadingState. With a
            // null fragment there is no state, so it never shows.
            val refreshing = current == loading
            val onRefresh = ScreenCallback(uiState, 8, fragment)

            composer.U(-174977512)
            val refreshThreshold = f0.a_2.a
            val refreshingOffset = f0.a_2.b
            // A threshold of zero or less throws before any refresh state is remembered.
            if (refreshThreshold <= 0f) {
                throw IllegalArgumentException("The refresh trigger must be greater than zero!")
            }
            composer.U(773894976)
            composer.U(-492369756)
            var scopeSlot = composer.K()
            if (scopeSlot == empty) {
                val coroutineScope = j0.q_2.x(kotlin.coroutines.j_2.a, composer)
                val canceller = j0.x_2(coroutineScope)
                composer.g0(canceller)
                scopeSlot = canceller
            }
            composer.t(false)
            val scope: ns.a0_2 = (scopeSlot as j0.x_2).a
            composer.t(false)
            val onRefreshState = j0.q_2.K(onRefresh, composer)
            val thresholdPx = kotlin.jvm.internal.w_2()
            val offsetPx = kotlin.jvm.internal.w_2()
            val density = composer.m(androidx.compose.ui.platform.g1_2.e) as Density
            // The threshold and offset are converted to pixels with the current density on every
            // pass, so the values given to the refresh state follow density changes.
            thresholdPx.a = density.M(refreshThreshold)
            offsetPx.a = density.M(refreshingOffset)
            composer.U(1157296644)
            val scopeChanged = composer.g(scope)
            var stateSlot = composer.K()
            // The pull-refresh state is rebuilt only when the remembered scope changes. Otherwise
            // the same instance keeps the pull progress across recompositions.
            if (scopeChanged || stateSlot == empty) {
                stateSlot = f0.p_2(scope as ss.e, onRefreshState, offsetPx.a, thresholdPx.a)
                composer.g0(stateSlot)
            }
            composer.t(false)
            val pullRefreshState = stateSlot as f0.p_2
            j0.q_2.f(f0.q_2(pullRefreshState, refreshing, thresholdPx, offsetPx), composer)
            composer.t(false)

            val currentConfiguration = androidx.compose.ui.platform.r0_2.a
            val screenWidthDp = (composer.m(currentConfiguration) as Configuration).screenWidthDp.toFloat()
            val listState = y.a0_2.a(composer)

            val modifierRoot = v0.i_2.a
            val inspectorInfo = androidx.compose.ui.platform.q_2.e
            val onPull = f0.j_2(1, pullRefreshState, f0.p_2::class.java, "onPull", "onPull\$material_release(F)F", 0, 0)
            val onRelease = f0.k_2(pullRefreshState, f0.p_2::class.java, "onRelease", "onRelease\$material_release(F)F")
            val pullModifier: v0.l = j0_2.g(
                modifierRoot,
                inspectorInfo,
                j0_2.g(
                    modifierRoot,
                    inspectorInfo,
                    androidx.compose.ui.input.nestedscroll.a_2.a(f0.m_2(onPull, onRelease, true))
                )
            )
            val fillMaxSize: FillElement = androidx.compose.foundation.layout.f.c
            val boxModifier = pullModifier.d(fillMaxSize)
            composer.U(733328855)
            val measurePolicy: o1.g0_2 = x.k_2.c(androidx.compose.ui.a_2.a, false, composer)
            composer.U(-1323940314)
            val compositeKey = composer.P
            val localMap: j0.d1_2 = composer.p()
            val constructor: q1.n_2 = q1.i_2.b
            val skippableUpdate: r0.a_2 = o1.r0_2.h(boxModifier)
            if (composer.a !is j0.d_2) {
                j0.q_2.D()
                throw NullPointerException()
            }
            composer.X()
            if (composer.O) {
                composer.o(constructor)
            } else {
                composer.j0()
            }
            j0.q_2.O(composer, measurePolicy, q1.i_2.f)
            j0.q_2.O(composer, localMap, q1.i_2.e)
            val setCompositeKey: q1.h_2 = q1.i_2.i
            if (composer.O || composer.K() != compositeKey) {
                q5.a_2.h(compositeKey, composer, compositeKey, setCompositeKey)
            }
            q5.a_2.j(0, skippableUpdate, j0.w1_2(composer), composer, 2058660585)

            val boxScope = androidx.compose.foundation.layout.b_2.a
            val listModifier: v0.l = boxScope.b()
            val builder = NotificationListBuilder(uiState, screenWidthDp, fragment)
            qp.b_2.a(listModifier, listState, null, false, null, null, null, false, builder, composer, 0, 252)

            composer.U(1057869354)
            if (uiState != null) {
                uiState.value
            }
            composer.t(false)
            composer.U(1057879911)
            // The no-data message fills the whole box and is drawn in addition to the list, not in
            // place of it.
            if ((if (uiState != null) uiState.value as NotificationUiState? else null) is NoDataState) {
                composer.m(currentConfiguration)
                UiHelpers.MessageText(
                    fillMaxSize,
                    (composer.m(androidx.compose.ui.platform.r0_2.b) as Context).resources.getString(R.string.no_available),
                    composer,
                    6
                )
            }
            composer.t(false)
            val latest = if (uiState != null) uiState.value as NotificationUiState? else null
            f0.h_2.a(latest == loading, pullRefreshState, boxScope.a(androidx.compose.ui.a_2.b), 0L, 0L, false, composer, 64)
            q5.a_2.l(composer, false, true, false, false)
        }

        val restartScope = composer.v()
        if (restartScope != null) {
            restartScope.d = LoadedState(changed, 0, fragment)
        }
    }

    // Doubles a 16-byte block in GF(2^128): shift left by one bit, reduce with 0x87.
    @JvmStatic
    fun doubleGcmBlock(value: ByteArray): ByteArray {
        // Only a 16-byte block is accepted; an empty or any other length throws before anything is
        // allocated.
        if (value.size != 16) {
            throw IllegalArgumentException("value must be a block.")
        }
        val result = ByteArray(16)
        for (i in 0 until 16) {
            // Each byte moves up one bit, and the top bit of the next byte carries into its low
            // bit. For example, a block ending in 0x01 with a zero byte before it ends in 0x02
            // with no carry.
            result[i] = ((value[i].toInt() shl 1) and 0xFE).toByte()
            if (i < 15)
                // The last byte has no following byte to borrow from; its low bit is filled by the
                // reduction below instead.
                result[i] = (result[i].toInt() or ((value[i + 1].toInt() shr 7) and 1)).toByte()
        }
        // value[0] is signed, so shifting it right by 7 gives -1 when its top bit is set and 0
        // otherwise, and masking with 0x87 makes the reduction branch-free. For example, 0x80
        // followed by fifteen zero bytes becomes fifteen zero bytes followed by 0x87.
        result[15] = (((value[0].toInt() shr 7) and 0x87) xor result[15].toInt()).toByte()
        return result
    }

    @JvmStatic
    fun intsEqual(i1: Int, i2: Int): Boolean = i1 == i2

    // Collects the views under root that match path from level on, keyed by their index path.
    @JvmStatic
    fun findViews(root: View?, path: List<yd.e>, level: Int, indentLevel: Int, mapKey: String): ArrayList<xd.f> {
        // Keys grow by one index per level. For example, mapKey "r" with index 0 gives "r.0", and
        // its second visible child gets "r.0.1". The index counts visible siblings only.
        val currentPath = "$mapKey.$indentLevel"
        val list = ArrayList<xd.f>()
        // A null root yields an empty list, so parents that have no ViewGroup, and empty results,
        // never fail the caller.
        if (root == null) return list

        if (level < path.size) {
            val seg = path[level]
            // ".." moves to the parent and searches all of its visible children with the next
            // segment, so the root itself and its visible siblings are all candidates.
            if (seg.a == "..") {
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
                // A ".." segment never descends into root's own children.
                return list
            }
            val segName = seg.a
            if (segName == ".") {
                // "." accepts root as it is and stops, with no descent and no remaining segments
                // checked.
                list.add(xd.f(root, currentPath))
                return list
            }
            // -1 means any index. Otherwise the view's position among its visible siblings has to
            // equal seg.b.
            if (seg.b != -1 && indentLevel != seg.b) return list
            // An exact canonical class name always matches. For a name containing "android.", an
            // equal simple name is enough, so "android.widget.TextView" also accepts any class
            // whose simple name is TextView.
            if (root.javaClass.canonicalName != segName) {
                if (!segName.matches(Regex(".*android\\..*".toRegex().pattern))) return list
                val parts = segName.split(".")
                if (parts.isEmpty()) return list
                if (root.javaClass.simpleName != parts[parts.size - 1]) return list
            }

            // Each set bit adds one check, all of which must pass: 1 id, 2 text, 4 tag, 8 content
            // description, 16 the value from yd.g_2.g. Each string check accepts either the raw
            // value or its ie.d0_2 transformed form.
            val hints = seg.h
            if (hints and 1 > 0 && seg.c != root.id) return list
            if (hints and 2 > 0) {
                val txt = yd.g_2.i(root)
                val alt1 = ie.d0_2.d(ie.d0_2.K(txt))
                if (seg.d != txt && seg.d != alt1) return list
            }
            if (hints and 8 > 0) {
                // A null content description is compared as "", so a segment expecting "" matches
                // views with none.
                val desc = if (root.contentDescription == null) "" else root.contentDescription.toString()
                val alt1 = ie.d0_2.d(ie.d0_2.K(desc))
                if (seg.f != desc && seg.f != alt1) return list
            }
            if (hints and 16 > 0) {
                val url = yd.g_2.g(root)
                val alt1 = ie.d0_2.d(ie.d0_2.K(url))
                if (seg.g != url && seg.g != alt1) return list
            }
            if (hints and 4 > 0) {
                val tagTxt = if (root.tag == null) "" else root.tag.toString()
                val alt1 = ie.d0_2.d(ie.d0_2.K(tagTxt))
                if (seg.e != tagTxt && seg.e != alt1) return list
            }
            // A match is recorded only at the last segment, but the walk still goes on into its
            // children. There level reaches path.size, so every visible descendant of a match is
            // added as well.
            if (level == path.size - 1) {
                list.add(xd.f(root, currentPath))
            }
        } else {
            // Past the end of the path nothing is filtered, and every view reached is collected.
            list.add(xd.f(root, currentPath))
        }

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
                // Only VISIBLE counts. INVISIBLE and GONE children are skipped, and that also
                // shifts the indices findViews matches against.
                if (child.visibility == View.VISIBLE) out.add(child)
            }
        }
        return out
    }

    @JvmStatic
    fun describeMode(mode: Int): String {
        return when {
            intsEqual(mode, 0) -> "Blocking"
            intsEqual(mode, 1) -> "Optional"
            intsEqual(mode, 2) -> "Async"
            else -> "Invalid(value=$mode)"
        }
    }
}
