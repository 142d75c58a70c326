package app.ui.support

import android.view.View

/** A view that UiSupport.findViews matched, with the index path that leads to it. */
class MatchedView(val view: View, val viewMapKey: String)
