package app.tasks

import android.app.Activity
import android.content.SharedPreferences
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.k_2
import androidx.activity.m_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.compose.ui.platform.d0_2
import androidx.compose.ui.platform.e2_2
import androidx.compose.ui.platform.h0_2
import androidx.compose.ui.platform.j0_2
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.core.graphics.TypefaceCompatUtil
import androidx.core.os.TraceCompat
import androidx.core.provider.FontsContractCompat
import androidx.emoji2.text.u_2
import androidx.lifecycle.f1_2
import androidx.lifecycle.t0_2
import app.dialogs.showAlertDialog
import com.airbnb.lottie.c0_2
import com.appsflyer.internal.AFa1dSDK
import com.appsflyer.internal.AFc1zSDK
import com.appsflyer.internal.AFf1bSDK
import com.gardelia.korek.components.consumption.RoundConsumptionProgressBar
import com.gardelia.korek.mainPage.otherFragments.international_calls.list.InternationalCallsFragment
import com.gardelia.korek.mainPage.otherFragments.international_calls.list.InternationalCallsViewModel
import com.gardelia.korek.mainPage.otherFragments.my_number.sub_fragments.search_number.SearchNumberFragment
import com.gardelia.korek.qrReader.QrCodeActivity
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.textfield.i_2
import com.google.firebase.messaging.b0_2
import com.huawei.hms.location.LocationResult
import com.huawei.hms.locationSdk.j1_2
import com.huawei.hms.locationSdk.k0_2
import kotlin.jvm.functions.Function0
import ur.e0_2
import java.io.InputStream
import java.util.ArrayDeque
import u1.g_2
import u1.n_2

/**
 * Runs one of several small tasks chosen by type. Each branch casts target without checking, so
 * target must be the type that branch expects or the cast throws ClassCastException.
 */
class SwitchRunnable(val type: Int, val target: Any?) : Runnable {

    /**
     * Joins every queued string, each followed by separator c, and writes the result under key b.
     * For ["a","b"] with "," the stored value is "a,b,". commit() writes synchronously.
     */
    private fun commitStrings() {
        val prefsQueue = target as f1_2
        // Holding the queue's lock keeps the joined snapshot consistent with the queue.
        synchronized(prefsQueue.d as ArrayDeque<*>) {
            val builder = StringBuilder()
            (prefsQueue.d as ArrayDeque<String>).forEach {
                builder.append(it)
                builder.append(prefsQueue.c as String)
            }
            (prefsQueue.a as SharedPreferences).edit().putString(prefsQueue.b as String, builder.toString()).commit()
        }
    }

    override fun run() {
        when (type) {
            0 -> RoundConsumptionProgressBar.updateProgress(target as RoundConsumptionProgressBar)
            1 -> (target as ComponentActivity).invalidateMenu()
            2 -> {
                val activity = target as k_2
                val newStateCallback = activity.b
                // The callback runs at most once. Clearing it makes later runs for the same target
                // do nothing.
                if (newStateCallback != null) {
                    newStateCallback.run()
                    activity.b = null
                }
            }
            3 -> m_2.a(target as m_2)
            4 -> {
                val view = target as AndroidComposeView
                // P0 is cleared before the event is checked, so it stays cleared even if the check
                // throws.
                view.P0 = false
                // J0 must be non-null here. A stored event that is not ACTION_HOVER_EXIT is
                // treated as a broken state and throws.
                val hoverEvent = view.J0!!
                if (hoverEvent.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                view.A(hoverEvent)
            }
            5 -> (target as Function0<*>)()
            6 -> {
                val delegate = target as AndroidComposeViewAccessibilityDelegateCompat
                val view = delegate.a
                view.q(true)
                val shouldSendSemantics = delegate.s()
                if (shouldSendSemantics) {
                    delegate.A(
                        view.semanticsOwner.a(),
                        delegate.h0
                    )
                }
                if (delegate.v != null) delegate.B(
                    view.semanticsOwner.a(),
                    delegate.h0
                )
                val currentSemanticsNodes = delegate.m()
                val pendingChanges = delegate.k0

                // The pending states are copied, then the list is cleared. The list is refilled
                // during the loop: a state found in the copy is reused, and a missing one is
                // created with propertiesDeleted set, so that key is handled as changed even if
                // its value is equal.
                val pendingList = ArrayList(pendingChanges)
                pendingChanges.clear()
                val iterator = currentSemanticsNodes.keys.iterator()
                val previousNodes = delegate.g0
                while (iterator.hasNext()) {
                    val nodeId = iterator.next()
                    val oldNode = previousNodes[nodeId]
                    val currentNode = currentSemanticsNodes[nodeId]
                    // Every key from m() must map to a node, otherwise this throws.
                    val newSemanticsNode = currentNode?.a
                        ?: throw IllegalStateException("no value for specified key")
                    val newViewId = newSemanticsNode.g
                    val currentConfiguration = newSemanticsNode.d
                    // A node with no previous snapshot only has its s text announced. It is not
                    // diffed.
                    if (oldNode == null) {
                        for (entry in currentConfiguration) {
                            if (entry.key == n_2.s) {
                                val textList = currentConfiguration.a[n_2.s] as List<*>?
                                val text = if (textList != null) e0_2.z(textList) as AnnotatedString? else null
                                delegate.C(newViewId, text.toString())
                            }
                        }
                        continue
                    }
                    // Compare every property with the previous snapshot of this node
                    var propertyChanged = false
                    val oldConfiguration = oldNode.b
                    check_tag_loop@ for (entry in currentConfiguration) {
                        val propertiesDeleted: Boolean
                        if (entry.key != n_2.o && entry.key != n_2.p) {
                            propertiesDeleted = false
                        } else {
                            var newState = j0_2.b(pendingList, nodeId)
                            if (newState != null) {
                                propertiesDeleted = false
                            } else {
                                newState = e2_2(pendingChanges, nodeId)
                                propertiesDeleted = true
                            }
                            pendingChanges.add(newState)
                        }
                        // A key is processed when its value differs from the previous snapshot, or
                        // when its o/p state was just created.
                        if (propertiesDeleted || entry.value != rp.f.c(oldConfiguration, entry.key)) {
                            val key = entry.key
                            val newConfigurationMap = currentConfiguration.a
                            if (key == n_2.s) {
                                val oldTextList = rp.f.c(oldConfiguration, n_2.s) as List<*>?
                                val oldText = if (oldTextList != null) e0_2.z(oldTextList) as AnnotatedString? else null
                                val newTextList = newConfigurationMap[n_2.s] as List<*>?
                                val newText = if (newTextList != null) e0_2.z(newTextList) as AnnotatedString? else null
                                if (oldText != newText) {
                                    delegate.C(newViewId, newText.toString())
                                }
                            } else if (key == n_2.d) {
                                val paneTitle = entry.value as String
                                if (oldConfiguration.a.containsKey(n_2.d)) delegate.G(
                                    nodeId, 8, paneTitle
                                )
                            } else if (key == n_2.b || key == n_2.y) {
                                AndroidComposeViewAccessibilityDelegateCompat.F(delegate, delegate.z(nodeId), 2048, 64, 8)
                                AndroidComposeViewAccessibilityDelegateCompat.F(delegate, delegate.z(nodeId), 2048, 0, 8)
                            } else if (key == n_2.c) {
                                AndroidComposeViewAccessibilityDelegateCompat.F(delegate, delegate.z(nodeId), 2048, 64, 8)
                                AndroidComposeViewAccessibilityDelegateCompat.F(delegate, delegate.z(nodeId), 2048, 0, 8)
                            } else if (key == n_2.x) {
                                val role = rp.f.c(newSemanticsNode.h(), n_2.q) as Role?
                                if (role != null && Role.a(role.a, 4)) {
                                    if (rp.f.c(newSemanticsNode.h(), n_2.x) == true) {
                                        val event = delegate.h(
                                            delegate.z(nodeId),
                                            4
                                        )
                                        val currentSemanticsNodeFinal = u1.k_2(
                                            newSemanticsNode.a,
                                            true,
                                            newSemanticsNode.c,
                                            currentConfiguration
                                        )
                                        val oldTextList =
                                            rp.f.c(currentSemanticsNodeFinal.h(), n_2.a) as List<*>?
                                        val oldText =
                                            if (oldTextList != null) lp.b_2.d(oldTextList, ",", null, 62) else null
                                        val newTextList =
                                            rp.f.c(currentSemanticsNodeFinal.h(), n_2.s) as List<*>?
                                        val newText =
                                            if (newTextList != null) lp.b_2.d(newTextList, ",", null, 62) else null
                                        if (oldText != null) event.contentDescription = oldText
                                        if (newText != null) event.text.add(newText)
                                        delegate.D(event)
                                    } else {
                                        AndroidComposeViewAccessibilityDelegateCompat.F(
                                            delegate, delegate.z(nodeId), 2048, 0, 8
                                        )
                                    }
                                } else {
                                    AndroidComposeViewAccessibilityDelegateCompat.F(delegate, delegate.z(nodeId), 2048, 64, 8)
                                    AndroidComposeViewAccessibilityDelegateCompat.F(delegate, delegate.z(nodeId), 2048, 0, 8)
                                }
                            } else if (key == n_2.a) {
                                delegate.E(
                                    delegate.z(nodeId),
                                    2048,
                                    4,
                                    entry.value as List<String>
                                )
                            } else if (key == n_2.v) {
                                if (newConfigurationMap.containsKey(g_2.h)) {
                                    val oldText: CharSequence =
                                        (rp.f.c(oldConfiguration, n_2.v) as AnnotatedString?) ?: ""
                                    val newText: CharSequence =
                                        (rp.f.c(currentConfiguration, n_2.v) as AnnotatedString?) ?: ""
                                    val newTextSubstring =
                                        AndroidComposeViewAccessibilityDelegateCompat.M(
                                            newText
                                        )
                                    // Length of the shared prefix (j) and shared suffix (i). For
                                    // "hello" to "help": j = 3, i = 0, so removedLength = 5 - 0 -
                                    // 3 = 2 and addedLength = 4 - 0 - 3 = 1.
                                    var i = 0
                                    var j = 0
                                    val textLengthBefore = oldText.length
                                    val textLengthAfter = newText.length
                                    val minLength =
                                        if (textLengthBefore > textLengthAfter) textLengthAfter else textLengthBefore
                                    // Length of the common prefix, then of the common suffix
                                    while (j < minLength && oldText[j] == newText[j]) j++
                                    while (i < minLength - j && oldText[textLengthBefore - 1 - i] == newText[textLengthAfter - 1 - i]) i++
                                    val removedLength = textLengthBefore - i - j
                                    // The suffix scan stops at minLength - j so it never overlaps
                                    // the prefix. For "aa" to "aaa": j = 2, i = 0, so 0 chars are
                                    // removed and 1 is added.
                                    val addedLength = textLengthAfter - i - j

                                    val oldNodeValue = oldNode.a
                                    // isReplaceSet means z appeared on this node and isRemovedSet
                                    // means z disappeared. Both apply only when the previous node
                                    // had g_2.h.
                                    val isReplaceSet =
                                        (oldNodeValue.d.a.containsKey(g_2.h) && !oldNodeValue.h()
                                            .a.containsKey(n_2.z) && newSemanticsNode.h()
                                            .a.containsKey(n_2.z))
                                    val isRemovedSet =
                                        (oldNodeValue.d.a.containsKey(g_2.h) && oldNodeValue.h()
                                            .a.containsKey(n_2.z) && !newSemanticsNode.h()
                                            .a.containsKey(n_2.z))

                                    // If z did not change, a type-16 event carries the
                                    // prefix/suffix diff. Otherwise delegate.i builds an event
                                    // with 0, 0 and the full new length.
                                    val event = if (!isReplaceSet && !isRemovedSet) {
                                        val textEvent =
                                            delegate.h(
                                                delegate.z(
                                                    nodeId
                                                ),
                                                16
                                            )
                                        textEvent.fromIndex = j
                                        textEvent.removedCount = removedLength
                                        textEvent.addedCount = addedLength
                                        textEvent.beforeText = oldText
                                        textEvent.text.add(newTextSubstring)
                                        textEvent
                                    } else delegate.i(
                                        delegate.z(
                                            nodeId
                                        ),
                                        0,
                                        0,
                                        textLengthAfter,
                                        newTextSubstring
                                    )
                                    // Both event kinds are reported as an EditText.
                                    event.className = "android.widget.EditText"
                                    delegate.D(event)
                                    // For these two cases the same event is sent a second time,
                                    // after its indices are set to the selection. TextRange packs
                                    // the start in the high 32 bits and the end in the low 32
                                    // bits, so 0x0000000300000005 gives 3 and 5.
                                    if (isReplaceSet || isRemovedSet) {
                                        val selection =
                                            (currentConfiguration.a(n_2.w) as TextRange).a
                                        event.fromIndex = (selection shr 32).toInt()
                                        event.toIndex =
                                            (selection and 0xffffffffL).toInt()
                                        delegate.D(event)
                                    }
                                } else {
                                    AndroidComposeViewAccessibilityDelegateCompat.F(
                                        delegate, delegate.z(nodeId), 2048, 2, 8
                                    )
                                }
                            } else if (key == n_2.w) {
                                val newTextReal =
                                    (rp.f.c(
                                        currentConfiguration,
                                        n_2.v
                                    ) as AnnotatedString?)?.a ?: ""
                                val selectionRange =
                                    currentConfiguration.a(n_2.w) as TextRange
                                val event = delegate.i(
                                    delegate.z(nodeId),
                                    (selectionRange.a shr 32).toInt(),
                                    (selectionRange.a and 0xffffffffL).toInt(),
                                    newTextReal.length,
                                    AndroidComposeViewAccessibilityDelegateCompat.M(
                                        newTextReal
                                    )
                                )
                                delegate.D(event)
                                delegate.H(newViewId)
                            } else if (key == n_2.o || key == n_2.p) {
                                delegate.v(newSemanticsNode.c)
                                // The state for nodeId was added at the top of this iteration,
                                // because the key is o or p, so this lookup does not return null
                                // here.
                                val newStateInfo = j0_2.b(pendingChanges, nodeId)!!
                                newStateInfo.e = newConfigurationMap[n_2.o] as u1.f?
                                newStateInfo.f = newConfigurationMap[n_2.p] as u1.f?
                                if (newStateInfo.b.contains(newStateInfo)) {
                                    view.snapshotObserver.a(
                                        newStateInfo, delegate.l0, h0_2(newStateInfo, delegate)
                                    )
                                }
                            } else if (key == n_2.k) {
                                // This value is a Boolean despite its name. When true, a type-8
                                // event is sent before the usual change event.
                                val nextNodeId = entry.value as Boolean
                                if (nextNodeId) delegate.D(
                                    delegate.h(
                                        delegate.z(newViewId), 8
                                    )
                                )
                                AndroidComposeViewAccessibilityDelegateCompat.F(
                                    delegate, delegate.z(newViewId), 2048, 0, 8
                                )
                            } else {
                                if (key == g_2.t) {
                                    val newActionMap =
                                        currentConfiguration.a(g_2.t) as List<*>
                                    val oldActionMap =
                                        rp.f.c(
                                            oldConfiguration,
                                            g_2.t
                                        ) as List<*>?
                                    if (oldActionMap == null) {
                                        if (newActionMap.isNotEmpty()) {
                                            propertyChanged = true
                                        }
                                        continue@check_tag_loop
                                    }
                                    val actionLabels = LinkedHashSet<Any?>()
                                    if (newActionMap.size > 0) {
                                        android.support.v4.media.b_2.A(newActionMap[0])
                                        throw NullPointerException()
                                    }
                                    val previousActionLabels = LinkedHashSet<Any?>()
                                    if (oldActionMap.size > 0) {
                                        android.support.v4.media.b_2.A(oldActionMap[0])
                                        throw NullPointerException()
                                    }
                                    // Equal label sets in both directions mean the actions did not
                                    // change.
                                    if (actionLabels.containsAll(previousActionLabels) &&
                                        previousActionLabels.containsAll(actionLabels)
                                    ) {
                                        propertyChanged = false
                                        continue@check_tag_loop
                                    }
                                } else if (entry.value is u1.a_2<*>) {
                                    val newStateDescription =
                                        entry.value as u1.a_2<*>
                                    val oldStateDescription =
                                        rp.f.c(oldConfiguration, entry.key)
                                    // Two u1.a_2 values count as the same when they are the same
                                    // instance, or have equal a and are either both null or both
                                    // non-null in b.
                                    val isSame = if (newStateDescription !== oldStateDescription) {
                                        oldStateDescription is u1.a_2<*> &&
                                            newStateDescription.a == oldStateDescription.a &&
                                            (newStateDescription.b != null || oldStateDescription.b == null) &&
                                            (newStateDescription.b == null || oldStateDescription.b != null)
                                    } else true
                                    if (isSame) {
                                        propertyChanged = false
                                        continue@check_tag_loop
                                    }
                                }
                                // Any other differing key marks the node as changed. One event is
                                // sent after the loop, not one per key.
                                propertyChanged = true
                            }
                        }
                    }
                    if (!propertyChanged) {
                        // A property that existed before but is gone now also counts as a change
                        propertyChanged = oldConfiguration.any { entry ->
                            !newSemanticsNode.h().a.containsKey(entry.key)
                        }
                    }
                    // At most one generic 2048/0 event is sent per node per pass.
                    if (propertyChanged) AndroidComposeViewAccessibilityDelegateCompat.F(
                        delegate, delegate.z(nodeId), 2048, 0, 8
                    )
                }
                // Ids in A whose node no longer has d are dropped. Each gets a type-32 event with
                // the title from the previous snapshot.
                val oldNodeIds = q.f<Int>(0)
                for (oldNodeId in delegate.A) {
                    val oldNode = delegate.m()[oldNodeId]?.a
                    if (oldNode != null && oldNode.h().a.containsKey(n_2.d)) {
                        continue
                    }
                    oldNodeIds.add(oldNodeId)
                    delegate.G(
                        oldNodeId,
                        32,
                        previousNodes[oldNodeId]?.b?.a?.get(n_2.d) as String?
                    )
                }
                delegate.A.removeAll(oldNodeIds)
                // The snapshot is rebuilt from the current nodes, so the next pass diffs against
                // this state.
                previousNodes.clear()
                for (entry in delegate.m().entries) {
                    var isWindow = false
                    // A.add is true only for an id not already present, so the type-16 pane event
                    // fires once when a titled node appears.
                    if (entry.value.a.h()
                            .a.containsKey(n_2.d) && delegate.A.add(entry.key)
                    ) {
                        isWindow = true
                    }
                    if (isWindow) {
                        val paneTitle: String? = entry.value.a.d.a(n_2.d) as String?
                        delegate.G(
                            entry.key,
                            16,
                            paneTitle
                        )
                    }
                    previousNodes[entry.key] = d0_2(
                        entry.value.a,
                        delegate.m()
                    )
                }
                // The root snapshot is refreshed last, after all per-node events have been sent.
                delegate.h0 = d0_2(
                    view.semanticsOwner.a(),
                    delegate.m()
                )
                delegate.i0 = false
            }
            7 -> {
                val initCallback = target as u_2
                // Lock d guards h. If h is already null, there is no one to report to and nothing
                // is loaded.
                synchronized(initCallback.d) {
                    if (initCallback.h == null) return
                }

                try {
                    val fontRequestResult = initCallback.d()

                    val status = fontRequestResult.resultCode
                    if (status == 2) {
                        synchronized(initCallback.d) {
                        }
                    }
                    // Any result code other than 0 becomes a RuntimeException. It reaches the
                    // catch and is reported through h(t).
                    if (status != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($status)")
                    }
                    // Nested finally blocks pair each beginSection with an endSection even when
                    // building the typeface or the repo throws.
                    val metadataRepoCreator = try {
                        TraceCompat.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val typeface = FontsContractCompat.buildTypeface(
                            initCallback.a, null, arrayOf(fontRequestResult)
                        )

                        val buffer =
                            (TypefaceCompatUtil.mmap(initCallback.a, null, fontRequestResult.uri))

                        // Both the typeface and the mapped buffer are required.
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }

                        try {
                            TraceCompat.beginSection("EmojiCompat.MetadataRepo.create")
                            com.google.firebase.messaging.q_2(typeface, kp.f.g(buffer))
                        } finally {
                            TraceCompat.endSection()
                        }
                    } finally {
                        TraceCompat.endSection()
                    }
                    // h is read again under the lock rather than reused from the first check.
                    synchronized(initCallback.d) {
                        val loaderCallback = initCallback.h
                        loaderCallback?.i(metadataRepoCreator)
                    }
                    // b() runs on both the success and the failure path.
                    initCallback.b()
                } catch (t: Throwable) {
                    synchronized(initCallback.d) {
                        val loaderCallback = initCallback.h
                        loaderCallback?.h(t)
                    }
                    initCallback.b()
                }
            }
            8 -> {
                val continuation = target as t0_2
                val updateCallback = continuation.b
                val registry = continuation.f
                // ON_PAUSE is dispatched when b is 0, and c records it. ON_STOP follows only when
                // a is also 0 and pause has been dispatched, so stop never precedes pause.
                if (updateCallback == 0) {
                    continuation.c = true
                    registry.f(androidx.lifecycle.u_2.ON_PAUSE)
                }
                if (continuation.a == 0 && continuation.c) {
                    registry.f(androidx.lifecycle.u_2.ON_STOP)
                    continuation.d = true
                }
            }
            9 -> {
                val listener = target as ci.c_2
                listener.c = false
                val sideSheetBehavior = listener.e as SideSheetBehavior<*>
                val sheetDelegate = sideSheetBehavior.i
                // If i reports h(), d(b) is called. Otherwise, only when state h is 2, s(b) is
                // applied directly.
                if (sheetDelegate != null && sheetDelegate.h()) {
                    listener.d(listener.b)
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.s(listener.b)
                }
            }
            10 -> k5.g_2.b(target as InputStream)
            11 -> (target as c0_2).c()
            12 -> {
                AFa1dSDK.a(target as AFc1zSDK)
            }
            13 -> {
                AFf1bSDK.a(target as AFf1bSDK)
            }
            14 -> {
                val g = target as View
                val i = BottomAppBar.y
                g.requestLayout()
            }
            15 -> (target as com.google.android.material.textfield.c_2).t(true)
            16 -> (target as i_2).let {
                // The popup-showing state is both passed to t and kept in m.
                val checked = it.h.isPopupShowing
                it.t(checked)
                it.m = checked
            }
            17 -> commitStrings()
            18 -> {
                target as b0_2
                Log.w(
                    "FirebaseMessaging",
                    "Service took too long to process intent: " + target.a.action + " finishing."
                )
                // b.d(null) is called after the warning, whatever the intent's state.
                target.b.d(null)
            }
            19 -> com.huawei.hms.locationSdk.j0_2.e(target as k0_2)
            20 -> j1_2.e(target as LocationResult)
            21 -> g0.q_2.a(target as g0.q_2)
            22 -> {
                val observer = target as ge.e
                // The whole task is skipped when ne.a_2.b is true for this class.
                if (ne.a_2.b(ge.e::class.java)) return
                try {
                    try {
                        val rootView = ce.e.e(observer.a.get() as Activity?)
                        val activity = observer.a.get() as Activity?
                        if (rootView == null || activity == null) return
                        val views = ge.c_2.a(rootView)
                        views.forEach {
                            if (yd.f.b(it)) return@forEach
                            val text = ge.c_2.d(it)
                            // Views for which yd.f.b is true are skipped, as is text that is empty
                            // or longer than 300 chars.
                            if (text.isNotEmpty() && text.length <= 300) ge.a_2.b(
                                it, rootView, activity.localClassName
                            )
                        }
                    } catch (ignored: Exception) {
                    }
                } catch (th: Throwable) {
                    // Exceptions are dropped silently. Other throwables are passed to ne.a_2.a.
                    ne.a_2.a(th, ge.e::class.java)
                }
            }
            23 -> {
                val fragment = target as InternationalCallsFragment
                // The old items are cleared before the new search, so results are not appended to
                // them. The search restarts at 0 with the trimmed query.
                fragment._adapter.items.clear()
                fragment._adapter.notifyDataSetChanged()
                ((fragment.viewModel.value) as InternationalCallsViewModel).search(
                    0, fragment.binding.searchInput.customText.text.toString().trim(), true
                )
            }
            24 -> {
                val c = target as QrCodeActivity
                // RESULT_CANCELED is set before the dialog, so the result holds however the dialog
                // is left.
                c.setResult(Activity.RESULT_CANCELED)
                val err = c.getString(2132018150)
                err.let {
                    c.showAlertDialog(it, false)
                }
            }
            25 -> ie.j_2.g(target as ie.j_2)
            26 -> {
                val task = target as ie.m_2
                val entry = ie.n_2.b(task.b)
                task.a.d(entry)
            }
            27 -> {
                val interaction = target as h5.c_2
                jn.a_2.g(interaction.b as jn.a_2, false)
            }
            28 -> {
                val fragment = target as SearchNumberFragment
                val y =
                    fragment.binding.content.bottom
                // Scrolls until the bottom edge of content is reached.
                fragment.binding.scrollView.smoothScrollTo(
                    0, y
                )
            }
            else -> {
                // Any type not matched above, including negative ones, lands here.
                val callback = target as lf.k_2
                val task = lf.h_2(1, callback)
                (callback.d as mf.j_2).h(task)
            }
        }
    }

}
