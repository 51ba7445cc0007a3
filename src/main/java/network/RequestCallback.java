/*
 * Adapts net.RequestCallback for code that implements onFailure, which receives every failure
 * passed to onFail.
 */
package network;

/**
 * net.RequestCallback for callers that name the failure onFailure; onFail forwards to it.
 */
public interface RequestCallback<T> extends net.RequestCallback<T> {
    void onFailure(int code, String msg);

    @Override
    default void onFail(int code, String msg) {
        onFailure(code, msg);
    }
}
