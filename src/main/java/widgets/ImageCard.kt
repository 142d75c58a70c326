package widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.blue.page.bitmapCardContent

/** A tappable card showing [value] (an image URL or model), or the drawable [iconRes] while it has none. */
@Composable
fun ImageCard(modifier: Modifier, value: Any?, iconRes: Int?, onClick: () -> Unit) {
    val context = LocalContext.current
    Card(modifier = modifier.clickable(onClick = onClick)) {
        Column(content = bitmapCardContent(value, iconRes, context))
    }
}
