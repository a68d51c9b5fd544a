// Stand-in for the Hyphenate chat SDK: a file content. Sending "uploads" it by naming its path on
// this machine as the remote url; chatManager().downloadFile copies it from there. A receiver's copy
// names a file of its own in this device's download folder.
package com.hyphenate.chat;

import java.io.File;

public abstract class EMFileMessageBody extends EMMessageBody implements Cloneable {
    private static final File DOWNLOADS = new File(System.getProperty("java.io.tmpdir"), "hyphenate-downloads");

    String localUrl;
    String remoteUrl;

    EMFileMessageBody(File file) {
        localUrl = file.getPath();
    }

    EMFileMessageBody received(String msgId) {
        try {
            EMFileMessageBody copy = (EMFileMessageBody) clone();
            copy.localUrl = new File(DOWNLOADS, msgId + "_" + new File(localUrl).getName()).getPath();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getRemoteUrl() {
        return remoteUrl;
    }
}
