package images

import app.context.UiAction

/** An action of the blue page that opens another screen (a draw, the plans, the bundles). */
abstract class ImageSource : UiAction
