// Stand-in for the Hyphenate chat SDK: callback of an operation (login, logout, file download).
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
