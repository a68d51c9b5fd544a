/*
 * Resolves an image Uri to a file path. File URIs return their path directly. Any other Uri is
 * queried through the content resolver for the image data column.
 */
package com.peltera.live.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * 图片工具
 */
public class BitmapTools {

    /**
     * 图片 uri 对应的文件路径，查不到时为 null
     */
    public static String getFilePath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        // Only the first row is read, and an empty cursor gives null.
        String path = cursor.moveToFirst() ? cursor.getString(0) : null;
        cursor.close();
        return path;
    }
}
