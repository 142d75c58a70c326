// Stand-ins for Glide's internal source generator parts that the project's copied fetch callback
// reads: the generator's current load, its helper's disk cache strategy and the callback it
// reports to.
package app.image.engine

import app.image.model.ModelLoadData
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy

/** A data fetcher as the callback sees it: f() names where its data came from. */
interface SourceFetcher {
    fun f(): DataSource
}

class LoadHelper(val diskCacheStrategy: DiskCacheStrategy)

interface FetcherCallback {
    fun onFetchFailed(key: Any?, exception: Exception, fetcher: SourceFetcher, source: DataSource)

    fun reschedule()

    fun onFetchReady(key: Any?, data: Any?, fetcher: SourceFetcher, source: DataSource, originalKey: Any?)
}

class SourceLoadGenerator(val helper: LoadHelper, val callback: FetcherCallback) {
    var loadData: ModelLoadData? = null
    var originalKey: Any? = null
    var dataToCache: Any? = null
}
