package jobs

typealias JobElement = kotlinx.coroutines.Job
