package app.coroutines

typealias CancellableJob = kotlinx.coroutines.Job
