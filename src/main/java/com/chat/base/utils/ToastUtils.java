/*
 * Shows short toasts with the application context held by AppContextHolder, moving to the main
 * thread when called from another thread.
 */
package com.chat.base.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import app.AppContextHolder;

/**
 * Short toasts on the main thread, from any thread. show and showToast are the same.
 */
public class ToastUtils {
    private static final ToastUtils INSTANCE = new ToastUtils();

    private ToastUtils() {
    }

    public static ToastUtils getInstance() {
        return INSTANCE;
    }

    public void showToast(String msg) {
        Runnable toast = () -> Toast.makeText(AppContextHolder.getInstance().getContext(), msg, Toast.LENGTH_SHORT).show();
        // On the main thread the toast shows at once. Looper.myLooper() is null on a thread
        // without a looper, and that case also posts to the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }

    public void show(String msg) {
        showToast(msg);
    }
}
