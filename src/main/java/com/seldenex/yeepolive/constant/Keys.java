/*
 * Empty interface that declares no constants or methods.
 */
package com.seldenex.yeepolive.constant;

public interface Keys {
}
