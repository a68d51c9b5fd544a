// Stand-in for the Hyphenate chat SDK: a file content of any kind, with its name.
package com.hyphenate.chat;

import java.io.File;

public class EMNormalFileMessageBody extends EMFileMessageBody {
    private final String fileName;

    public EMNormalFileMessageBody(File file) {
        super(file);
        fileName = file.getName();
    }

    public String getFileName() {
        return fileName;
    }
}
