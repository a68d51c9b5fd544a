// Stand-in for the Hyphenate chat SDK: a contact, by user name and nick.
package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class EMContact implements Parcelable {
    protected String username;
    protected String nick;

    public String getUsername() {
        return username;
    }

    /** The nick, or the user name when none is set. */
    public String getNick() {
        return nick == null ? username : nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(username);
        out.writeString(nick);
    }
}
