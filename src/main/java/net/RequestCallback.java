/*
 * Receives the outcome of a server request: one method for the decoded body, one for the failure.
 */
package net;

/**
 * Answer of WKBaseModel.request, delivered on the main thread: the decoded body, or the failure
 * code and message (the server's "status"/"msg" when it sent them, else the HTTP code and message;
 * -1 for an IO error).
 */
public interface RequestCallback<T> {
    void onSuccess(T data);

    void onFail(int code, String msg);
}
