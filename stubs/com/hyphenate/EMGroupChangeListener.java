// Stand-in for the Hyphenate chat SDK: group events (no group exists here, so none is sent).
package com.hyphenate;

public interface EMGroupChangeListener {
    void onUserRemoved(String groupId, String groupName);

    void onGroupDestroyed(String groupId, String groupName);
}
