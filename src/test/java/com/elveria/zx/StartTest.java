/*
 * Drives the app from its launcher into the home and through the access guard. home() builds
 * LauncherActivity and follows what it starts to MainActivity; Start reaches the home through this
 * same method. Each test gets its own Backend from StandIn.start(), with permissions granted
 * before any screen is built, and tearDown stops that backend. The guard test clicks the same grid
 * entry twice: once as a guest, which lands on LoginActivity, and once after signing in through
 * that form, which lands on DispatcherActivity.
 */
package com.elveria.zx;

import static com.elveria.zx.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.elveria.zx.business.constant.CompanyFilterConstants;
import com.elveria.zx.business.fragment.SearchRiskServiceFragment;
import com.elveria.zx.kaoshi.activity.LoginActivity;
import com.elveria.zx.kaoshi.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;

/**
 * The program's start: LauncherActivity opens the home, the access guard holds the home grid until
 * the user signs in, and DispatcherActivity opens a screen from its layout id.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Kept so tearDown can stop the backend that setUp started for this test.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = StandIn.start();
        // Granted before any activity is built, so screens that check these permissions while
        // starting already find them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        // Stopped after every test, even a failing one, so no backend outlives the test that
        // started it.
        backend.stop();
    }

    /** Builds the activity that the given one started last. */
    public static <T extends Activity> T follow(Activity from, Class<T> type) {
        return StandIn.follow(from, type);
    }

    /**
     * setup() takes the launcher through create, start and resume before follow reads the activity
     * it started.
     */
    public static MainActivity home() {
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        return follow(launcher, MainActivity.class);
    }

    @Test
    public void theLauncherOpensTheHomeWithItsFourTabs() {
        MainActivity home = home();
        // The radio group and the pager adapter both count four, so each tab has a page.
        assertEquals(4, ((RadioGroup) home.findViewById(R.id.rdGroup)).getChildCount());
        assertEquals(4, ((ViewPager) home.findViewById(R.id.show)).getAdapter().getCount());
    }

    @Test
    public void theGuardHoldsTheGridUntilTheUserSignsInThenAnEntryOpensItsScreen() throws Exception {
        MainActivity home = home();
        // Tab 1 is selected before the hmd entry is clicked. The started activities recorded so
        // far are cleared, so the follow below sees only what the click starts.
        home.selectTab(1);
        shadowOf(home).clearNextStartedActivities();

        home.findViewById(R.id.hmd).performClick();
        // As a guest, the click on the grid entry leads to LoginActivity rather than to the
        // entry's screen.
        final LoginActivity login = follow(home, LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("qinghe123");
        login.findViewById(R.id.btn_login).performClick();
        // Waits until the login screen finishes, which marks the end of the sign-in round trip to
        // the backend.
        await(login::isFinishing);

        // The same entry, clicked again after sign-in, now starts DispatcherActivity.
        home.findViewById(R.id.hmd).performClick();
        DispatcherActivity screen = follow(home, DispatcherActivity.class);
        Fragment shown = screen.getSupportFragmentManager().findFragmentById(R.id.base);
        assertTrue(shown instanceof SearchRiskServiceFragment);
        // The hosted fragment receives OPTION_5 as its searchType argument.
        assertEquals(CompanyFilterConstants.OPTION_5, shown.getArguments().getInt("searchType"));
    }
}
