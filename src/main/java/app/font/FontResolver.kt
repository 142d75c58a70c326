package app.font

typealias FontResolver = androidx.compose.ui.text.font.FontFamily.Resolver
