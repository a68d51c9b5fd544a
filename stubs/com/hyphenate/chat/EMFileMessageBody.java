// Stand-in for the Hyphenate chat SDK: a file content. Sending "uploads" it by naming its path on
// this machine as the remote url; chatManager().downloadFile copies it from there.
package com.hyphenate.chat;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody {
    final String localUrl;
    String remoteUrl;

    EMFileMessageBody(File file) {
        localUrl = file.getPath();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }
}
