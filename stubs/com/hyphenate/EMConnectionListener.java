// Stand-in for the Hyphenate chat SDK: told when this device's chat connection comes or goes.
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int error);
}
