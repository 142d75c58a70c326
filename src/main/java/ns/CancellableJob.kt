package ns

typealias CancellableJob = kotlinx.coroutines.Job
