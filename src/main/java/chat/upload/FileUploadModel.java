package chat.upload;

import android.net.Uri;
import android.text.TextUtils;

import com.chat.base.base.WKBaseModel;
import com.chat.base.config.AvatarUrls;
import com.chat.base.net.entity.UploadFileUrl;
import com.chat.base.net.entity.UploadResultEntity;
import com.chat.base.utils.IdGenerator;
import com.chat.base.utils.LogUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import api.RequestCallback;
import api.UploadUrlService;
import app.AppContextHolder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 文件上传
 */
public class FileUploadModel extends WKBaseModel {
    public static FileUploadModel getInstance() {
        return SingletonHolder.INSTANCE;
    }

    private FileUploadModel() {
    }

    /**
     * Picks the part type from the extension, ignoring case. "A/B.PNG" gives "image/png" and
     * ".webp" gives "image/webp". Anything else, an empty or null path included, falls back to
     * "image/jpeg".
     */
    private static String mimeTypeOf(String path) {
        if (TextUtils.isEmpty(path)) return "image/jpeg";
        String lower = path.toLowerCase(Locale.US);
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".webp")) return "image/webp";
        return "image/jpeg";
    }

    /**
     * Returns the absolute path of an existing file, or null. Content URIs are copied into the
     * cache, since only the resolver can read them. File URIs and plain paths are used in place if
     * the file exists. Any exception is logged and gives null.
     */
    private static String resolveLocalPathToCacheFile(String path) {
        try {
            if (TextUtils.isEmpty(path)) return null;
            if (path.startsWith("content://")) {
                Uri uri = Uri.parse(path);
                File kycDir = new File(AppContextHolder.getInstance().getContext().getCacheDir(), "kyc_upload");
                if (!kycDir.exists()) kycDir.mkdirs();
                // The copy is named kyc_<id> in cache/kyc_upload, ending .png or .webp for the
                // resolver's type and .jpg otherwise, so mimeTypeOf reads the real type back.
                String type = AppContextHolder.getInstance().getContext().getContentResolver().getType(uri);
                File out = new File(kycDir, "kyc_" + IdGenerator.getInstance().nextId()
                        + ("image/png".equals(type) ? ".png" : "image/webp".equals(type) ? ".webp" : ".jpg"));
                try (InputStream in = AppContextHolder.getInstance().getContext().getContentResolver().openInputStream(uri);
                     FileOutputStream os = new FileOutputStream(out)) {
                    // A resolver that yields no stream gives null.
                    if (in == null) return null;
                    byte[] buffer = new byte[8192];
                    // Copies in 8 KB chunks until read reports end of stream. try-with-resources
                    // closes both streams.
                    int bytesRead;
                    while ((bytesRead = in.read(buffer)) > 0) os.write(buffer, 0, bytesRead);
                }
                return out.getAbsolutePath();
            } else if (path.startsWith("file://")) {
                Uri uri = Uri.parse(path);
                String p = uri.getPath();
                if (TextUtils.isEmpty(p)) return null;
                File f = new File(p);
                return f.exists() ? f.getAbsolutePath() : null;
            } else {
                File f = new File(path);
                return f.exists() ? f.getAbsolutePath() : null;
            }
        } catch (Exception e) {
            LogUtils.e("resolveLocalPathToCacheFile: " + e.getMessage());
            return null;
        }
    }

    public void getKycUploadUrl(String path, UrlCallback callback) {
        // A null callback ends the call silently, since there is nowhere to report. An empty path
        // is reported as "path empty".
        if (TextUtils.isEmpty(path) || callback == null) {
            if (callback != null) callback.onError("path empty");
            return;
        }
        try {
            // URLEncoder applies form encoding, so "a b/c" becomes "a+b%2Fc" in the query.
            String encodedPath = URLEncoder.encode(path, StandardCharsets.UTF_8.name());
            String url = AvatarUrls.BASE_URL + "file/upload?type=kyc&path=" + encodedPath;
            request(WKBaseModel.createService(UploadUrlService.class).getUploadFileUrl(url), new RequestCallback<UploadFileUrl>() {
                @Override
                public void onFail(int code, String msg) {
                    // The server's message is passed through; an empty one is replaced with a
                    // fixed text.
                    callback.onError(TextUtils.isEmpty(msg) ? "get upload url failed" : msg);
                }

                @Override
                public void onSuccess(UploadFileUrl uploadFileUrl) {
                    // A reply without a URL counts as an error, so onUrlReceived only sees a
                    // non-empty URL.
                    if (uploadFileUrl == null || TextUtils.isEmpty(uploadFileUrl.url)) {
                        callback.onError("empty upload url");
                        return;
                    }
                    callback.onUrlReceived(uploadFileUrl.url);
                }
            });
        } catch (Exception e) {
            // Exceptions raised while encoding or building the request reach onError with their
            // message, which may be null.
            callback.onError(e.getMessage());
        }
    }

    public void uploadChatFile(String channelId, byte channelType, String filePath, ChatUploadCallback callback) {
        File file = new File(filePath);
        String fileName = file.getName();
        // With no dot, lastIndexOf is -1, so the whole name becomes the suffix. For example,
        // "photo" yields a path ending ".photo".
        String fileSuffix = fileName.substring(fileName.lastIndexOf(".") + 1);
        // For example "/2/abc/<id>.jpg"; the byte channelType is written as a decimal number. It
        // is encoded for the query string, like the kyc path.
        String path = "/" + channelType + "/" + channelId +  "/" + IdGenerator.getInstance().nextId() + "." + fileSuffix;
        request(WKBaseModel.createService(UploadUrlService.class).getUploadFileUrl(AvatarUrls.BASE_URL + "file/upload?type=chat&path=" + Uri.encode(path)), new RequestCallback<UploadFileUrl>() {
            @Override
            public void onFail(int code, String msg) {
                // Failure is reported as a null URL together with the generated path, so the
                // caller still learns the intended path.
                callback.onUploaded(null, path);
            }

            @Override
            public void onSuccess(UploadFileUrl uploadFileUrl) {
                callback.onUploaded(uploadFileUrl.url, path);
            }
        });
    }

    /**
     * Sends the file as form part "file" under its own name, with the body wrapped in
     * ProgressRequestBody together with the tag. The path from the server's reply goes to
     * onUploaded, and a failed request calls onFailed. A null callback is allowed and is ignored.
     */
    public void uploadFileWithTag(String uploadUrl, String filePath, Object tag, UploadCallback callback) {
        MediaType mediaType = MediaType.parse("multipart/form-data");
        File file = new File(filePath);
        RequestBody fileBody = RequestBody.create(file, mediaType);
        RequestBody progressBody = new ProgressRequestBody(fileBody, tag);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), progressBody);
        request(WKBaseModel.createService(UploadApi.class).uploadFile(uploadUrl, body), new RequestCallback<UploadResultEntity>() {
            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFailed();
                }
            }

            @Override
            public void onSuccess(UploadResultEntity uploadResultEntity) {
                if (callback != null) {
                    callback.onUploaded(uploadResultEntity.path);
                }

            }
        });
    }

    public void uploadFile(String uploadUrl, String filePath, UploadCallback callback) {
        // The file path doubles as the tag.
        uploadFileWithTag(uploadUrl, filePath, filePath, callback);
    }

    /**
     * Unlike uploadFile, this checks its inputs, accepts URIs, and sets the image type. It also
     * sends that type as an extra "contenttype" text part.
     */
    public void uploadLocalFile(String uploadUrl, String localPath, UploadCallback callback) {
        if (TextUtils.isEmpty(uploadUrl) || TextUtils.isEmpty(localPath) || callback == null) {
            if (callback != null) {
                callback.onFailed();
            }
            return;
        }
        // For a content URI this is the cached copy, whose extension lets mimeTypeOf recover the
        // resolver's type.
        String filePath = resolveLocalPathToCacheFile(localPath);
        if (TextUtils.isEmpty(filePath)) {
            callback.onFailed();
            return;
        }
        File file = new File(filePath);
        // Checked again because resolveLocalPathToCacheFile only tests exists(), so a directory
        // could get through.
        if (!file.exists() || !file.isFile()) {
            callback.onFailed();
            return;
        }
        String mime = mimeTypeOf(filePath);
        RequestBody requestFile = RequestBody.create(file, MediaType.parse(mime));
        // The tag is the caller's original localPath, not the cached copy's path.
        RequestBody progressBody = new ProgressRequestBody(requestFile, localPath);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), progressBody);
        // The mime string itself, for example "image/png", is sent as a text/plain part.
        RequestBody textBodyContentType = RequestBody.create(mime, MediaType.parse("text/plain"));
        request(WKBaseModel.createService(UploadApi.class).uploadFileWithContentType(uploadUrl, body, textBodyContentType), new RequestCallback<UploadResultEntity>() {
            @Override
            public void onFail(int code, String msg) {
                if (callback != null) {
                    callback.onFailed();
                }
            }

            @Override
            public void onSuccess(UploadResultEntity uploadResultEntity) {
                if (callback != null) {
                    // An empty result path counts as failure, so onUploaded always gets a
                    // non-empty path.
                    if (uploadResultEntity == null || TextUtils.isEmpty(uploadResultEntity.path)) {
                        callback.onFailed();
                    } else {
                        callback.onUploaded(uploadResultEntity.path);
                    }
                }
            }
        });
    }

    /**
     * onUploaded receives the path field from the server's result, not the URL the file was posted
     * to.
     */
    public interface UploadCallback {
        void onUploaded(String url);
        void onFailed();
    }

    public interface UrlCallback {
        void onUrlReceived(String uploadUrl);
        void onError(String msg);
    }

    /**
     * uploadChatFile calls this on both success and failure. uploadUrl is null on failure, and
     * path is always the generated path.
     */
    public interface ChatUploadCallback {
        void onUploaded(String uploadUrl, String path);
    }

    /**
     * The instance is built when getInstance first touches this class. JVM class initialisation
     * runs that once, also across threads.
     */
    private abstract static class SingletonHolder {
        static final FileUploadModel INSTANCE = new FileUploadModel();
    }
}
