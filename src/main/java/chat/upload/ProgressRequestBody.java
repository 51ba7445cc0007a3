/*
 * Request body that forwards its content type, length and bytes to the wrapped body; the tag
 * affects only the toString output.
 */
package chat.upload;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * An upload body tagged with what it uploads (the local path); it writes the wrapped body
 * unchanged.
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody body;
    private final Object tag;

    public ProgressRequestBody(RequestBody body, Object tag) {
        this.body = body;
        this.tag = tag;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        // The wrapped length is passed on as is, including -1 when it is unknown, so OkHttp frames
        // the upload exactly as it would the wrapped body.
        return body.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        body.writeTo(sink);
    }

    @Override
    public String toString() {
        return "ProgressRequestBody(" + tag + ")";
    }
}
