// The app's own backend (ad config, ad events, eCPM reports) as a Retrofit service, and its base URL.
package network

import data.model.AdConfigModel
import data.model.BaseModel
import data.model.EcpmReport
import kotlinx.serialization.json.JsonElement
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface BackendService {
    @GET("ad/config")
    suspend fun adConfig(): BaseModel<AdConfigModel>

    @POST("ad/event")
    suspend fun adEvent(@Query("slotId") slotId: Int, @Query("type") type: Int): BaseModel<JsonElement>

    @POST("ad/ecpm")
    suspend fun ecpm(@Body report: EcpmReport): BaseModel<JsonElement>

    companion object {
        /** The backend on this machine (stubs/backend/BackendServer answers it); tests point it at their server's port. */
        var baseUrl = "http://127.0.0.1:8480/"
    }
}
