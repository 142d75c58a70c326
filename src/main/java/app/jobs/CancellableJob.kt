package app.jobs

typealias CancellableJob = kotlinx.coroutines.Job
