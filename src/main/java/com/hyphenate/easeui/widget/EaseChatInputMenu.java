/*
 * Builds the chat input bar from a layout and wires its buttons. The voice toggle swaps the text
 * field for the press-to-speak view, the face button shows or hides the emoji grid, and send hands
 * the typed text to the listener. Grid positions map one-to-one onto EMOJICONS, so a tap at
 * position i resolves to EMOJICONS[i]. Normal entries are appended to the text, while big
 * expressions go straight to the listener. The listener may be null; then send and big-expression
 * taps do nothing and press-to-speak touches are not consumed.
 */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojicon.Type;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat's input: text with a send button, or (voice mode) a button held to talk; and an emoji
 * panel whose normal emojis are typed into the text and whose big expressions are sent at once.
 */
public class EaseChatInputMenu extends LinearLayout {
    /**
     * Callbacks to the hosting screen, set through setChatInputMenuListener; each call site checks
     * for a null listener first.
     */
    public interface ChatInputMenuListener {
        void onSendMessage(String content);

        void onBigExpressionClicked(EaseEmojicon emojicon);

        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);
    }

    /** The emoji panel: normal emojis, then the big expressions. */
    public static final EaseEmojicon[] EMOJICONS = {
            new EaseEmojicon("😀", "微笑", null, Type.NORMAL),
            new EaseEmojicon("😂", "笑哭", null, Type.NORMAL),
            new EaseEmojicon("😍", "喜欢", null, Type.NORMAL),
            new EaseEmojicon("😭", "大哭", null, Type.NORMAL),
            new EaseEmojicon("👍", "赞", null, Type.NORMAL),
            new EaseEmojicon("🌹", "玫瑰", null, Type.NORMAL),
            new EaseEmojicon("🤣", "大笑", "em_big_1", Type.BIG_EXPRESSION),
            new EaseEmojicon("❤", "爱心", "em_big_2", Type.BIG_EXPRESSION),
            new EaseEmojicon("👏", "鼓掌", "em_big_3", Type.BIG_EXPRESSION),
            new EaseEmojicon("🎉", "庆祝", "em_big_4", Type.BIG_EXPRESSION),
    };

    private final EditText editText;
    private final View pressToSpeak;
    private final Button voiceMode;
    private final GridView emojicons;
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        inflate(context, R.layout.ease_widget_chat_input_menu, this);
        editText = (EditText) findViewById(R.id.et_sendmessage);
        pressToSpeak = findViewById(R.id.btn_press_to_speak);
        voiceMode = (Button) findViewById(R.id.btn_voice_mode);
        emojicons = (GridView) findViewById(R.id.gv_emojicons);
        // The adapter shows only the emoji text, built in EMOJICONS order so that a grid position
        // indexes the same array in the click handler.
        List<String> texts = new ArrayList<>();
        for (EaseEmojicon emojicon : EMOJICONS) {
            texts.add(emojicon.getEmojiText());
        }
        emojicons.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, texts));
        emojicons.setOnItemClickListener((parent, view, position, id) -> onEmojiconClicked(EMOJICONS[position]));
        // Toggles the mode: when press-to-speak is currently visible, voice mode is turned off,
        // otherwise it is turned on.
        voiceMode.setOnClickListener(v -> setVoiceMode(pressToSpeak.getVisibility() != VISIBLE));
        findViewById(R.id.btn_face).setOnClickListener(v -> {
            // Leaving voice mode first makes the text field visible, so it is shown alongside the
            // grid.
            setVoiceMode(false);
            emojicons.setVisibility(emojicons.getVisibility() == VISIBLE ? GONE : VISIBLE);
        });
        findViewById(R.id.btn_send).setOnClickListener(v -> {
            String content = editText.getText().toString();
            // Nothing is sent for empty text or when no listener is set, and in both cases the
            // field keeps its text; otherwise the field is cleared and the captured string is
            // passed on.
            if (!TextUtils.isEmpty(content) && listener != null) {
                editText.setText("");
                listener.onSendMessage(content);
            }
        });
        // Returning false when no listener is set leaves the touch unconsumed.
        pressToSpeak.setOnTouchListener((v, event) -> listener != null && listener.onPressToSpeakBtnTouch(v, event));
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    /**
     * Hides the emoji grid; setVoiceMode also calls it when entering voice mode.
     */
    public void hideExtendMenuContainer() {
        emojicons.setVisibility(GONE);
    }

    /**
     * Keeps exactly one of the text field and the press-to-speak view visible, and gives the
     * toggle the keyboard label in voice mode and the voice label otherwise.
     */
    private void setVoiceMode(boolean voice) {
        pressToSpeak.setVisibility(voice ? VISIBLE : GONE);
        editText.setVisibility(voice ? GONE : VISIBLE);
        voiceMode.setText(voice ? R.string.button_keyboard : R.string.button_voice);
        if (voice) {
            hideExtendMenuContainer();
        }
    }

    /**
     * Big expressions are never typed into the text; without a listener, a tap on one does
     * nothing.
     */
    private void onEmojiconClicked(EaseEmojicon emojicon) {
        if (emojicon.getType() == Type.BIG_EXPRESSION) {
            if (listener != null) {
                listener.onBigExpressionClicked(emojicon);
            }
        } else {
            editText.append(emojicon.getEmojiText());
        }
    }

    /** The big expression of that identity code, or null. */
    public static EaseEmojicon getBigExpression(String identityCode) {
        // Linear scan that skips normal entries, so their null identity codes are never
        // dereferenced; a null identityCode matches nothing and yields null.
        for (EaseEmojicon emojicon : EMOJICONS) {
            if (emojicon.getType() == Type.BIG_EXPRESSION && emojicon.getIdentityCode().equals(identityCode)) {
                return emojicon;
            }
        }
        return null;
    }
}
