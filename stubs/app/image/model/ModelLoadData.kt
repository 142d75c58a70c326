// Stand-in for Glide's internal model load data that the project's copied fetch callback reads:
// the key of the source and the fetcher that loads it.
package app.image.model

import app.image.engine.SourceFetcher

class ModelLoadData(val sourceKey: Any?, val fetcher: SourceFetcher)
