/*
 * Retrofit declarations for multipart POSTs to a full URL given at call time; both return the
 * server's UploadResultEntity as an Observable.
 */
package chat.upload;

import com.chat.base.net.entity.UploadResultEntity;

import io.reactivex.rxjava3.core.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface UploadApi {
    @Multipart
    @POST
    Observable<UploadResultEntity> uploadFile(@Url String url, @Part MultipartBody.Part file);

    /**
     * Also sends the file's type as a second part named "contenttype".
     */
    @Multipart
    @POST
    Observable<UploadResultEntity> uploadFileWithContentType(@Url String url, @Part MultipartBody.Part file,
                                                             @Part("contenttype") RequestBody contentType);
}
