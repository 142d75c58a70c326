package app.coroutines

typealias JobElement = kotlinx.coroutines.Job
