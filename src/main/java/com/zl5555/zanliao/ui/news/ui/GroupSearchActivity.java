/*
 * Searches the stored chat history of one conversation for the text typed into the input box and
 * lists the matching messages. The keyboard's search action starts searchMessages, which queries
 * on a background thread and hands the hits back to the UI thread. There, messageList is refreshed
 * and onSearchResulted shows the list, creating the adapter on the first hit and only notifying it
 * afterwards. The button bound to tv_edit_pet_save closes the screen.
 */
package com.zl5555.zanliao.ui.news.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.zl5555.zanliao.R;
import com.zl5555.zanliao.api.HttpCallBack;
import com.zl5555.zanliao.base.BaseActivity;
import com.zl5555.zanliao.ui.news.adapter.SearGroupResultAdaptre;
import com.zl5555.zanliao.util.T;

import java.util.List;

public class GroupSearchActivity extends BaseActivity implements HttpCallBack {
    /**
     * This id names the conversation whose history is searched.
     */
    String groupId = "";
    String id = "";
    @Bind(R.id.et_group_search_input)
    EditText et_group_search_input;

    @Bind(R.id.rv_group_search_result)
    RecyclerView rv_group_search_result;
    /**
     * Fetched in initView; hideSoftKeyboard relies on it being set before any search.
     */
    protected InputMethodManager inputMethodManager;


    /**
     * Created on the first non-empty search and then kept, reading the same messageList object.
     */
    SearGroupResultAdaptre searGroupResultAdaptre;
    /**
     * Starts null. After the first hit it is the list the adapter reads, so later searches change
     * its contents rather than replacing it.
     */
    private List<EMMessage> messageList;

    @Override
    protected void initView() {
        super.initView();
        groupId = getIntent().getStringExtra("groupId");
        id = getIntent().getStringExtra("id");
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        et_group_search_input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action runs a query and is consumed; other editor actions return
                // false so their default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchMessages();
                    hideSoftKeyboard();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_group_search;
    }

    @Override
    public void showLoadingDialog() {

    }

    @Override
    public void showErrorMessage(String msg) {

    }

    @Override
    public void onSuccess(int type, String responseInfo) {
    }

    @OnClick({R.id.tv_edit_pet_save})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit_pet_save:
                finish();
                break;

        }
    }

    protected void hideSoftKeyboard() {
        // Hiding is skipped when the window is already set to keep the keyboard hidden, and when
        // no view has focus there is no window token to pass. HIDE_NOT_ALWAYS leaves the keyboard
        // up if the user opened it explicitly.
        if (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (getCurrentFocus() != null)
                inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 查找聊天记录
     */
    private void searchMessages() {
        // The database query runs off the UI thread, and the view updates are posted back with
        // runOnUiThread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                EMConversation conversation = EMClient.getInstance().chatManager().getConversation(groupId);
                // Searches for messages containing the typed text, starting at the current time
                // and going toward older ones. It returns at most 50, from any sender since from
                // is null.
                final List<EMMessage> found = conversation.searchMsgFromDB(et_group_search_input.getText().toString(), System.currentTimeMillis(), 50, null, EMConversation.EMSearchDirection.UP);
                // With no hits, any earlier results stay on screen.
                if (found.size() == 0) {
                    // T posts the toast to the UI thread itself.
                    T.show("未搜索到相关信息");

                } else {
                    // The list update and onSearchResulted both post to the UI thread from this
                    // one thread, so they run in that order and the adapter sees the new contents.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The first search adopts found itself. Later ones refill it in place,
                            // because the adapter holds that same object.
                            if (messageList == null) {
                                messageList = found;
                            } else {
                                messageList.clear();
                                messageList.addAll(found);
                            }
                        }
                    });

                    onSearchResulted();
                }
            }
        }).start();

    }

    private void onSearchResulted() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                rv_group_search_result.setVisibility(View.VISIBLE);
                // Only the first result sets up the adapter and layout manager; later results just
                // refresh it.
                if (searGroupResultAdaptre == null) {
                    searGroupResultAdaptre = new SearGroupResultAdaptre(GroupSearchActivity.this, R.layout.em_row_search_message, messageList);
                    rv_group_search_result.setLayoutManager(new LinearLayoutManager(GroupSearchActivity.this, LinearLayoutManager.VERTICAL, false));
                    rv_group_search_result.setAdapter(searGroupResultAdaptre);
                    rv_group_search_result.setNestedScrollingEnabled(false);

                } else {
                    searGroupResultAdaptre.notifyDataSetChanged();
                }

            }
        });
    }
}
