package com.gardelia.korek.shell

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import host.PhoneHost

/** The nodes of the Compose screens on top (the host lists the texts of Android views only). */
private fun PhoneHost.composeNodes(): List<SemanticsNode> {
    val out = ArrayList<SemanticsNode>()
    fun walk(node: SemanticsNode) { out.add(node); node.children.forEach { walk(it) } }
    fun find(v: View) {
        if (!v.isShown) return
        if (v is ViewRootForTest) walk(v.semanticsOwner.rootSemanticsNode)
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))
    }
    top?.window?.decorView?.let { find(it) }
    return out
}

private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text }

/** The texts that the Compose screens on top show. */
fun PhoneHost.composeTexts(): List<String> = composeNodes().mapNotNull { it.text() }

/** Taps the Compose element that shows [text] (or the nearest clickable one holding it). */
fun PhoneHost.tapCompose(text: String): Boolean {
    val node = composeNodes().firstOrNull { it.text()?.contains(text) == true } ?: return false
    var n: SemanticsNode? = node
    while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
    n?.config?.getOrNull(SemanticsActions.OnClick)?.action?.invoke() ?: return false
    settle()
    return true
}
