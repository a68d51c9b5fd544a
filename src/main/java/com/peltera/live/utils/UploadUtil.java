/*
 * Keeps one lazily created instance and one upload listener, which is replaced on each setter
 * call.
 */
package com.peltera.live.utils;

/**
 * 上传文件，进度和结果交给 OnUploadProcessListener
 */
public class UploadUtil {
    /**
     * Null until the first getInstance call, after which the same object is always returned.
     */
    private static UploadUtil uploadUtil;
    private OnUploadProcessListener onUploadProcessListener;

    public static UploadUtil getInstance() {
        if (uploadUtil == null) {
            uploadUtil = new UploadUtil();
        }
        return uploadUtil;
    }

    public void setOnUploadProcessListener(OnUploadProcessListener onUploadProcessListener) {
        this.onUploadProcessListener = onUploadProcessListener;
    }

    /**
     * Callbacks run in upload order: initUpload at the start, onUploadProcess with the amount
     * sent, and onUploadDone with the response.
     */
    public interface OnUploadProcessListener {
        /** 上传完成，message 为服务器返回的内容 */
        void onUploadDone(int responseCode, String message);

        /** 已上传的大小 */
        void onUploadProcess(int uploadSize);

        /** 开始上传 */
        void initUpload();
    }
}
