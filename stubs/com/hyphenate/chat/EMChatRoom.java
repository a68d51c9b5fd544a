// Stand-in for the Hyphenate chat SDK: a chat room of the in-memory cloud and its members. A room
// is made when its first member joins, named by its id.
package com.hyphenate.chat;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class EMChatRoom {
    private final String id;
    final Set<String> members = ConcurrentHashMap.newKeySet();

    EMChatRoom(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return id;
    }
}
