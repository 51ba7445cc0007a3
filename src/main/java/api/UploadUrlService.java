/*
 * Retrofit service that fetches an upload destination; the @Url argument supplies the whole
 * request URL on each call.
 */
package api;

import com.chat.base.net.entity.UploadFileUrl;

import io.reactivex.rxjava3.core.Observable;

import retrofit2.http.GET;
import retrofit2.http.Url;

/**
 * Asks the server where to upload a file (file/upload?type=..&path=..).
 */
public interface UploadUrlService {
    @GET
    Observable<UploadFileUrl> getUploadFileUrl(@Url String url);
}
