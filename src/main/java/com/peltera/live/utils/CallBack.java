package com.peltera.live.utils;

import org.json.JSONObject;

/**
 * 请求回调：success 或 error 之后总会调用 end
 */
public interface CallBack {
    void success(JSONObject response);

    void error(NetErrorException e);

    void end();
}
