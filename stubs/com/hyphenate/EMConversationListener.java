// Stand-in for the Hyphenate chat SDK: told when the logged-in user's conversations change.
package com.hyphenate;

public interface EMConversationListener {
    void onCoversationUpdate();
}
