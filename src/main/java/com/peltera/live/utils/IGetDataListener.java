package com.peltera.live.utils;

/**
 * IsSuccess 为 "true" 时 retMsg 是返回的 json，为 "false" 时是错误信息
 */
public interface IGetDataListener {
    void OnGetDataFinish(String IsSuccess, String retMsg, String otherString);
}
