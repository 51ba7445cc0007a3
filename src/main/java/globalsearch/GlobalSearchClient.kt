/*
 * Sends a global search request to the app server and reports the answer through a callback that
 * takes a Short code. request delivers either the decoded page or a failure, and searchGlobal maps
 * both onto the callback's single shape.
 */
package globalsearch

import com.chat.base.base.WKBaseModel
import com.chat.base.entity.GlobalSearch
import com.chat.base.entity.GlobalSearchReq
import io.reactivex.rxjava3.core.Observable
import net.RequestCallback
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Message search on the app server (POST search/global).
 */
object GlobalSearchClient : WKBaseModel() {

    interface SearchApi {
        @POST("search/global")
        fun search(@Body req: GlobalSearchReq): Observable<GlobalSearch>
    }

    /**
     * Answers on the main thread with code 200 and the page, or the failure code and message and
     * no result.
     */
    fun searchGlobal(req: GlobalSearchReq, callback: (code: Short, msg: String, result: GlobalSearch?) -> Unit) {
        request(createService(SearchApi::class.java).search(req), object : RequestCallback<GlobalSearch> {
            override fun onSuccess(data: GlobalSearch) {
                callback(200.toShort(), "", data)
            }

            override fun onFail(code: Int, msg: String) {
                // toShort leaves codes from -32768 to 32767 unchanged, so the -1 of an IO error
                // and HTTP codes pass through as they are.
                callback(code.toShort(), msg, null)
            }
        })
    }
}
