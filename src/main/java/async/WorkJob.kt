package async

typealias WorkJob = kotlinx.coroutines.Job
