/*
 * Response whose data field carries the token as a plain string.
 */
package com.seldenex.yeepolive.bean;

public class TokenResp extends BaseResp {
    public String data;
}
