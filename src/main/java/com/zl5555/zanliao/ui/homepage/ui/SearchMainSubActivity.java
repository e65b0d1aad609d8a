/*
 * Hosts one of two search fragments in a single container, chosen by the "_type" intent extra,
 * which is matched against SEARCH_PEOPLE or SEARCH_GROUP ignoring case. Each choice sets its own
 * title. Only the group fragment gets this activity as its OnSearchGroupListener. Its two
 * callbacks finish the activity with RESULT_OK, returning either a "key" or an "ids" extra.
 */
package com.zl5555.zanliao.ui.homepage.ui;

import android.content.Intent;

import com.zl5555.zanliao.R;
import com.zl5555.zanliao.base.BaseToolbarActivity;
import com.zl5555.zanliao.ui.homepage.fragment.SearchFirstFragment;
import com.zl5555.zanliao.ui.homepage.fragment.SearchGroupFragment;

public class SearchMainSubActivity extends BaseToolbarActivity implements SearchGroupFragment.OnSearchGroupListener {
    private SearchFirstFragment mPeopleSearchFragment;
    private SearchGroupFragment mGroupSearchFragment;

    public static final String SEARCH_PEOPLE = "searchPeople";
    public static final String SEARCH_GROUP = "searchGroup";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fragment_container;
    }

    @Override
    protected void initView() {
        super.initView();
        // A value matching neither constant takes no branch, so no fragment is added and the
        // container stays empty.
        String _type = getIntent().getStringExtra("_type");
        if (_type.equalsIgnoreCase(SEARCH_PEOPLE)) {
            setTitleName("搜索");
            // A search restored with the activity is kept; only a new one is added.
            mPeopleSearchFragment = (SearchFirstFragment) getSupportFragmentManager().findFragmentById(R.id.layout_fragment_container);
            if (mPeopleSearchFragment == null) {
                mPeopleSearchFragment = new SearchFirstFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.layout_fragment_container, mPeopleSearchFragment)
                        .commit();
            }
        } else if (_type.equalsIgnoreCase(SEARCH_GROUP)) {
            setTitleName("选择群聊分类");
            // The cast assumes that any fragment already in the container is a
            // SearchGroupFragment, which holds when the same "_type" is used again.
            mGroupSearchFragment = (SearchGroupFragment) getSupportFragmentManager().findFragmentById(R.id.layout_fragment_container);
            if (mGroupSearchFragment == null) {
                mGroupSearchFragment = new SearchGroupFragment();
                getSupportFragmentManager().beginTransaction().add(R.id.layout_fragment_container, mGroupSearchFragment)
                        .commit();
            }
            // This is set outside the null check, so a fragment recovered from the manager also
            // reports to this activity.
            mGroupSearchFragment.setOnSearchGroupListener(this);
        }

    }

    @Override
    public void onSearchKey(String key) {
        // Returns the search text to the caller under "key" and closes this screen.
        Intent intent = new Intent();
        intent.putExtra("key", key);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onSearchIds(String ids) {
        // Returns the selected ids string under "ids" and closes this screen.
        Intent intent = new Intent();
        intent.putExtra("ids", ids);
        setResult(RESULT_OK, intent);
        finish();
    }
}
