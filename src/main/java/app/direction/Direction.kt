package app.direction

typealias Direction = androidx.compose.ui.unit.LayoutDirection
