package app.compose.task

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import app.ui.support.UiSupport

class LazyPagerItemContent(
    val connection: PagerNestedScrollConnection,
    val content: (PagerScope, Int, Composer, Int) -> Unit,
    val pagerHolder: PagerScope,
    val changedFlags: Int
) : kotlin.jvm.internal.Lambda<Any?>(4), Function4<Any?, Any?, Any?, Any?, Any?> {

    override fun invoke(scopeArg: Any?, pageArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val itemScope = scopeArg as LazyItemScope
        val page = (pageArg as Number).toInt()
        val p = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        var i2 = changed
        // If bits 0xe are unset, they are filled from p.changed(itemScope): 0x4 when it reports true,
        // otherwise 0x2.
        if ((changed and 0xe) == 0) {
            i2 = (if (p.changed(itemScope)) 0x4 else 0x2) or changed
        }
        // If bits 0x70 are unset, they are filled from p.changed(page): 0x20 when true, otherwise 0x10.
        if ((changed and 0x70) == 0) {
            i2 = i2 or (if (p.changed(page)) 0x20 else 0x10)
        }
        // The body is skipped when the flags masked by 0x2db equal 146 and p is skipping.
        if ((i2 and 0x2db) == 146 && p.skipping) {
            p.skipToGroupEnd()
        } else {
            // The page fills the pager's width, passes nested scrolling to connection, and holds
            // the content in a single box.
            UiSupport.compose(p) {
                val pageModifier = with(itemScope) { Modifier.nestedScroll(connection).fillParentMaxWidth() }
                Box(pageModifier.wrapContentSize()) {
                    // content receives this call's page bits 0x70 together with the caller's bits
                    // 0x380.
                    content.invoke(pagerHolder, page, currentComposer, (i2 and 0x70) or (changedFlags and 0x380))
                }
            }
        }
        return Unit
    }
}
