// Stand-in for the Hyphenate chat SDK: a group. The app has no group feature, so none is ever made.
package com.hyphenate.chat;

public class EMGroup {
    private EMGroup() {
    }
}
