/*
 * Implements a zero-argument function whose action is picked by the integer kind, with most
 * branches casting the single payload to the type they expect and then doing one small job on it.
 * Many branches set or read a few fields on Compose runtime, layout or view objects and return
 * Unit, a Boolean or the value read. Others build larger results: a grouped map, a certificate
 * list, a packed BigInteger, or a list of classpath roots that includes parsing zip archives. The
 * instance holds only its two constructor values, so it can be invoked many times, but a payload
 * of the wrong type for its kind fails with ClassCastException.
 */
package app.compose.task

import android.content.Context
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.compose.foundation.lazy.layout.q0_2
import androidx.compose.foundation.lazy.layout.s0_2
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.ui.geometry.Size
import androidx.lifecycle.SavedStateHandlesVM
import androidx.lifecycle.m1_2
import androidx.lifecycle.z0_2
import j0.c1_2
import j0.k1_2
import j0.m0_2
import j0.n0_2
import j0.r1_2
import java.io.File
import java.io.IOException
import java.math.BigInteger
import java.net.URI
import java.net.URL
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.locks.ReentrantLock
import kotlin.jvm.internal.Lambda
import ns.a0_2
import nt.b0_2
import nt.y_2
import o1.c0_2
import o1.u0_2
import app.layout.h0_2
import app.layout.i0_2
import r3.j0_2
import r3.r0_2
import r3.t0_2
import r3.v0_2
import ur.e0_2
import ur.o0_2
import ur.x_2
import v.k0_2

/**
 * Runs one of several small actions, selected by [kind], on [payload].
 */
class DispatchTask(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
) : Lambda<Any?>(0), Function0<Any?> {

    constructor(composer: j0.p_2?, extra: j0.u0_2?) : this(13, composer)

    /**
     * Each branch's last expression is the return value, so branches that only mutate end in Unit
     * explicitly to keep the result a definite value.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> {
            // The hard cast means a payload that is not a k0_2 throws, while the safe cast below
            // turns any other k0_2 subtype into a null result instead.
            val state = payload as k0_2
            val typed = state as? zq.j_2
            if (typed != null) typed.f.value as Int? else null
        }
        1 -> {
            // The map from o0_2.b() is built fresh on each call and handed to q0_2 together with
            // the holder; the branch returns whatever q0_2 produces.
            val emptyMap = o0_2.b()
            val holder = payload as s0.j_2
            q0_2(holder, emptyMap)
        }
        2 -> {
            (payload as androidx.lifecycle.k_2).m = null
            Unit
        }
        3 -> {
            val owner = payload as m1_2
            // A new z0_2 is created on every call and paired with the owner. The class object and
            // its qualified-name string are then passed together to u, and the result is cast to
            // SavedStateHandlesVM.
            val factory = z0_2()
            androidx.biometric.t_2(owner, factory)
                .u(SavedStateHandlesVM::class.java, "androidx.lifecycle.internal.SavedStateHandlesVM") as SavedStateHandlesVM
        }
        4 -> {
            val node = payload as c0.i_2
            // Clearing the state value comes before the three q1.f calls, so those calls run with
            // it already null. The branch then always reports true.
            node.B.value = null
            q1.f.u(node)
            q1.f.t(node)
            q1.f.s(node)
            true
        }
        5 -> {
            val node = payload as c0.l
            // Same sequence as kind 4, for a c0.l node whose state field is y rather than B.
            node.y.value = null
            q1.f.u(node)
            q1.f.t(node)
            q1.f.s(node)
            true
        }
        // The system service is taken from the context of the View held in field b, so that field
        // must hold a View or the cast throws.
        6 -> ((payload as te.e).b as View).context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The second argument to the platform constructor is fullEditor; false creates a
        // connection that is not a full editor for the view in field a.
        7 -> BaseInputConnection((payload as c2.d_2).a, false)
        8 -> {
            (payload as View).invalidate()
            Unit
        }
        9 -> {
            // The !! makes a missing handshake throw NullPointerException before any certificate
            // is read.
            val handshake = (payload as dt.l).e_2!!
            val certificates = handshake.a() as Iterable<Certificate>
            // The list is presized with the count from x_2.l. Every element is cast, so a
            // certificate that is not X509 throws ClassCastException and no partial list is
            // returned.
            val result = ArrayList<X509Certificate>(x_2.l(certificates))
            for (certificate in certificates) {
                result.add(certificate as X509Certificate)
            }
            result
        }
        10 -> {
            val owner = payload as f1.n_2
            val expected = owner.l
            val counter: ParcelableSnapshotMutableIntState = owner.i
            // The counter is bumped only while it still equals owner.l. For example, with l = 3
            // and counter 3 the first call sets 4, and a repeated call sees 4 ≠ 3 and does
            // nothing. This caps it at one increment per value of l.
            if (expected == counter.f()) {
                counter.h(counter.f() + 1)
            }
            Unit
        }
        11 -> {
            val toggle = payload as g0.a_2
            // The value is cast to Boolean before it is negated, so a null or non-Boolean state
            // throws here instead of being written back.
            val flipped = !(toggle.j.value as Boolean)
            toggle.j.value = flipped
            Unit
        }
        12 -> {
            val painter = payload as g2.b_2
            // The packed size reaches painter.a.b only when it differs from Size.c and Size.e is
            // false for it. Each failing check makes the branch return null.
            if ((painter.c.value as Size).a != Size.c) {
                val sizeState: ParcelableSnapshotMutableState = painter.c
                if (!Size.e((sizeState.value as Size).a)) {
                    val packedSize = (sizeState.value as Size).a
                    painter.a.b(packedSize)
                } else {
                    null
                }
            } else {
                null
            }
        }
        13 -> throw NullPointerException()
        14 -> {
            // Entries are bucketed in source order. A LinkedHashSet keeps first-seen order inside
            // each bucket and drops entries equal to one already present.
            val groups = HashMap<Any, LinkedHashSet<Any>>()
            val source = payload as c1_2
            val count = source.a.size
            for (index in 0 until count) {
                val entry = source.a[index] as n0_2
                // When b is set, the key pairs a and b in an m0_2, so entries sharing a but
                // differing in b go to separate buckets. For example, (x, null) and (x, y) map to
                // keys x and m0_2(x, y).
                val key: Any = if (entry.b != null) m0_2(entry.a, entry.b) else entry.a
                var bucket = groups[key]
                if (bucket == null) {
                    bucket = LinkedHashSet()
                    groups[key] = bucket
                }
                bucket.add(entry)
            }
            groups
        }
        15 -> {
            val recomposer = payload as r1_2
            // Reading the pending awaiter and checking the state share one lock on recomposer.b,
            // so the state cannot change between the two steps.
            val awaiter = synchronized(recomposer.b) {
                val pending = recomposer.t()
                // States ordered at or below ShuttingDown abort with a CancellationException whose
                // cause is recomposer.d. No awaiter is resumed in that case.
                if ((recomposer.r.value as k1_2) <= k1_2.ShuttingDown) {
                    val cause = recomposer.d
                    val error: Throwable = CancellationException("Recomposer shutdown; frame clock awaiter will never resume")
                    error.initCause(cause)
                    throw error
                }
                pending
            }
            // Resuming happens after the synchronized block exits, so the awaiter's continuation
            // does not run while the lock is held. A null awaiter means nothing is resumed.
            awaiter?.resumeWith(Unit)
            Unit
        }
        16 -> {
            val version = payload as j4.g_2
            // The three components are packed as (a shl 64) or (b shl 32) or c. For example, a=1,
            // b=2, c=3 gives 2^64 + 2·2^32 + 3. For non-negative components below 2^32, comparing
            // the results orders by a, then b, then c.
            BigInteger.valueOf(version.a.toLong()).shiftLeft(32).or(BigInteger.valueOf(version.b.toLong())).shiftLeft(32)
                .or(BigInteger.valueOf(version.c.toLong()))
        }
        17 -> (payload as k1.d_2).d as a0_2
        18 -> (payload as k1.g_2).y0()
        19 -> {
            val state: c0_2 = (payload as u0_2).a()
            val root = state.a
            val childCount = root.p().size
            // The work runs only when the count stored in state.n no longer matches the root's
            // current child count. In that case every entry in state.f is flagged through its d
            // field.
            if (state.n != childCount) {
                for (entry in state.f.entries) {
                    (entry.value as o1.u_2).d = true
                }
                // P is called only while root.w.d is false, which skips the call when that flag is
                // already set.
                if (!root.w.d) {
                    androidx.compose.ui.node.a_2.P(root, false, 3)
                }
            }
            Unit
        }
        20 -> {
            val resources = payload as ot.f
            val classLoader: ClassLoader = resources.b
            // An empty resource name lists the class loader's root locations. Only URLs with
            // protocol "file" become roots here, each paired with the shared file system.
            val directoryUrls: Iterable<URL> = Collections.list(classLoader.getResources(""))
            val directoryRoots = ArrayList<Pair<*, *>>()
            val fileSystem: nt.m_2 = resources.c
            for (url in directoryUrls) {
                val root: Pair<*, *>? = if (url!!.protocol != "file") {
                    null
                } else {
                    Pair(fileSystem, m7.b_2.r(File(url.toURI())))
                }
                if (root != null) {
                    directoryRoots.add(root)
                }
            }
            // Every manifest found on the class path yields one URL. Only URLs that pass the q_2.l
            // check against "jar:file:" and contain a separator found by u_2.x are opened as
            // archives.
            val manifestUrls: Iterable<URL> = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
            val jarRoots = ArrayList<Pair<*, *>>()
            for (url in manifestUrls) {
                val urlString = url!!.toString()
                var root: Pair<*, *>? = null
                if (kotlin.text.q_2.l(urlString, "jar:file:", false)) {
                    val separatorIndex = kotlin.text.u_2.x(6, urlString, "!")
                    if (separatorIndex != -1) {
                        // Drops the leading "jar:" scheme to get the archive's file URI
                        val zipPath: y_2 = m7.b_2.r(File(URI.create(urlString.substring(4, separatorIndex))))
                        val predicate = ot.e.a
                        val fileHandle: nt.t_2 = fileSystem.j(zipPath)
                        val zipFileSystem: nt.k0_2 = try {
                            // The backward scan starts 22 bytes before the end of the file, so
                            // smaller files are rejected at once as not being zip archives.
                            var scanOffset = fileHandle.b() - 22
                            if (scanOffset < 0L) {
                                throw IOException("not a zip: size=" + fileHandle.b())
                            }
                            // The comment length read below is masked to 16 bits, so a window of
                            // 65536 bytes before the first candidate covers every possible
                            // trailing comment. The lower bound is clamped at 0 for short files.
                            val stopOffset = Math.max(scanOffset - 65536L, 0L)
                            var record: ok.d_2
                            var commentByteCount: Int
                            // Scan backwards for the end of central directory record
                            while (true) {
                                val source: b0_2 = qe.b_2.e(fileHandle.c(scanOffset))
                                try {
                                    if (source.i0() == 101010256) {
                                        val diskNumber = source.d().toInt() and 0xffff
                                        val centralDirectoryDisk = source.d().toInt() and 0xffff
                                        val entryCount = (source.d().toInt() and 0xffff).toLong()
                                        // The archive is refused if the two entry counts differ or
                                        // either disk number is non-zero, which rules out
                                        // multi-disk archives.
                                        if (entryCount != (source.d().toInt() and 0xffff).toLong() || diskNumber != 0 || centralDirectoryDisk != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        source.skip(4L)
                                        // The offset is masked with 0xffffffff so a value with the
                                        // top bit set is read as an unsigned 32-bit number, not a
                                        // negative Long.
                                        val centralDirectoryOffset = source.i0().toLong() and 0xffffffffL
                                        commentByteCount = source.d().toInt() and 0xffff
                                        record = ok.d_2(commentByteCount, entryCount, centralDirectoryOffset)
                                        source.e(commentByteCount.toLong())
                                        break
                                    }
                                } finally {
                                    // Each candidate source is closed in finally, both when the
                                    // signature matches and the loop breaks and when it does not
                                    // match and the scan moves back one byte.
                                    source.close()
                                }
                                scanOffset += -1L
                                if (scanOffset < stopOffset) {
                                    throw IOException("not a zip: end of central directory signature not found")
                                }
                            }
                            // The locator is looked for 20 bytes before the record that was found,
                            // and only when that offset is positive. Otherwise the 32-bit record
                            // is used as is.
                            val locatorOffset = scanOffset - 20
                            if (locatorOffset > 0L) {
                                val locator: b0_2 = qe.b_2.e(fileHandle.c(locatorOffset))
                                var locatorError: Throwable? = null
                                try {
                                    // Zip64 end of central directory locator
                                    if (locator.i0() == 117853008) {
                                        val centralDirectoryDisk = locator.i0()
                                        val zip64RecordOffset = locator.q0()
                                        // Both the disk field read first and the next field must
                                        // match single-disk values. Otherwise the archive is
                                        // rejected as spanned.
                                        if (locator.i0() != 1 || centralDirectoryDisk != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        val zip64Record: b0_2 = qe.b_2.e(fileHandle.c(zip64RecordOffset))
                                        var zip64Error: Throwable? = null
                                        try {
                                            val signature = zip64Record.i0()
                                            if (signature != 101075792) {
                                                throw IOException(
                                                    "bad zip: expected " + ot.b_2.c(101075792) + " but was " + ot.b_2.c(signature)
                                                )
                                            }
                                            zip64Record.skip(12L)
                                            val diskNumber = zip64Record.i0()
                                            val zip64CentralDirectoryDisk = zip64Record.i0()
                                            val entryCount = zip64Record.q0()
                                            if (entryCount != zip64Record.q0() || diskNumber != 0 || zip64CentralDirectoryDisk != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            zip64Record.skip(8L)
                                            val centralDirectoryOffset = zip64Record.q0()
                                            // The record is replaced with the 64-bit entry count
                                            // and directory offset, while the comment length from
                                            // the 32-bit record is kept.
                                            record = ok.d_2(commentByteCount, entryCount, centralDirectoryOffset)
                                        } catch (e: Throwable) {
                                            zip64Error = e
                                        }
                                        try {
                                            zip64Record.close()
                                        } catch (e: Throwable) {
                                            // A failure while closing does not replace an earlier
                                            // error. When one is already pending, both are passed
                                            // to tr.a_2.a and the first one is rethrown.
                                            if (zip64Error == null) zip64Error = e else tr.a_2.a(zip64Error, e)
                                        }
                                        if (zip64Error != null) {
                                            throw zip64Error
                                        }
                                    }
                                } catch (e: Throwable) {
                                    locatorError = e
                                }
                                try {
                                    locator.close()
                                } catch (e: Throwable) {
                                    if (locatorError == null) locatorError = e else tr.a_2.a(locatorError, e)
                                }
                                if (locatorError != null) {
                                    throw locatorError
                                }
                            }
                            val entries = ArrayList<ot.g_2>()
                            val directory: b0_2 = qe.b_2.e(fileHandle.c(record.c))
                            var directoryError: Throwable? = null
                            try {
                                // Exactly record.b entries are read in sequence, starting at the
                                // central directory offset.
                                val entryCount = record.b
                                var index = 0L
                                while (index < entryCount) {
                                    val entry = ot.b_2.d(directory)
                                    // Every entry's h field must lie below the central directory
                                    // offset. One bad entry fails the whole archive, even an entry
                                    // the predicate would have skipped.
                                    if (entry.h >= record.c) {
                                        throw IOException("bad zip: local file header offset >= central directory offset")
                                    }
                                    // Only entries accepted by ot.e.a are kept for the resulting
                                    // file system.
                                    if (predicate.invoke(entry) as Boolean) {
                                        entries.add(entry)
                                    }
                                    index += 1L
                                }
                            } catch (e: Throwable) {
                                directoryError = e
                            }
                            try {
                                directory.close()
                            } catch (e: Throwable) {
                                if (directoryError == null) directoryError = e else tr.a_2.a(directoryError, e)
                            }
                            if (directoryError != null) {
                                throw directoryError
                            }
                            nt.k0_2(zipPath, fileSystem, ot.b_2.b(entries))
                        } catch (error: Throwable) {
                            try {
                                // On any failure the handle is closed and the original error
                                // rethrown, with a close failure passed to tr.a_2.a alongside it.
                                fileHandle.close()
                            } catch (closeError: Throwable) {
                                tr.a_2.a(error, closeError)
                            }
                            throw error
                        }
                        try {
                            // On success the handle is closed after the zip file system is built,
                            // and a failure to close is ignored.
                            fileHandle.close()
                        } catch (ignored: Throwable) {
                        }
                        // Each opened archive becomes a root paired with the ot.f.e value.
                        root = Pair(zipFileSystem, ot.f.e)
                    }
                }
                if (root != null) {
                    jarRoots.add(root)
                }
            }
            // Directory roots and archive roots are passed to e0_2.H as two separate lists,
            // directories first.
            e0_2.H(directoryRoots, jarRoots)
        }
        21 -> {
            val manager = payload as p1.c_2
            // The f_2 flag is cleared before any node is processed.
            manager.f_2 = false
            val toUpdate = HashSet<q1.c_2>()
            val removedNodes = manager.d
            val removedCount = removedNodes.c
            val removedLocals = manager.e
            if (removedCount > 0) {
                val content = removedNodes.a
                var i = 0
                // Removed nodes and their locals sit in two parallel vectors read by the same
                // index, so both must hold the same number of items. Each node's head is taken
                // from node.v.f_2, and only heads whose m is true are collected.
                do {
                    val node = content[i] as androidx.compose.ui.node.a_2
                    val local = removedLocals.a[i] as p1.e
                    val head = node.v.f_2 as v0.k_2
                    if (head.m) {
                        p1.c_2.b(head, local, toUpdate)
                    }
                } while (++i < removedCount)
            }
            // Both removal vectors are cleared right after the walk, before inserted nodes are
            // processed or any A0 call runs.
            removedNodes.j()
            removedLocals.j()
            val insertedNodes = manager.b
            val insertedCount = insertedNodes.c
            val insertedLocals = manager.c
            if (insertedCount > 0) {
                val content = insertedNodes.a
                var i = 0
                do {
                    val modifierNode: v0.k_2 = content[i] as q1.c_2
                    val local = insertedLocals.a[i] as p1.e
                    // Inserted entries already are modifier nodes, so no head lookup is needed.
                    // They are filtered on m and collected into the same set as removed ones.
                    if (modifierNode.m) {
                        p1.c_2.b(modifierNode, local, toUpdate)
                    }
                } while (++i < insertedCount)
            }
            insertedNodes.j()
            insertedLocals.j()
            // The HashSet collapses duplicates, so a node reached from several removed or inserted
            // entries gets A0 only once.
            for (node in toUpdate) {
                node.A0()
            }
            Unit
        }
        22 -> {
            val layoutDelegate: q1.k0_2 = (payload as androidx.compose.ui.node.a_2).w
            // Flag u on the o delegate is always set. Flag r on the lookahead is set only when p
            // is present.
            layoutDelegate.o.u = true
            val lookahead: h0_2? = layoutDelegate.p
            if (lookahead != null) {
                lookahead.r = true
            }
            Unit
        }
        23 -> {
            val measureDelegate = payload as i0_2
            val layoutDelegate: q1.k0_2 = measureDelegate.Y
            // The counter k is reset to 0 before the children are walked.
            layoutDelegate.k = 0
            val children = layoutDelegate.a.u()
            val childCount = children.c
            if (childCount > 0) {
                val content = children.a
                var i = 0
                do {
                    val child: i0_2 = (content[i] as androidx.compose.ui.node.a_2).w.o
                    // Each child's h is saved into g and then reset to Int.MAX_VALUE. The
                    // comparison after the b() call uses g, so this saving has to happen first.
                    child.g = child.h
                    child.h = Int.MAX_VALUE
                    child.r = false
                    // Only a k value of 2 is moved to 3. Other values stay as they are.
                    if (child.k == 2) {
                        child.k = 3
                    }
                } while (++i < childCount)
            }
            val currentDelegate: q1.k0_2 = measureDelegate.Y
            val alignmentChildren = currentDelegate.a.u()
            val alignmentCount = alignmentChildren.c
            if (alignmentCount > 0) {
                val content = alignmentChildren.a
                var i = 0
                do {
                    (content[i] as androidx.compose.ui.node.a_2).w.o.s.d = false
                } while (++i < alignmentCount)
            }
            // Runs after every child's s.d flag has been cleared, so the flag can be set anew
            // during this call.
            measureDelegate.h().g0().b()
            val layoutNode = currentDelegate.a
            val placedChildren = layoutNode.u()
            val placedCount = placedChildren.c
            if (placedCount > 0) {
                val content = placedChildren.a
                var i = 0
                do {
                    val child = content[i] as androidx.compose.ui.node.a_2
                    // A child whose saved g no longer matches s() makes the parent run I() and
                    // x(). If s() is Int.MAX_VALUE the child also gets e0(). For example, g = 2
                    // with s() = Int.MAX_VALUE triggers all three calls.
                    if (child.w.o.g != child.s()) {
                        layoutNode.I()
                        layoutNode.x()
                        if (child.s() == Int.MAX_VALUE) {
                            child.w.o.e0()
                        }
                    }
                } while (++i < placedCount)
            }
            val finalChildren = layoutNode.u()
            val finalCount = finalChildren.c
            if (finalCount > 0) {
                val content = finalChildren.a
                var i = 0
                do {
                    val alignmentLines: q1.e0_2 = (content[i] as androidx.compose.ui.node.a_2).w.o.s
                    // The last pass copies each child's d flag into e, once b() has had the chance
                    // to update it.
                    alignmentLines.e = alignmentLines.d
                } while (++i < finalCount)
            }
            Unit
        }
        24 -> {
            val layoutDelegate = payload as q1.k0_2
            // The value in field q is passed to u on the object returned by a().
            layoutDelegate.a().u(layoutDelegate.q)
            Unit
        }
        25 -> {
            val wrapped = (payload as q1.u0_2).k
            if (wrapped != null) {
                // F0 is called on k only when k is not null.
                wrapped.F0()
            }
            Unit
        }
        26 -> {
            // Every call passes the single shared scope held in q1.u0_2.B to the payload function.
            val scope: b1.b0_2 = q1.u0_2.B
            (payload as (b1.b0_2) -> Any?).invoke(scope)
            Unit
        }
        27 -> (payload as androidx.compose.ui.platform.b_2).h()
        28 -> {
            val pagingSource = payload as j0_2
            val tracker: androidx.compose.ui.platform.b_2 = pagingSource.c
            // A new r3.h0_2 is built for removal. ArrayList.remove matches by equals, so it
            // removes a stored callback only if one is equal to this new instance.
            val callback = r3.h0_2(pagingSource, 1)
            val invalidator = tracker.b as com.huawei.location.lite.common.chain.e
            val lock = invalidator.d as ReentrantLock
            // The list is changed only while the lock is held. a() is called after the lock is
            // released, on the object read again from pagingSource.c.b.
            lock.lock()
            try {
                (invalidator.e as ArrayList<Any?>).remove(callback)
            } finally {
                lock.unlock()
            }
            (pagingSource.c.b as com.huawei.location.lite.common.chain.e).a()
            Unit
        }
        else -> {
            val pager = payload as r0_2
            val states = (pager.b.a as s0_2).c as r3.w_2
            // The element e0_2.z picks from states.b() is returned only when it is a t0_2 whose a
            // field is REFRESH. Every other case returns null.
            val last = e0_2.z(states.b()) as v0_2?
            if (last != null && last is t0_2) {
                val refresh = r3.o0_2.REFRESH
                if (last.a == refresh) last else null
            } else {
                null
            }
        }
    }
}
