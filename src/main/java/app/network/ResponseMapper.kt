/*
 * Turns a Retrofit response, plus the status code taken from its body, into a Result. An HTTP
 * failure, a missing body or a missing status code becomes Failure; code 0 becomes Success; codes
 * listed in ValidStatusCodes broadcast an auto-logout intent and return ServerFailure; any other
 * code goes to an optional callback, falling back to ServerFailure.
 */
package app.network

import android.content.Intent
import app.device.ValidStatusCodes
import com.gardelia.korek.MyKorekApplication
import com.gardelia.korek.apis.models.Result
import com.gardelia.korek.apis.models.StatusCode
import retrofit2.Response

abstract class ResponseMapper {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T : Any> mapResponse(
            response: Response<T>,
            statusCode: StatusCode?,
            mapValidResponse: ((value: Any, statusCode: StatusCode) -> Result<*>?)?
        ): Result<T> {
            // Non-2xx responses take the else branch, with the error body text as the message and
            // the HTTP code, such as "404", as the cause's message.
            return if (response.isSuccessful) {
                val body: T =
                    response.body() ?: return Result.Failure(Throwable("body returned is null"))
                // A null status code gives the same Failure message as a null body.
                return statusCode?.let {
                    // If there is no callback, or the callback returns null, the result is
                    // ServerFailure with the code and its message unchanged.
                    if (it.code == 0) Result.Success(body)
                    else if (it.code in ValidStatusCodes.VALID_CODES) {
                        // these codes end the session, so the app logs the user out
                        MyKorekApplication.appContext().sendBroadcast(
                            Intent("com.gardelia.korek.AUTO_LOGOUT")
                        )
                        // The returned status code has its message cleared.
                        Result.ServerFailure(statusCode = it.copy(message = null))
                    } else
                        mapValidResponse?.invoke(body, it) as Result<T>? ?: Result.ServerFailure(it)
                } ?: Result.Failure(Throwable("body returned is null"))
            } else {
                Result.Failure(Throwable(response.errorBody()?.string(), Throwable(response.code().toString())))
            }
        }

        /**
         * Maps with no callback, so any non-zero code outside the logout list becomes a
         * ServerFailure.
         */
        @JvmStatic
        fun <T : Any> mapResponseDefault(mapper: ResponseMapper, response: Response<T>, statusCode: StatusCode?): Result<T> =
            mapResponse(response, statusCode, null)

    }

    /**
     * Lets subclasses run the default mapping without passing themselves in.
     */
    protected fun <T : Any> mapResponseDefault(response: Response<T>, statusCode: StatusCode?): Result<T> =
        mapResponseDefault(this, response, statusCode)
}
