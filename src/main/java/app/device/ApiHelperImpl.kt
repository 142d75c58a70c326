package app.device

import app.analytics.ApiServiceProvider
import com.gardelia.korek.apis.ApiService

/**
 * The repositories' handle on the API: every call goes to the service that ApiServiceProvider
 * held when this was built.
 */
class ApiHelperImpl : ApiService by ApiServiceProvider.apiService
