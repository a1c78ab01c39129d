/*
 * Tests the chat screen against the Firebase realtime database at one chat path. Messages already
 * stored are listed when the screen opens. Sending adds a row and stores the text with the
 * sender's saved name, id and a timestamp, while an empty input sends nothing. A message pushed by
 * another user appears while the screen is open. Once the screen is left, its adapter stops
 * receiving new pushes.
 */
package com.my.pikup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.widget.TextView;

import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.stfalcon.chatkit.messages.MessageInput;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ChatTest extends AppTest {
    private static final String CHAT = "https://chat-db.example/messages/chat";

    /**
     * Writes one message in the stored shape: the text under message, a user map with name and id,
     * and a formatted time string under data.
     */
    private static void pushAsBob(String message) {
        Map<String, Object> chat = new HashMap<>();
        chat.put("message", message);
        Map<String, String> user = new HashMap<>();
        user.put("name", "Bob");
        user.put("id", "b1");
        chat.put("user", user);
        chat.put("data", new SimpleDateFormat("dd.MM.yyyy HH:mm:ss:ssZ").format(new Date()));
        new Firebase(CHAT).push().setValue(chat);
    }

    private TextView newestRow() {
        return (TextView) row(R.id.fcMessagesList, 0).itemView;
    }

    private int rows() {
        return ((RecyclerView) activity.findViewById(R.id.fcMessagesList)).getAdapter().getItemCount();
    }

    private Map<?, ?> lastStored() {
        // The one-slot array lets the anonymous listener hand its value out. The idle() below runs
        // the callback before the slot is read.
        Object[] data = new Object[1];
        new Firebase(CHAT).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Firebase push keys sort by creation time, so the TreeMap's last entry is the
                // newest message.
                data[0] = snapshot.getValue(TreeMap.class).lastEntry().getValue();
            }

            @Override
            public void onCancelled(FirebaseError error) {
            }
        });
        idle();
        return (Map<?, ?>) data[0];
    }

    private void send(String text) {
        MessageInput input = activity.findViewById(R.id.fcInput);
        input.getInputEditText().setText(text);
        // Clicking the input's second child submits the typed text, as the row count after it
        // confirms.
        input.getChildAt(1).performClick();
        idle();
    }

    @Test
    public void chatListsSendsAndReceivesMessages() throws Exception {
        pushAsBob("hello from Bob");
        start(null);
        // The user is stored after start() but before chat is chosen, so chat takes the signed-in
        // path rather than showing the sign-in screen.
        activity.getSharedPreferences("PikupPreference", 0).edit()
                .putString("user", "Ann").putString("user_id", "7").commit();
        ((NavigationView) activity.findViewById(R.id.amNavigationView)).getMenu()
                .performIdentifierAction(R.id.action_chat, 0);
        // Running the pending transaction shows the loading dialog before the looper runs. The
        // idle() that follows lets the load finish and hide it.
        activity.getSupportFragmentManager().executePendingTransactions();
        Dialog loading = ShadowDialog.getLatestDialog();
        assertTrue(loading.isShowing());
        idle();
        assertFalse(loading.isShowing());
        // stored counts whatever the database already holds, so the later checks are made relative
        // to it rather than against fixed counts.
        int stored = rows();
        assertEquals("Bob: hello from Bob", newestRow().getText().toString());

        send("hi Bob");
        assertEquals(stored + 1, rows());
        assertEquals("hi Bob", newestRow().getText().toString());
        // The mask drops the vertical gravity bits and keeps the horizontal ones plus the relative
        // flag, so own messages compare equal to END.
        assertEquals(Gravity.END, newestRow().getGravity() & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK);
        assertEquals("", ((MessageInput) activity.findViewById(R.id.fcInput)).getInputEditText().getText().toString());
        Map<?, ?> sent = lastStored();
        assertEquals("hi Bob", sent.get("message"));
        assertEquals("Ann", ((Map<?, ?>) sent.get("user")).get("name"));
        assertEquals("7", ((Map<?, ?>) sent.get("user")).get("id"));
        assertNotNull(new SimpleDateFormat("dd.MM.yyyy HH:mm:ss:ssZ").parse((String) sent.get("data")));

        send("");
        assertEquals("an empty input sends nothing", stored + 1, rows());

        pushAsBob("see you");
        idle();
        assertEquals(stored + 2, rows());
        assertEquals("Bob: see you", newestRow().getText().toString());

        // The old adapter is kept because the list view leaves with the screen. Its count must
        // still be stored + 2 after the later push arrives.
        RecyclerView.Adapter<?> closed = ((RecyclerView) activity.findViewById(R.id.fcMessagesList)).getAdapter();
        selectMenu(R.id.action_category);
        pushAsBob("bye");
        idle();
        assertEquals("the closed chat no longer listens", stored + 2, closed.getItemCount());
    }
}
