package response

/**
 * A server answer as it is handed to a screen's result callback: the response body, if any.
 */
class ResponseWrapper(val response: Any?)
