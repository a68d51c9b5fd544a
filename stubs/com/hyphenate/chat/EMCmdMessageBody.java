// Stand-in for the Hyphenate chat SDK: a command's content. The app reads a command message's body
// as a text whose message is the command (LiveFragment's onCmdMessageReceived), so it is one.
package com.hyphenate.chat;

public class EMCmdMessageBody extends EMTextMessageBody {
    public EMCmdMessageBody(String action) {
        super(action);
    }
}
