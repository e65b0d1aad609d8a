/*
 * Reads the app's activity list from the package manager and builds each activity under
 * Robolectric with the extras from extras, run through setup. Failing names are gathered into one
 * list, so a single run reports every broken screen. A session with a current community is
 * prepared first.
 */
package com.zl5555.zanliao;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;

import com.zl5555.zanliao.ui.community.ApplicationModule;
import com.zl5555.zanliao.ui.login.bean.UserLoginData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Every Activity of the manifest opens, with the extras its callers pass, to RESUMED with its
 * layout.
 */
@RunWith(AppTestRunner.class)
public class AllActivitiesTest {

    private static Intent extras(String name) {
        Intent i = new Intent();
        // The switch keys on the simple class name after the last dot. Classes not listed get an
        // empty intent.
        switch (name.substring(name.lastIndexOf('.') + 1)) {
            case "SearchMainSubActivity":
                return i.putExtra("_type", "searchPeople");
            case "SearchNearDataActivity":
                return i.putExtra("where", "address").putExtra("Latitude", "39.9").putExtra("Longitude", "116.4")
                        .putExtra("address", "天安门");
            case "HelpDetailActivity":
                return i.putExtra("type", "1");
            case "MineHobbyActivity":
                return i.putExtra("integerList", new ArrayList<Integer>());
            case "GroupNoticeActivity":
            case "NewsGroupMainActivity":
                return i.putExtra("groupId", "101").putExtra("isType", "2");
            case "CommunityChatActivity":
                return i.putExtra("_id", "1").putExtra("_name", "阳光小区");
            default:
                return i;
        }
    }

    @Test
    public void everyActivityReachesResumedWithItsLayout() throws Exception {
        // The session object is shared, so the community set here, with id 1, is what every
        // activity built below reads.
        UserLoginData session = ApplicationModule.getInstance().getUserLoginData();
        UserLoginData.CommunityBean community = new UserLoginData.CommunityBean();
        community.setId("1");
        community.setCommunityName("阳光小区");
        session.setCommunity(community);
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        List<String> failed = new ArrayList<>();
        ActivityInfo[] activities = pm.getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                PackageManager.GET_ACTIVITIES).activities;
        for (ActivityInfo info : activities) {
            try {
                Activity a = Robolectric.buildActivity(Class.forName(info.name).asSubclass(Activity.class),
                        extras(info.name)).setup().get();
                // An activity that is not a LifecycleOwner passes this check, and only its content
                // view is tested.
                boolean resumed = !(a instanceof LifecycleOwner)
                        || ((LifecycleOwner) a).getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
                // An empty content view means no layout was set.
                if (!resumed || ((ViewGroup) a.findViewById(android.R.id.content)).getChildCount() == 0) {
                    failed.add(info.name);
                }
            } catch (Throwable t) {
                failed.add(info.name + ": " + t);
            }
        }
        // Comparing against an empty list puts every failed name into the assertion message.
        assertEquals(new ArrayList<String>(), failed);
    }
}
