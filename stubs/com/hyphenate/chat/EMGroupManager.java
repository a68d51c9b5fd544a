// Stand-in for the Hyphenate chat SDK: groups. The app has no group feature: no group exists on the
// in-memory cloud, so there is none to load or find and no group event is ever sent.
package com.hyphenate.chat;

import com.hyphenate.EMGroupChangeListener;

public class EMGroupManager {
    public void loadAllGroups() {
    }

    public EMGroup getGroup(String groupId) {
        return null;
    }

    public void addGroupChangeListener(EMGroupChangeListener listener) {
    }

    public void removeGroupChangeListener(EMGroupChangeListener listener) {
    }
}
