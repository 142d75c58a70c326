/*
 * Defines one shared placeholder row for lazy lists while their data loads.
 */
package composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Composable list content: itemContent is one placeholder row of a list that is still loading. */
object ListItemSingletons {
    /**
     * The index is ignored, so every row looks alike; padding comes before background, so the gray
     * block is 56dp tall inside a 72dp row.
     */
    val itemContent: @Composable LazyItemScope.(Int) -> Unit = {
        Box(Modifier.fillMaxWidth().height(72.dp).padding(8.dp).background(Color.LightGray, RoundedCornerShape(8.dp)))
    }
}
