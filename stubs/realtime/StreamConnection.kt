// Stand-in for the library's internal real-time config connection that the project's copied code
// builds: it holds its parts and the shared listener set.
package realtime

import android.content.Context
import appcore.AppInstance
import com.google.firebase.installations.FirebaseInstallationsApi
import java.util.concurrent.ScheduledExecutorService

class StreamConnection(
    val app: AppInstance,
    val installations: FirebaseInstallationsApi,
    val fetcher: ConfigFetcher,
    val configs: CachedConfigs,
    val context: Context,
    val listeners: MutableSet<Any?>,
    val metadata: MetadataStore,
    val service: ScheduledExecutorService
)
