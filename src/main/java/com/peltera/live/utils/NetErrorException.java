/*
 * Checked exception that carries a message and the underlying cause of a failed request.
 */
package com.peltera.live.utils;

/**
 * 网络请求失败或返回无法解析
 */
public class NetErrorException extends Exception {

    public NetErrorException(String message, Throwable cause) {
        super(message, cause);
    }
}
