package textwatch

import android.text.Editable
import androidx.emoji2.text.SpannableBuilder

/**
 * Builds the edit text's Editable as a SpannableBuilder that keeps [watcherClass] spans in order, so
 * emoji spans survive the layout's change watcher; without that class it falls back to the default.
 */
class SpanEditableFactory : Editable.Factory() {

    override fun newEditable(source: CharSequence): Editable {
        val watcher = watcherClass
        return if (watcher != null) SpannableBuilder.create(watcher, source) else super.newEditable(source)
    }

    companion object {
        val lock = Any()

        @Volatile
        var instance: SpanEditableFactory? = null

        var watcherClass: Class<*>? = null
    }
}
