package app.viewmodel

class MutableExtras(
    initialExtras: ExtrasHolder = EmptyCreationExtras.Empty
): ExtrasHolder() {
    init {
        // The holder is seeded with every entry of initialExtras before any putExtra call.
        map.putAll(initialExtras.map)
    }

    fun getExtra(key: ExtraKey): Any? = map[key]
    fun putExtra(key: ExtraKey, value: Any?) {
        map[key] = value
    }
}
