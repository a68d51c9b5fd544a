package com.hyphenate.easeui.utils;

import android.content.Context;
import android.icu.text.Transliterator;
import android.text.TextUtils;

import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMNormalFileMessageBody;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMVoiceMessageBody;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseUser;

/**
 * The kit's helpers: chat types, a message in one line, a contact's initial letter.
 */
public class EaseCommonUtils {
    /** Chat types of the chat screen's "chatType" argument. */
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
    public static final int CHATTYPE_CHATROOM = 3;

    private static Transliterator toLatin;

    public static EMConversation.EMConversationType getConversationType(int chatType) {
        if (chatType == CHATTYPE_SINGLE) {
            return EMConversation.EMConversationType.Chat;
        }
        return chatType == CHATTYPE_GROUP ? EMConversation.EMConversationType.GroupChat : EMConversation.EMConversationType.ChatRoom;
    }

    /** What a message says, in one line: its text, or the kind of thing it holds. */
    public static String getMessageDigest(EMMessage message, Context context) {
        switch (message.getType()) {
            case TXT:
                return ((EMTextMessageBody) message.getBody()).getMessage();
            case IMAGE:
                return context.getString(R.string.message_picture);
            case VOICE:
                return context.getString(R.string.message_voice) + ((EMVoiceMessageBody) message.getBody()).getLength() + "''";
            case FILE:
                return context.getString(R.string.message_file) + ((EMNormalFileMessageBody) message.getBody()).getFileName();
            default:
                return "";
        }
    }

    /**
     * The letter a contact is listed under: the first letter of the nick (of its pinyin for a
     * Chinese character), upper case; "#" for anything else.
     */
    public static void setUserInitialLetter(EaseUser user) {
        String letter = "#";
        String nick = user.getNick();
        if (!TextUtils.isEmpty(nick)) {
            if (toLatin == null) {
                toLatin = Transliterator.getInstance("Han-Latin; Latin-ASCII");
            }
            String latin = toLatin.transliterate(nick.substring(0, 1)).toUpperCase();
            if (latin.length() > 0 && latin.charAt(0) >= 'A' && latin.charAt(0) <= 'Z') {
                letter = latin.substring(0, 1);
            }
        }
        user.setInitialLetter(letter);
    }
}
