/*
 * Shows a group chat backed by a Firebase node and lets the user post to it. The sender's name and
 * id arrive through the factory's arguments bundle. onViewCreated copies them into fields, and
 * onSaveInstanceState writes them back, so a re-created view reads them from saved state instead.
 * onViewCreated then wires the input box, builds the chatkit list adapter with the user id, opens
 * the database reference and attaches a child listener that turns each stored map into a Message;
 * onDestroyView removes that listener. A loading dialog covers the first read of the node.
 */
package com.my.pikup.view.fragment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import com.firebase.client.ChildEventListener;
import com.firebase.client.DataSnapshot;
import com.firebase.client.Firebase;
import com.firebase.client.FirebaseError;
import com.firebase.client.ValueEventListener;
import com.instacart.library.truetime.TrueTime;
import com.my.pikup.AppIds;
import com.my.pikup.R;
import com.my.pikup.di.component.FragmentComponent;
import com.my.pikup.model.pojo.Message;
import com.my.pikup.model.pojo.User;
import com.my.pikup.view.LoadingDialog;
import com.stfalcon.chatkit.messages.MessageHolders;
import com.stfalcon.chatkit.messages.MessageInput;
import com.stfalcon.chatkit.messages.MessagesList;
import com.stfalcon.chatkit.messages.MessagesListAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Display Chat.
 */
public final class ChatFragment extends BaseFragment {

    /**
     * Bundle keys shared by the factory when writing arguments, onSaveInstanceState when saving
     * and readArguments when reading, so either bundle can be read the same way.
     */
    private static String userNameKey = "user_name";
    private static String userIdKey = "user_id";
    public static final ChatFragmentFactory factory = new ChatFragmentFactory();

    /**
     * Shown in onViewCreated before the listeners are attached, and dismissed by the one-shot
     * value listener on data or on cancellation.
     */
    @Inject public LoadingDialog dialogHelper;
    private MessagesListAdapter<Message> messagesAdapter;
    /**
     * Formats the timestamp stored with each sent message and parses it back in onChildAdded, so
     * both sides depend on this one pattern.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss:ssZ");
    private Firebase chatDbReference;
    private ChildEventListener chatListener;
    private String userId;
    private String userName;

    /**
     * These empty defaults remain only when neither saved state nor arguments exist, because
     * readArguments then returns without changing them.
     */
    public ChatFragment() {
        this.userName = "";
        this.userId = "";
    }

    @Override
    public void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.injectChatFragment(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.chat_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater != null ? inflater.inflate(R.layout.fragment_chat, container, false) : null;
    }

    @Override
    public void onDestroyView() {
        // The listener added in onViewCreated goes with the view, so a new view adds only its own.
        chatDbReference.removeEventListener(chatListener);
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar belongs to the host activity, so the chat title is set again each time this
        // fragment resumes.
        Toolbar toolbar = (Toolbar) getActivity().findViewById(AppIds.ViewIds.toolbar);
        toolbar.setTitle((CharSequence) getString(R.string.chat));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putString(userNameKey, userName);
        }

        if (outState != null) {
            outState.putString(userIdKey, userId);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle args;
        if (savedInstanceState != null) {
            args = savedInstanceState;
        } else {
            args = getArguments();
        }

        // Must run before setupMessageList, which hands userId to the adapter.
        readArguments(args);

        MessageInput inputView = (MessageInput) findCachedView(AppIds.ViewIds.fcInput);

        inputView.setInputListener(new MessageInput.InputListener() {
            @Override
            public boolean onSubmit(CharSequence input) {

                MessageInput inputView = (MessageInput) findCachedView(AppIds.ViewIds.fcInput);

                String message = inputView.getInputEditText().getText().toString();
                java.util.Calendar cal = java.util.Calendar.getInstance();

                // Empty text is ignored. Other text is written as a map with message, user {name,
                // id} and data keys, the shape onChildAdded reads back.
                if (!message.equals("")) {
                    Map<String, Object> chatData = new HashMap<>();

                    chatData.put("message", message);
                    Map<String, String> childChatData = new HashMap<>();
                    childChatData.put("name", userName);
                    childChatData.put("id", userId);
                    chatData.put("user", childChatData);
                    // Uses TrueTime's clock once it has been initialized, and the device clock
                    // from the Calendar above otherwise.
                    if (TrueTime.isInitialized()) {
                        long currentTimeMillis = TrueTime.now().getTime();
                        chatData.put("data", dateFormat.format(currentTimeMillis));
                    } else {
                        chatData.put("data", dateFormat.format(cal.getTime()));
                    }

                    // push() creates a new child with its own key under the chat node; the child
                    // listener then delivers the message back, which is how the sender sees it in
                    // the list.
                    chatDbReference.push().setValue(chatData);

                    inputView.getInputEditText().setText("");

                }

                return true;
            }
        });

        setupMessageList();

        //Initialize Firebase
        Firebase.setAndroidContext(this.getContext());
        chatDbReference = new Firebase("https://chat-db.example/messages/chat");

        dialogHelper.show();
        chatListener = chatDbReference.addChildEventListener(new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot snapshot, String previousChild) {
                try {
                    Map<String, Object> chatMessage = null;
                    if (snapshot != null) {
                        // A null snapshot or value leaves chatMessage null, and the child is
                        // skipped.
                        chatMessage = snapshot.getValue(Map.class);
                    }
                    if (chatMessage != null) {

                        // A missing message or data field becomes the text "null" through
                        // String.valueOf; for data, that text fails to parse and the exception is
                        // rethrown below.
                        String currentUserMessage = String.valueOf(chatMessage.get("message"));

                        Object user = chatMessage.get("user");
                        // user must be a nested map; any other shape gives an empty name and id
                        // instead of failing.
                        Map<String, String> userMap = user instanceof Map ? (Map<String, String>)user : null;
                        String currentUserName = userMap == null ? null : userMap.get("name");
                        if (currentUserName == null) {
                            currentUserName = "";
                        }
                        String currentUserId = userMap == null ? null : userMap.get("id");
                        if (currentUserId == null) {
                            currentUserId = "";
                        }

                        final String currentUserData = String.valueOf(chatMessage.get("data"));

                        //Loading messages
                        if (currentUserName.equals(userName)) {
                            // A sender with this user's name is shown as is; the else branch
                            // prefixes other senders' text with their name, so name "Ann" and text
                            // "hi" give "Ann: hi".
                            appendMessage(currentUserMessage, currentUserId, currentUserName, dateFormat.parse(currentUserData));
                        } else {
                            final String currentUserNameMessage = currentUserName + ": " + currentUserMessage;
                            appendMessage(currentUserNameMessage, currentUserId, currentUserName, dateFormat.parse(currentUserData));
                        }
                    }
                } catch (Throwable e) {
                    throw rethrow(e);
                }
            }

            @Override
            public void onChildChanged(DataSnapshot snapshot, String previousChild) { }

            @Override
            public void onChildRemoved(DataSnapshot snapshot) { }

            @Override
            public void onChildMoved(DataSnapshot snapshot, String previousChild) { }

            @Override
            public void onCancelled(FirebaseError error) { }
        });

        // Runs once, after the node's current contents are read or the read is cancelled, and only
        // dismisses the loading dialog.
        chatDbReference.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                dialogHelper.dismiss();
            }

            @Override
            public void onCancelled(FirebaseError firebaseError) {
                dialogHelper.dismiss();
            }
        });
    }

    /**
     * The author takes the message's own id and name; the last two User constructor arguments are
     * fixed to an empty string and true.
     */
    private User createUser(String id, String name) {
        return new User(id, name, "", true);
    }

    /**
     * The adapter gets userId as its sender id, so it has to be built after readArguments; no
     * image loader is passed.
     */
    private void setupMessageList() {
        MessageHolders holders = new MessageHolders();
        messagesAdapter = new MessagesListAdapter<>(userId, holders, null);

        MessagesList messagesList = (MessagesList) findCachedView(AppIds.ViewIds.fcMessagesList);
        messagesList.setAdapter(messagesAdapter);
    }

    /**
     * A missing key sets the field to null, since Bundle.getString returns null for absent keys.
     */
    private void readArguments(Bundle args) {
        if (args != null) {
            String userName = args.getString(factory.getUserNameKey());
            this.userName = userName;
            String userId = args.getString(factory.getUserIdKey());
            this.userId = userId;
        }
    }

    private void appendMessage(String message, String userId, String userName, Date date) {

        Message expectedMessage = new Message(userId, createUser(userId, userName), message, date);
        // addToStart puts each message at the start of the list and, with true, scrolls to it, so
        // messages appear newest first.
        messagesAdapter.addToStart(expectedMessage, true);
    }

    // Rethrows a checked exception (e.g. from date parsing) without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thr) throws T {
        throw (T) thr;
    }

    /**
     * Builds ChatFragment instances with the name and id stored under the keys the fragment reads
     * back.
     */
    public static final class ChatFragmentFactory {

        private String getUserNameKey() {
            return userNameKey;
        }

        private String getUserIdKey() {
            return userIdKey;
        }

        /**
         * Return new instance of {@link ChatFragment}
         */
        public ChatFragment newInstance(String userName, String userId){
            ChatFragment chatFragment = new ChatFragment();
            Bundle args = new Bundle();
            args.putString(getUserNameKey(), userName);
            args.putString(getUserIdKey(), userId);
            chatFragment.setArguments(args);
            return chatFragment;
        }
    }

}
