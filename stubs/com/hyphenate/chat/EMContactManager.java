// Stand-in for the Hyphenate chat SDK: the logged-in user's blacklist, kept in EMChatCloud. Nothing
// a listed user sends reaches the list's owner.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.List;

public class EMContactManager {
    /** The flag is not used. */
    public void addUserToBlackList(String username, boolean both) throws HyphenateException {
        EMChatCloud.blacklist(me()).add(username);
    }

    public List<String> getBlackListUsernames() {
        String user = EMClient.getInstance().getCurrentUser();
        return user == null ? new ArrayList<>() : new ArrayList<>(EMChatCloud.blacklist(user));
    }

    private static String me() throws HyphenateException {
        String user = EMClient.getInstance().getCurrentUser();
        if (user == null) {
            throw new HyphenateException("not logged in");
        }
        return user;
    }
}
