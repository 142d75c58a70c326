package jobs

typealias WorkJob = kotlinx.coroutines.Job
