package async

typealias JobElement = kotlinx.coroutines.Job
