// Stand-in for the Hyphenate chat SDK: an image content.
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMFileMessageBody {
    public EMImageMessageBody(File image) {
        super(image);
    }
}
