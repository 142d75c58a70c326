package app.analytics

import app.prefs.PrefsMigration
import com.gardelia.korek.apis.ApiService
import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import app.device.EncryptionInterceptor
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory as CallAdapterFactory
import okhttp3.CertificatePinner
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/***
 * Api Service use to provide retrofit instance to Api interface.
 */
object ApiServiceProvider {
    fun provideApiService() : ApiService {
        // Every call builds a new client and service; the cached apiService below is built once,
        // when this object is first touched.
        // Throws if PrefsMigration.setupPrefsRef has not been set before the first use of this
        // object.
        val prefs = PrefsMigration.setupPrefsRef!!
        val baseUrl = prefs.getString("com.gardelia.korek.pref_base_url", "https://api.example:8083/")!!
        val builder = Retrofit.Builder().baseUrl(baseUrl)
        val httpClient = OkHttpClient().newBuilder()

        httpClient.connectTimeout(1, TimeUnit.MINUTES)
        httpClient.writeTimeout(1, TimeUnit.MINUTES)
        httpClient.readTimeout(1, TimeUnit.MINUTES)

        //SSL Pinning
        if (prefs.getBoolean("com.gardelia.korek.pref_ssl_enabled", true)) {
            val default = prefs.getString(
                "com.gardelia.korek.pref_default_certificate_pinner",
                "sha256/8Rw90Ej3Ttt8RRkrg+WYDS9n7IS03bk5bjP/UXPtaY8="
            )!!
            // The stored pin falls back to the default-pin preference, which itself falls back to
            // the built-in pin, so exactly one pin is always added, for the base URL's host.
            val path = prefs.getString("com.gardelia.korek.pref_certificate_pinner", default)!!
            val certificatePinner = CertificatePinner.Builder().add(baseUrl.toHttpUrl().host, path).build()
            httpClient.certificatePinner(certificatePinner)
        }

        httpClient.addInterceptor(EncryptionInterceptor(0))
        httpClient.addInterceptor(EncryptionInterceptor(1))

        // Retrofit tries converters in registration order, so String and primitive bodies go
        // through scalars before Gson.
        val retrofit = builder.client(httpClient.build())
            .addCallAdapterFactory(CallAdapterFactory())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().create()))
            .build()

        return retrofit.create(ApiService::class.java)
    }

    /**
     * Built when the object is initialized, so prefs must be ready before first access.
     */
    var apiService : ApiService = provideApiService()
}
