/*
 * Holds a single code string, with a getter and no setter.
 */
package com.peltera.live.entity;

/**
 * 只读返回码的返回："0" 成功
 */
public class BaseInfo {
    private String code;

    public String getCode() {
        return code;
    }
}
