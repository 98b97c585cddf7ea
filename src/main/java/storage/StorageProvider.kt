// The app's backend client, shared by the ad repositories: Retrofit over OkHttp with the kotlinx-serialization converter.
package storage

import android.content.Context
import android.os.Build
import data.model.HeaderModel
import kotlinx.serialization.json.Json
import network.BackendService
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

class StorageProvider(private val context: Context) {
    /** Every request carries the device fields of HeaderModel as JSON in the header "header". */
    val service: BackendService by lazy {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val header = HeaderModel().apply {
                osVersionCode = Build.VERSION.SDK_INT
                manufacturer = Build.MANUFACTURER
                brand = Build.BRAND
                timestamp = System.currentTimeMillis()
            }
            val json = json.encodeToString(HeaderModel.Companion.serializer(), header)
            chain.proceed(chain.request().newBuilder().header("header", json).build())
        }.build()
        Retrofit.Builder()
            .baseUrl(BackendService.baseUrl)
            .client(client)
            .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
            .build()
            .create(BackendService::class.java)
    }

    private companion object {
        val json = Json { ignoreUnknownKeys = true }
    }
}
