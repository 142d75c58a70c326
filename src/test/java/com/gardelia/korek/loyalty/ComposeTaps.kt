package com.gardelia.korek.loyalty

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import host.PhoneHost

/**
 * A finger on a Compose part of the screen (the blue page draws its promotions and draws with
 * Compose): taps the [index]-th clickable node inside the view [viewId].
 */
fun PhoneHost.tapCompose(viewId: String, index: Int = 0): Boolean {
    // Looked up in the top screen: windows of screens closed earlier may still hold a view of that name.
    val root = top?.findViewById<View>(app.resources.getIdentifier(viewId, "id", app.packageName)) ?: return false
    fun owner(v: View): RootForTest? = v as? RootForTest
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { owner(g.getChildAt(it)) } }
    val semantics = owner(root)?.semanticsOwner ?: return false
    val nodes = ArrayList<SemanticsNode>()
    fun walk(n: SemanticsNode) { nodes += n; n.children.forEach(::walk) }
    walk(semantics.unmergedRootSemanticsNode)
    val clickable = nodes.filter { SemanticsActions.OnClick in it.config }
    val action = clickable.getOrNull(index)?.config?.get(SemanticsActions.OnClick)?.action ?: return false
    action()
    settle()
    return true
}
