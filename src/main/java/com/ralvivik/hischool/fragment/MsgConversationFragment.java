/*
 * Shows the user's chat conversations as a list and keeps it current. onCreateView binds the views
 * and reads the current user, then setupRecyclerView fills the conversation list from the chat
 * SDK's local conversations, sorts it and maps each contact id to its row. While the fragment is
 * started, new-message events arrive on the main thread and move or insert the sender's row at
 * topPosition. Senders missing from the app's contact map get a default contact and a server
 * fetch, and the answer replaces that contact in its row through onUserInfoLoaded. When the app
 * flags contacts as dirty, the list is rebuilt on resume or when the fragment is shown again.
 */
package com.ralvivik.hischool.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.easemob.EMNotifierEvent;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.ralvivik.hischool.R;
import com.ralvivik.hischool.activity.MsgChatActivity;
import com.ralvivik.hischool.activity.UserInfoActivity;
import com.ralvivik.hischool.adapter.ContactSelectListener;
import com.ralvivik.hischool.adapter.MsgListAdapter;
import com.ralvivik.hischool.api.UserInfoListener;
import com.ralvivik.hischool.api.UserRequest;
import com.ralvivik.hischool.im.util.ChatHelper;
import com.ralvivik.hischool.mode.Bean.ContactBean;
import com.ralvivik.hischool.mode.Bean.MessageListBean;
import com.ralvivik.hischool.mode.Bean.UserBean;
import com.ralvivik.hischool.mode.holder.EventHolder;
import com.ralvivik.hischool.util.ConversationConverter;
import com.ralvivik.hischool.widget.DividerDecoration;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;

public class MsgConversationFragment extends BaseFragment implements ContactSelectListener, UserInfoListener {
    @Bind(R.id.recycler_conversations)
    RecyclerView mRecyclerView;
    @Bind(R.id.progress_wheel)
    ProgressWheel mProgressWheel;
    /**
     * Taken from app.getMessages() and handed to the adapter; loadConversations clears and refills
     * this object in place instead of reassigning the field.
     */
    private ArrayList<MessageListBean> conversations;
    private HashMap<String, ContactBean> contactMap;
    /**
     * Maps each contact id to its row index, stored as a decimal string and read back with
     * Integer.parseInt; it is stale after any insert, move or reload until rebuildPositionIndex
     * runs.
     */
    private HashMap<String, String> contactPositions;
    private MsgListAdapter conversationAdapter;
    /**
     * Row that receives the most recently updated conversation; set to 0 here and never reassigned
     * in this class.
     */
    private int topPosition;
    private UserBean currentUser;

    public MsgConversationFragment() {
        super();
        topPosition = 0;
        contactPositions = new HashMap<>();
    }

    /**
     * setup the msg list [recycler view]
     */
    private void setupRecyclerView() {
        ChatHelper.loadConversations();
        contactMap = app.getContactMap();
        conversations = app.getMessages();
        // contactMap and conversations must be set before this call, because loadConversations
        // reads the map and fills the list.
        loadConversations();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.addItemDecoration(new DividerDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        // The adapter is built after the list is filled and sorted, so its first layout already
        // shows the loaded conversations.
        conversationAdapter = new MsgListAdapter(getActivity(), conversations, this);
        mRecyclerView.setAdapter(conversationAdapter);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * handle new message
     *
     * @param message new coming mesasge
     */
    private void handleNewMessage(EMMessage message) {
        String newId = message.getFrom();
        long newTime = message.getMsgTime();
        String newContent = ConversationConverter.getMessagePreview(message);
        // The unread count is read from the SDK's conversation for the sender rather than from the
        // message, so the row shows the SDK's total for that contact.
        int newUnreadCount = EMChatManager.getInstance().getConversation(newId).getUnreadMsgCount();
        // A known sender has its row updated and brought to topPosition; an unknown sender gets a
        // new row inserted there.
        if (contactPositions.containsKey(newId)) {
            int pos = Integer.parseInt(contactPositions.get(newId));
            MessageListBean changedBean = conversations.get(pos);
            changedBean.setTime(newTime);
            changedBean.setContent(newContent);
            changedBean.setContactId(newId);
            changedBean.setUnReadMsgCount(newUnreadCount);
            changedBean.setContact(contactMap.get(newId));
            //if not contact the top one.. the change position
            if (pos != topPosition) {
                // Example with rows [A, B, C] and a message from C at pos 2: adding at 0 gives [C,
                // A, B, C], then removing index 3 gives [C, A, B]; the removal uses pos + 1
                // because the insert pushed the old entry down one place, which holds since pos is
                // past topPosition here.
                conversations.add(topPosition, changedBean);
                conversations.remove(pos + 1);
                conversationAdapter.notifyItemMoved(pos, topPosition);
            }
            // The row at topPosition is redrawn whether or not it moved, since its time, preview
            // and unread count all changed.
            conversationAdapter.notifyItemChanged(topPosition);
            // Every row between topPosition and pos has shifted, so the whole index is rebuilt
            // rather than patched.
            rebuildPositionIndex();
        } else {
            ContactBean relatedContact;
            if (contactMap.containsKey(newId)) {
                relatedContact = contactMap.get(newId);
            } else {//create a default contact, and try set it later when it load from server.
                // The sender id is parsed as an int, so a non-numeric id throws
                // NumberFormatException here.
                relatedContact = ContactBean.getDefaultContact(Integer.parseInt(newId));
                // The reply reaches onUserInfoLoaded, which finds this row by id through
                // contactPositions.
                UserRequest.fetchUserInfo(getHolderActivity(), currentUser.getToken(), Integer.parseInt(newId), this);
            }
            MessageListBean newBean = new MessageListBean(newTime, newId, relatedContact, newUnreadCount);
            newBean.setContent(newContent);
            conversations.add(topPosition, newBean);
            conversationAdapter.notifyItemInserted(topPosition);
            rebuildPositionIndex();
        }
    }

    /**
     * construct conversation list from local storage
     */
    private void loadConversations() {
        Hashtable<String, EMConversation> localConversations = EMChatManager.getInstance().getAllConversations();
        conversations.clear();
        // Hashtable key order is unspecified, which is why the list is sorted once it is filled.
        for (String contactId : localConversations.keySet()) {
            ContactBean contact;
            if (contactMap.containsKey(contactId)) {
                contact = contactMap.get(contactId);
            } else {
                // Each unknown contact starts its own server fetch, so one reload sends one
                // request per unknown id.
                UserRequest.fetchUserInfo(getHolderActivity(), currentUser.getToken(), Integer.parseInt(contactId), this);
                contact = ContactBean.getDefaultContact(Integer.parseInt(contactId));
            }
            EMConversation localConversation = EMChatManager.getInstance().getConversation(contactId);
            //recreate the list
            conversations.add(ConversationConverter.toMessageListBean(contact, localConversation));
        }
        // Sorting must come before indexing, because the index records the final row positions.
        sortConversations();
        rebuildPositionIndex();
    }

    /**
     * reload the local conversation
     */
    private void refreshConversations() {
        // The dirty flag is cleared before reloading, so later onResume or unhide calls skip the
        // rebuild unless the flag is set again.
        app.setContactsDirty(false);
        loadConversations();
        //hide progress
        hideWheel(mProgressWheel);
        //notify adapter about data change.
        conversationAdapter.notifyDataSetChanged();
    }

    private boolean shouldRefresh() {
        return app.isContactsDirty();
    }

    /**
     * sort the conversations
     */
    private void sortConversations() {
        // Row order is whatever MessageTimeComparator defines; the comparator is given this
        // fragment.
        Collections.sort(conversations, new MessageTimeComparator(this));
    }

    /**
     * rebuild the map for position look up
     */
    private void rebuildPositionIndex() {
        contactPositions.clear();
        for (int i = 0; i < conversations.size(); i++) {
            // If two rows share a contact id, the later index overwrites the earlier one.
            contactPositions.put(conversations.get(i).getContactId(), String.valueOf(i));
        }
    }

    @Override
    public void onIndexSelected(int uid) {
        // Opens the profile screen for the tapped uid, passed as a boxed Integer under the "uid"
        // key.
        Intent personIntent = new Intent(getActivity(), UserInfoActivity.class);
        personIntent.putExtra("uid", Integer.valueOf(uid));
        startActivity(personIntent);
    }

    @Override
    public void onContactSelected(ContactBean contact) {
        Intent chatIntent = new Intent(getActivity(), MsgChatActivity.class);
        // The whole ContactBean goes to the chat screen as the "chat_user" extra.
        chatIntent.putExtra("chat_user", contact);
        startActivity(chatIntent);
    }

    @Override
    public void onUserInfoLoaded(UserBean user) {
        // Builds the contact from the fetched user, parsing its sex string as an int, and hands it
        // to the app before updating the row.
        ContactBean loadedContact = new ContactBean(user.getUid(), user.getNick(), user.getAvatar(), Integer.parseInt(user.getSex()));
        app.putContact(loadedContact);
        // The row is found by uid through the position index, so this relies on the index being
        // current when the reply arrives.
        int index = Integer.parseInt(contactPositions.get("" + user.getUid()));
        conversations.get(index).setContact(loadedContact);
        conversationAdapter.notifyItemChanged(index);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_msg_conversation, container, false);
        ButterKnife.bind(this, v);
        // currentUser must be set before setupRecyclerView, whose loading path uses its token for
        // contact fetches.
        currentUser = app.getUserBean();

        setupRecyclerView();
        return v;
    }

    /**
     * EventBus calls this main-thread handler for each posted EventHolder while the fragment is
     * registered between onStart and onStop; only new-message events are acted on.
     */
    public void onEventMainThread(EventHolder holder) {
        EMNotifierEvent eventMessage = holder.getEvent();
        eventMessage.getData();
        switch (eventMessage.getEvent()) {
            case EventNewMessage:
                // For this event type the event's data is cast to EMMessage.
                handleNewMessage((EMMessage) eventMessage.getData());
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // The list is rebuilt only when the app has flagged contacts as changed; the wheel is
            // hidden either way.
            if (shouldRefresh()) {
                refreshConversations();
            }
            hideWheel(mProgressWheel);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (shouldRefresh()) {
            refreshConversations();
        }
        hideWheel(mProgressWheel);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits event delivery to the started state,
        // when the views exist.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }
}
