package jobs

typealias JobContext = kotlinx.coroutines.Job
