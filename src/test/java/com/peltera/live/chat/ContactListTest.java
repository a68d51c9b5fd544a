/*
 * Places EaseContactListFragment in a plain FragmentActivity with a map of freshly named contacts,
 * then reads the rendered rows back as header:name pairs. The first test checks sorting and
 * grouping, moving a contact to the blacklist by long-press, and the connection error banner
 * following EMChatCloud disconnect and connect. The second removes the fragment while a blacklist
 * call is failing and checks that the call still ends.
 */
package com.peltera.live.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;
import com.hyphenate.chat.EMChatCloud;
import com.hyphenate.chat.EMClient;
import com.hyphenate.easeui.R;
import com.hyphenate.easeui.domain.EaseUser;
import com.hyphenate.easeui.ui.EaseContactListFragment;
import com.peltera.live.Net;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ContactListTest {

    /**
     * Joins each row's header and name, for example "A:Alice A:anna". A hidden header still has
     * its text, so hidden headers are checked separately.
     */
    private static String names(ListView list) {
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < list.getCount(); i++) {
            names.append(Chat.text(list, i, R.id.header)).append(':').append(Chat.text(list, i, R.id.name)).append(' ');
        }
        return names.toString().trim();
    }

    /**
     * Returns the user name of the first contact with that nick, or null if there is none.
     */
    private static String nameOf(Map<String, EaseUser> contacts, String nick) {
        for (EaseUser user : contacts.values()) {
            if (user.getNick().equals(nick)) {
                return user.getUsername();
            }
        }
        return null;
    }

    /** Logs a new user in and shows his contacts, new users with these nicks, in an activity. */
    private static EaseContactListFragment show(Map<String, EaseUser> contacts, String... nicks) {
        // Logs in a new owner. Contact names come from Chat.user, so they never collide as map
        // keys.
        Chat.login(Chat.user(), "小明");
        for (String nick : nicks) {
            EaseUser user = new EaseUser(Chat.user());
            user.setNick(nick);
            contacts.put(user.getUsername(), user);
        }
        EaseContactListFragment fragment = new EaseContactListFragment();
        fragment.setContactsMap(contacts);
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow attaches the fragment at once, so the list exists when show returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    @Test
    public void sortsContactsMovesOneToTheBlacklistAndShowsTheConnection() {
        Map<String, EaseUser> contacts = new HashMap<>();
        FragmentActivity activity = show(contacts, "bob", "9号", "张三", "anna", "Alice", "李四").getActivity();
        ListView list = (ListView) activity.findViewById(R.id.list);
        // Latin names sort by initial regardless of case, the two Chinese names fall under L and
        // Z, and the name starting with a digit goes under # at the end.
        assertEquals("A:Alice A:anna B:bob L:李四 Z:张三 #:9号", names(list));
        // Row 1 shares header A with row 0, so its header is hidden.
        assertEquals(View.GONE, list.getAdapter().getView(1, null, list).findViewById(R.id.header).getVisibility());

        // Long-pressing position 2, which is bob, blacklists him. The toast and the row's removal
        // come after the call finishes.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 2, 2);
        Net.waitFor(() -> "移入黑名单成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("A:Alice A:anna L:李四 Z:张三 #:9号", names(list));
        assertEquals(EMClient.getInstance().contactManager().getBlackListUsernames().get(0), nameOf(contacts, "bob"));

        View error = activity.findViewById(R.id.tv_connection_error);
        EMChatCloud.disconnect(EMError.GENERAL_ERROR);
        Chat.idle(0);
        assertEquals(View.VISIBLE, error.getVisibility());
        EMChatCloud.connect();
        Chat.idle(0);
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void leavingTheListWhileTheBlacklistCallRunsStillEndsIt() {
        EaseContactListFragment fragment = show(new HashMap<>(), "bob");
        FragmentActivity activity = fragment.getActivity();
        ListView list = (ListView) activity.findViewById(R.id.list);
        // Logging out first makes the blacklist call fail.
        EMClient.getInstance().logout(true, new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });

        // The call fails while logged out; its trace waits for System.err until the list has gone.
        synchronized (System.err) {
            list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
            // The fragment is removed while the failure is held on the lock. Once the lock is
            // released, the failure toast still arrives and the latest dialog is no longer
            // showing.
            activity.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        }
        Net.waitFor(() -> "移入黑名单失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
