package app.util

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner
import app.callbacks.BackPressCallback
import java.io.Closeable
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.sign
import kotlin.math.sqrt

fun OnBackPressedDispatcher.addBackPressedHandler(
    lifecycleOwner: LifecycleOwner? = null,
    onBackPressed: OnBackPressedCallback.() -> Unit
) {
    val dispatcher: OnBackPressedDispatcher = this
    val backPressedCallback = BackPressCallback(onBackPressed, true)

    if (lifecycleOwner != null) {
        // With an owner, the callback follows its lifecycle and is removed on destroy; without one
        // it stays until removed explicitly.
        dispatcher.addCallback(lifecycleOwner, backPressedCallback)
    } else {
        dispatcher.addCallback(backPressedCallback)
    }
}

fun Closeable?.closeQuietly() {
    try {
        // A null receiver does nothing; only IOException is caught, other exceptions propagate.
        this?.close()
    } catch (e: IOException) {
        Log.e("IOUtil", "closeSecure IOException")
    }
}

fun distance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
    // Squaring in Double keeps Float inputs from losing precision; distance(0f, 0f, 3f, 4f) is 5.
    val dx = (x1 - x2).toDouble()
    val dy = (y1 - y2).toDouble()
    return sqrt(dx * dx + dy * dy).toFloat()
}

fun distance(x1: Int, y1: Int, x2: Int, y2: Int): Float {
    val dx = (x1 - x2).toDouble()
    val dy = (y1 - y2).toDouble()
    return sqrt(dx * dx + dy * dy).toFloat()
}

fun sumInts(values: IntArray): Int {
    var sum = 0
    for (value in values) {
        // Overflow wraps silently under Int arithmetic; an empty array sums to 0.
        sum += value
    }
    return sum
}

fun Int.isSameValue(other: Int): Boolean {
    return this == other
}

fun findFocusState(node: z0.b_2): z0.j_2 {
    val modifierNode = node as v0.k_2
    // Look at this node and its delegates first
    var candidate: v0.k_2? = modifierNode.a_4
    var stack: l0.g_2? = null
    while (candidate != null) {
        if (candidate is z0.k_2) {
            val state = candidate.z0()
            val ordinal = state.ordinal
            // Only ordinals 0, 1 and 2 end the search; any other state keeps looking further.
            if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                return state
            }
        } else if ((candidate.c and 0x400) != 0 && candidate is q1.m_2) {
            var count = 0
            var delegate: v0.k_2? = candidate.o
            while (delegate != null) {
                if ((delegate.c and 0x400) != 0) {
                    count++
                    if (count == 1) {
                        // The first matching delegate replaces the candidate in place, so no stack
                        // is allocated for the common single-delegate case.
                        candidate = delegate
                    } else {
                        if (stack == null) {
                            stack = l0.g_2(arrayOfNulls<v0.k_2>(16))
                        }
                        if (candidate != null) {
                            // On a second match the earlier candidate is pushed too, so no
                            // delegate is lost once a stack is needed.
                            stack.e(candidate)
                            candidate = null
                        }
                        stack.e(delegate)
                    }
                }
                delegate = delegate.f_2
            }
            // A single matching delegate is visited directly
            if (count == 1) {
                continue
            }
        }
        candidate = q1.f.f(stack)
    }

    // Then look at the child nodes
    val selfNode = modifierNode.a_4
    // Throws IllegalStateException when selfNode.m is false, before any child is examined.
    check(selfNode.m) { "visitChildren called on an unattached node" }
    val branches = l0.g_2(arrayOfNulls<v0.k_2>(16))
    val child = selfNode.f_2
    if (child == null) {
        q1.f.b(branches, selfNode)
    } else {
        branches.e(child)
    }
    while (branches.q()) {
        // Takes the entry at index c - 1, so branches are visited last-in first-out.
        val branch = branches.t(branches.c - 1) as v0.k_2
        // A branch with no 0x400 bit in its aggregate d is expanded through q1.f.b rather than
        // scanned.
        if ((branch.d and 0x400) == 0) {
            q1.f.b(branches, branch)
            continue
        }
        var sibling: v0.k_2? = branch
        while (sibling != null) {
            if ((sibling.c and 0x400) != 0) {
                var current: v0.k_2? = sibling
                var childStack: l0.g_2? = null
                while (current != null) {
                    if (current is z0.k_2) {
                        val state = current.z0()
                        val ordinal = state.ordinal
                        if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                            return state
                        }
                    } else if ((current.c and 0x400) != 0 && current is q1.m_2) {
                        var count = 0
                        var delegate: v0.k_2? = current.o
                        while (delegate != null) {
                            if ((delegate.c and 0x400) != 0) {
                                count++
                                if (count == 1) {
                                    current = delegate
                                } else {
                                    if (childStack == null) {
                                        childStack = l0.g_2(arrayOfNulls<v0.k_2>(16))
                                    }
                                    if (current != null) {
                                        childStack.e(current)
                                        current = null
                                    }
                                    childStack.e(delegate)
                                }
                            }
                            delegate = delegate.f_2
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    current = q1.f.f(childStack)
                }
                // Only the first sibling carrying bit 0x400 in each branch is searched; later
                // siblings are skipped.
                break
            }
            sibling = sibling.f_2
        }
    }
    // Inactive is returned when no node in self, delegates or children gives ordinal 0, 1 or 2.
    return z0.j_2.Inactive
}

fun dispatchFocusChanges(focusTargetNode: z0.k_2) {
    val selfNode = focusTargetNode.a_4
    check(selfNode.m) { "visitAncestors called on an unattached node" }
    var layoutNode: androidx.compose.ui.node.a_2? = q1.f.y(focusTargetNode)
    var ancestor: v0.k_2? = selfNode
    while (layoutNode != null) {
        // 0x1400 is 0x1000 | 0x400, so layout nodes whose aggregate d on v.f_2 has neither bit are
        // skipped without scanning their chain.
        if (((layoutNode.v.f_2 as v0.k_2).d and 0x1400) != 0) {
            while (ancestor != null) {
                val kindSet = ancestor.c
                if ((kindSet and 0x1400) != 0) {
                    // Stop at the next focus target above this one
                    if (ancestor !== selfNode && (kindSet and 0x400) != 0) {
                        return
                    }
                    if ((kindSet and 0x1000) != 0) {
                        var current: v0.k_2? = ancestor
                        var stack: l0.g_2? = null
                        while (current != null) {
                            if (current is z0.b_2) {
                                // Each matching z0.b_2 gets the state found by findFocusState for
                                // its own subtree.
                                current.g0(findFocusState(current))
                            } else if ((current.c and 0x1000) != 0 && current is q1.m_2) {
                                var count = 0
                                var delegate: v0.k_2? = current.o
                                while (delegate != null) {
                                    if ((delegate.c and 0x1000) != 0) {
                                        count++
                                        if (count == 1) {
                                            current = delegate
                                        } else {
                                            if (stack == null) {
                                                stack = l0.g_2(arrayOfNulls<v0.k_2>(16))
                                            }
                                            if (current != null) {
                                                stack.e(current)
                                                current = null
                                            }
                                            stack.e(delegate)
                                        }
                                    }
                                    delegate = delegate.f_2
                                }
                                if (count == 1) {
                                    continue
                                }
                            }
                            current = q1.f.f(stack)
                        }
                    }
                }
                ancestor = ancestor.e_2
            }
        }
        // Scanning resumes at the e node of the next layout node's chain; the loop ends when r()
        // gives null.
        layoutNode = layoutNode.r()
        val chain = layoutNode?.v
        ancestor = if (chain != null) chain.e as q1.g1_2 else null
    }
}

fun roundHalfUp(value: Float): Int {
    // Rounds halves away from zero: 2.5 gives 3, -2.5 gives -3, 0 stays 0 because sign(0) is 0.
    return (value + sign(value) * 0.5f).toInt()
}

fun saveHtmlDocument(context: Context, htmlText: String, fileName: String?): Boolean {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val contentResolver = context.contentResolver
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, "text/html")
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOCUMENTS)
        }

        try {
            val uri =
                contentResolver.insert(MediaStore.Files.getContentUri("external_primary"), contentValues)
            uri?.let { fileUri ->
                contentResolver.openOutputStream(fileUri)?.let { outputStream ->
                    outputStream.write(htmlText.toByteArray()) // 在Android中，默认使用UTF-8编码
                    outputStream.close()
                    return true
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    } else { // 对于 Android 9 (API 28) 及以下版本
        var fos: FileOutputStream? = null
        try {
            val directory = if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                // Files go to the app's own directory, falling back to internal storage when
                // external is unmounted.
                context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)
            } else {
                // External storage is not available, use app's internal storage
                context.filesDir
            }

            if (directory == null) {
                return false
            }

            val file = File(directory, fileName)
            fos = FileOutputStream(file)
            fos.write(htmlText.toByteArray()) // 在Android中，默认使用UTF-8编码
            fos.close()

            return true
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e("FileUtil", "Error saving file: ${e.message}")

            return false
        } finally {
            try {
                // Covers the case where write throws before the earlier close runs.
                fos?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
}

/** The helpers above in call form, for callers that write AppUtils.x(...). */
object AppUtils {
    @JvmStatic
    fun addBackPressedHandler(
        dispatcher: OnBackPressedDispatcher,
        lifecycleOwner: LifecycleOwner?,
        onBackPressed: OnBackPressedCallback.() -> Unit
    ) = dispatcher.addBackPressedHandler(lifecycleOwner, onBackPressed)

    @JvmStatic
    fun saveDocument(context: Context, htmlText: String, fileName: String?) = saveHtmlDocument(context, htmlText, fileName)

    /** Offers [text] to the apps that share plain text. */
    @JvmStatic
    fun shareText(fragment: androidx.fragment.app.Fragment, text: String?) {
        val intent = android.content.Intent(android.content.Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(android.content.Intent.EXTRA_TEXT, text)
        fragment.startActivity(android.content.Intent.createChooser(intent, null))
    }
}
