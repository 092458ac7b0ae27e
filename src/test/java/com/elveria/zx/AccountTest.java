/*
 * Drives the account screens through Robolectric against a Backend started for each test, and
 * checks what sign-in, sign-up, password reset, QQ or WeChat binding and log-out leave in the
 * "zhixinsp" preferences, LitePal's tables and MyApplication's signed-in user. Each test opens a
 * screen through StandIn or LoginActivity and fills its fields with type. It taps with
 * HomeTest.click so ButterKnife's debounce lets repeated taps through. It then waits on something
 * visible: the screen finishing, a toast text or the next started activity. Verification codes
 * come from typeSentCode, which reads the code the backend recorded for the phone. setUp grants
 * HomeTest.PERMISSIONS before any screen opens, and tearDown stops the backend so the next test
 * starts its own.
 */
package com.elveria.zx;

import static com.elveria.zx.HomeTest.click;
import static com.elveria.zx.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elveria.zx.business.api.UserServiceImpl;
import com.elveria.zx.business.bean.base.BaseEntryBean;
import com.elveria.zx.business.bean.db.EDU;
import com.elveria.zx.business.bean.db.EDULEVEL;
import com.elveria.zx.business.bean.db.JOBTITLE;
import com.elveria.zx.business.bean.db.UserInfo;
import com.elveria.zx.business.bean.db.WorkLabel;
import com.elveria.zx.business.bean.db.eduExps;
import com.elveria.zx.business.bean.db.industries;
import com.elveria.zx.business.bean.db.scales;
import com.elveria.zx.business.bean.db.workExps;
import com.elveria.zx.business.fragment.BindPhoneFragment;
import com.elveria.zx.business.fragment.LoginFragment;
import com.elveria.zx.business.fragment.MineFragment;
import com.elveria.zx.business.presenter.UserPresenter;
import com.elveria.zx.kaoshi.activity.LoginActivity;
import com.elveria.zx.kaoshi.activity.MainActivity;
import com.elveria.zx.kaoshi.util.MyApplication;
import com.elveria.zx.utils.http.JsonCallback;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

import backend.Backend;

/**
 * Sign-in, sign-up, password reset and binding a phone to a QQ or WeChat account, and the signed-in
 * state they leave, against the stand-in backend.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * The backend for the running test; setUp replaces it and tearDown stops it, so each test gets
     * its own instance.
     */
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        // Kept so tearDown can stop this same instance.
        backend = StandIn.start();
        // Grants the permissions HomeTest lists, so no screen turns aside into a permission
        // request; HomeTest shows the launcher asking once one of them is denied.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(HomeTest.PERMISSIONS);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * The preference file holding the signed-in state; the tests read isLoaded, userid, userphone
     * and userJson from it.
     */
    private static SharedPreferences preferences() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("zhixinsp", Context.MODE_PRIVATE);
    }

    /**
     * Sets the text of the view with the given id; the id must name a TextView (EditText included)
     * or the cast fails, and an id absent from the screen gives a NullPointerException.
     */
    private static void type(Activity screen, int field, String text) {
        ((TextView) screen.findViewById(field)).setText(text);
    }

    /**
     * Opens the login layout in a DispatcherActivity with the given Bundle; an empty one gives a
     * plain sign-in screen, while one holding "code" makes the screen sign in with that code as
     * soon as it opens.
     */
    private static DispatcherActivity loginScreen(Bundle args) {
        return StandIn.open(R.layout.fragment_login, args);
    }

    /** Signs in on a LoginFragment, as its button does, and waits until its screen closes. */
    private static void signInOn(DispatcherActivity login, String phone, String password) throws Exception {
        type(login, R.id.et_phone, phone);
        type(login, R.id.et_password, password);
        // HomeTest.click reopens ButterKnife's debounce first, so a second sign-in in the same
        // test still registers its tap.
        click(login.findViewById(R.id.btn_login));
        // Only a successful sign-in closes the login screen, as signInShowsTheCodesOwnMessages
        // shows by checking it stays open on a wrong password.
        await(login::isFinishing);
    }

    /** Waits for the screen that the app starts next (Robolectric keeps one list for every activity). */
    private static Intent next(Activity from) throws Exception {
        // Peeks first so the wait does not consume the intent; the get below removes it, so a
        // second call returns the activity started after it.
        await(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Asks for a code on a bind or register screen and types what the stand-in "sent". */
    private void typeSentCode(Activity screen, int ask, int field, String phone) throws Exception {
        // ask is the view that requests a code: R.id.textView47 on the bind screen,
        // R.id.tv_valid_code on the register screen.
        click(screen.findViewById(ask));
        // Covers the time between the tap and the backend recording a code for this phone;
        // lastCode gives null until then.
        await(() -> backend.lastCode(phone) != null);
        type(screen, field, backend.lastCode(phone));
    }

    @Test
    public void loginFragmentSignsInStoresTheUserAndItsDictionariesAndOpensTheMainScreen() throws Exception {
        DispatcherActivity login = loginScreen(new Bundle());
        signInOn(login, "13800000001", "qinghe123");
        // HomeTest.opened takes the next started activity, asserts it is a DispatcherActivity and
        // returns its fragmentId, so this checks both that something opened and that it is the
        // main layout.
        assertEquals(R.layout.fragment_main, HomeTest.opened(login));
        // isLoaded and userid are written by the sign-in; 1001 and the nickname below are the
        // values the backend gives for this phone.
        assertTrue(preferences().getBoolean("isLoaded", false));
        assertEquals(1001, preferences().getInt("userid", 0));
        assertEquals("知远", MyApplication.instance.getLoginUser().nickname);
        // The sign-in also persists the user through LitePal, with the phone that was typed.
        UserInfo stored = DataSupport.findFirst(UserInfo.class);
        assertEquals("13800000001", stored.telephone);
        // One label, one education entry and one work entry for this user, then the option lists
        // for education, education level, job title, industry and scale, each with the count the
        // backend sends.
        assertEquals(1, DataSupport.findAll(WorkLabel.class).size());
        assertEquals(1, DataSupport.findAll(eduExps.class).size());
        assertEquals(1, DataSupport.findAll(workExps.class).size());
        assertEquals(4, DataSupport.findAll(EDU.class).size());
        assertEquals(2, DataSupport.findAll(EDULEVEL.class).size());
        assertEquals(5, DataSupport.findAll(JOBTITLE.class).size());
        assertEquals(4, DataSupport.findAll(industries.class).size());
        assertEquals(4, DataSupport.findAll(scales.class).size());
    }

    @Test
    public void theLogInPanelSignsInAndGoesBackToTheScreenThatAsked() throws Exception {
        // HomeTest.host places MineFragment in a bare DispatcherActivity; signed out, its to-load
        // button leads to the login layout.
        DispatcherActivity mine = HomeTest.host(new MineFragment());
        click(mine.findViewById(R.id.btn_to_load));
        // The login screen started from the mine screen; its intent carries isLoginIntercept 1, as
        // HomeTest.mineShowsTheSignedInUserAndEachRowOpensItsScreen checks.
        DispatcherActivity login = StandIn.follow(mine, DispatcherActivity.class);
        signInOn(login, "13800000002", "yuanfan456");
        // Unlike a plain login screen, which opens the main layout after signing in, this one
        // starts nothing and only finishes, going back to the screen that asked.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(preferences().getBoolean("isLoaded", false));
    }

    @Test
    public void signInShowsTheCodesOwnMessages() throws Exception {
        DispatcherActivity login = loginScreen(new Bundle());
        // Empty fields are refused before any request, phone first, then password, so each toast
        // can be read straight after the click.
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone, "13800000001");
        click(login.findViewById(R.id.btn_login));
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_password, "wrong-1");
        click(login.findViewById(R.id.btn_login));
        // A wrong password is only caught by the backend, so this toast comes later and is awaited
        // rather than read at once.
        await(() -> "帐号或密码有误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        // The failed attempt must leave the screen open and nothing marked as signed in.
        assertFalse(login.isFinishing());
        assertFalse(preferences().getBoolean("isLoaded", false));
    }

    /** What the code does when WeChat answers with a code: a bound one signs in, a new one binds a phone. */
    @Test
    public void weChatsAnswerSignsInOrBindsAPhoneFirst() throws Exception {
        Bundle bound = new Bundle();
        // The backend already links this code to the account with phone 13800000002, so the screen
        // signs in and closes without asking for anything.
        bound.putString("code", "wx-code-1002");
        DispatcherActivity login = loginScreen(bound);
        await(login::isFinishing);
        assertEquals("13800000002", preferences().getString("userphone", null));

        Bundle fresh = new Bundle();
        fresh.putString("code", "wx-code-7007");
        // Robolectric keeps one list for all activities, so clearing it through login also empties
        // it for the second screen and the wait below sees only what that screen starts.
        shadowOf(login).clearNextStartedActivities();
        DispatcherActivity unbound = loginScreen(fresh);
        await(() -> shadowOf(unbound).peekNextStartedActivity() != null);
        DispatcherActivity bind = StandIn.follow(unbound, DispatcherActivity.class);
        // A code with no account leads to the bind screen, and loadingstyle tells it which service
        // the account comes from.
        assertTrue(StandIn.shown(bind) instanceof BindPhoneFragment);
        assertEquals("weixin", StandIn.shown(bind).getArguments().getString("loadingstyle"));
        type(bind, R.id.ed_phone_num, "13800000003");
        click(bind.findViewById(R.id.btn_sure));
        // With a phone but no code, the confirm button refuses at once, before any request.
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        typeSentCode(bind, R.id.textView47, R.id.ed_get_code, "13800000003");
        click(bind.findViewById(R.id.btn_sure));
        // After binding, the bind screen opens the main layout and the bound phone becomes the
        // signed-in user's.
        assertEquals(R.layout.fragment_main, next(bind).getIntExtra("fragmentId", -1));
        assertEquals("13800000003", preferences().getString("userphone", null));
        assertEquals("13800000003", MyApplication.instance.getLoginUser().telephone);

        // The code is bound now: WeChat's next answer signs in at once.
        preferences().edit().clear().commit();
        // The preferences were cleared, so userphone below can only come from this sign-in; the
        // same bundle now closes the screen by itself because its code is linked.
        await(loginScreen(fresh)::isFinishing);
        assertEquals("13800000003", preferences().getString("userphone", null));
    }

    /** What the code does when QQ answers with a token and openid (no QQ button calls it here). */
    @Test
    public void qqsAnswerSignsInOrBindsAPhoneFirst() throws Exception {
        DispatcherActivity login = loginScreen(new Bundle());
        // The shown LoginFragment's presenter field is cast to UserPresenter to reach the QQ entry
        // point.
        UserPresenter presenter = (UserPresenter) ((LoginFragment) StandIn.shown(login)).presenter;
        // qq-openid-1001 is linked to the account with phone 13800000001, which the assertion
        // below checks.
        presenter.loginByAccessToken("qq-token", "qq-openid-1001");
        await(login::isFinishing);
        assertEquals("13800000001", preferences().getString("userphone", null));

        // Empties the shared started-activity list, so the wait below sees only what the unbound
        // screen starts.
        shadowOf(login).clearNextStartedActivities();
        DispatcherActivity unbound = loginScreen(new Bundle());
        ((UserPresenter) ((LoginFragment) StandIn.shown(unbound)).presenter).loginByAccessToken("qq-token-2", "qq-openid-2002");
        // An openid with no account starts the bind screen instead of finishing.
        await(() -> shadowOf(unbound).peekNextStartedActivity() != null);
        DispatcherActivity bind = StandIn.follow(unbound, DispatcherActivity.class);
        // The bind screen gets both the service and the openid, so binding can link this openid to
        // the phone typed.
        Bundle args = StandIn.shown(bind).getArguments();
        assertEquals("qq", args.getString("loadingstyle"));
        assertEquals("qq-openid-2002", args.getString("openid"));
        type(bind, R.id.ed_phone_num, "13800000002");
        typeSentCode(bind, R.id.textView47, R.id.ed_get_code, "13800000002");
        click(bind.findViewById(R.id.btn_sure));
        assertEquals(R.layout.fragment_main, next(bind).getIntExtra("fragmentId", -1));
        assertEquals("13800000002", preferences().getString("userphone", null));

        // The token changes here while the openid stays the same, and the sign-in still goes
        // through, now that the openid is bound.
        DispatcherActivity again = loginScreen(new Bundle());
        ((UserPresenter) ((LoginFragment) StandIn.shown(again)).presenter).loginByAccessToken("qq-token-3", "qq-openid-2002");
        await(again::isFinishing);
    }

    @Test
    public void bindPhoneChecksThePhoneAndTheCode() throws Exception {
        // Opens the bind screen directly with the loadingstyle that the login screen would pass.
        Bundle args = new Bundle();
        args.putString("loadingstyle", "weixin");
        DispatcherActivity bind = StandIn.open(R.layout.fragment_bind_phone, args);
        // Asking for a code checks the phone first: empty, then the 7-digit 1380000, each refused
        // by toast before any request.
        click(bind.findViewById(R.id.textView47));
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.ed_phone_num, "1380000");
        click(bind.findViewById(R.id.textView47));
        assertEquals("请输入合法的手机号码", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.ed_phone_num, "13800000003");
        // No code was ever requested for this phone, so the backend rejects 000000; that answer
        // comes back asynchronously and is awaited.
        type(bind, R.id.ed_get_code, "000000");
        click(bind.findViewById(R.id.btn_sure));
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(preferences().getBoolean("isLoaded", false));
    }

    @Test
    public void theWebShellsSignInOffersSignUpAndResetAndGoesHomeOnBack() throws Exception {
        // StartTest.home opens MainActivity; selecting tab 2 lets the back step at the end show
        // the pager returning to page 0.
        MainActivity home = StartTest.home();
        home.selectTab(2);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Both links start the register layout and differ only in isRegisterPage: 1 for sign-up, 0
        // for reset.
        login.findViewById(R.id.tv_register).performClick();
        Intent register = shadowOf(login).getNextStartedActivity();
        assertEquals(R.layout.fragment_register, register.getIntExtra("fragmentId", -1));
        assertEquals(1, register.getIntExtra("isRegisterPage", -1));
        login.findViewById(R.id.tv_forget).performClick();
        assertEquals(0, shadowOf(login).getNextStartedActivity().getIntExtra("isRegisterPage", -1));

        type(login, R.id.et_phone, "13800000001");
        // A wrong password for an existing phone, so the backend's error toast is expected.
        type(login, R.id.et_password, "qinghe000");
        login.findViewById(R.id.btn_login).performClick();
        await(() -> "帐号或密码有误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        // Back on the web login finishes it and turns the home's pager to its first page.
        login.findViewById(R.id.zx_back).performClick();
        assertTrue(login.isFinishing());
        assertEquals(0, ((android.support.v4.view.ViewPager) home.findViewById(R.id.show)).getCurrentItem());
    }

    /**
     * Opens LoginActivity, taps its register link for 1 or its forget link for any other value,
     * and returns the screen that tap started.
     */
    private DispatcherActivity registerScreen(int isRegisterPage) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(isRegisterPage == 1 ? R.id.tv_register : R.id.tv_forget).performClick();
        return StandIn.follow(login, DispatcherActivity.class);
    }

    @Test
    public void signUpRegistersANewPhoneThatThenSignsIn() throws Exception {
        StartTest.home();
        DispatcherActivity register = registerScreen(1);
        type(register, R.id.et_phone, "13900000009");
        typeSentCode(register, R.id.tv_valid_code, R.id.et_valid_code, "13900000009");
        type(register, R.id.et_password, "ruby2024");
        ((android.widget.CheckBox) register.findViewById(R.id.cb_protocal)).setChecked(true);
        // The agreement box was ticked above; without it registration stops at the last check
        // listed in signUpChecksItsFieldsInTheirOrderAndTheCode.
        click(register.findViewById(R.id.btn_register));
        await(register::isFinishing);

        // Signing in with the new phone and password shows the backend stored the account with
        // that password.
        StandIn.signIn("13900000009", "ruby2024");
        assertEquals("13900000009", MyApplication.instance.getLoginUser().telephone);
    }

    @Test
    public void signUpChecksItsFieldsInTheirOrderAndTheCode() throws Exception {
        StartTest.home();
        DispatcherActivity register = registerScreen(1);
        // Each row is phone, code, password and expected toast, and each row fills in what stopped
        // the row before, so every click reaches the next check: "ab1" has 3 characters, under the
        // 6 required; "abcdefg" is 7 lower-case letters, one kind only; "abc1234" mixes letters
        // and digits and passes, leaving the unticked agreement.
        String[][] steps = {{"", "", "", "请输入手机号码"}, {"1390000", "", "", "请输入合法的手机号码"},
                {"13900000009", "", "", "请输入验证码"}, {"13900000009", "123456", "ab1", "请输入6-20位密码"},
                {"13900000009", "123456", "abcdefg", "密码为6-20位,必须包含大写字母、小写字母和数字其中2种"},
                {"13900000009", "123456", "abc1234", "请勾选示例用户协议"}};
        // All these checks run before any request, so each toast is read straight after its click.
        for (String[] step : steps) {
            type(register, R.id.et_phone, step[0]);
            type(register, R.id.et_valid_code, step[1]);
            type(register, R.id.et_password, step[2]);
            click(register.findViewById(R.id.btn_register));
            assertEquals(step[3], ShadowToast.getTextOfLatestToast());
        }
        // A wrong code: the stand-in's own message.
        type(register, R.id.et_phone, "13900000008");
        // A real code is requested first, so the only thing wrong in the submission is the code
        // typed over it.
        typeSentCode(register, R.id.tv_valid_code, R.id.et_valid_code, "13900000008");
        type(register, R.id.et_valid_code, "000000");
        ((android.widget.CheckBox) register.findViewById(R.id.cb_protocal)).setChecked(true);
        click(register.findViewById(R.id.btn_register));
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A rejected code leaves the register screen open.
        assertFalse(register.isFinishing());
    }

    @Test
    public void resetPasswordSetsTheOneTheNextSignInTakes() throws Exception {
        StartTest.home();
        DispatcherActivity reset = registerScreen(0);
        // In reset mode the agreement row is hidden, and no box is ticked before submitting.
        assertEquals(View.GONE, reset.findViewById(R.id.ll_protocal).getVisibility());
        type(reset, R.id.et_phone, "13800000003");
        typeSentCode(reset, R.id.tv_valid_code, R.id.et_valid_code, "13800000003");
        type(reset, R.id.et_password, "pine2024");
        click(reset.findViewById(R.id.btn_register));
        await(reset::isFinishing);

        // After the reset the old password is rejected.
        DispatcherActivity old = loginScreen(new Bundle());
        type(old, R.id.et_phone, "13800000003");
        type(old, R.id.et_password, "songshi789");
        click(old.findViewById(R.id.btn_login));
        await(() -> "帐号或密码有误，请重新输入".equals(ShadowToast.getTextOfLatestToast()));
        // signInOn only returns once the screen closes, which happens only when the new password
        // is accepted.
        signInOn(loginScreen(new Bundle()), "13800000003", "pine2024");
    }

    @Test
    public void theSignedInStateHoldsAcrossScreensAndClearsAtLogOut() throws Exception {
        // StandIn.signIn returns the home once signed in.
        MainActivity home = StandIn.signIn("13800000001", "qinghe123");
        // Tab 1 holds the search grid; signed in, its fypj entry opens the risk search directly,
        // while after log-out it starts LoginActivity.
        home.selectTab(1);
        // Empties the started list so opened reads the activity the fypj click starts.
        shadowOf(home).clearNextStartedActivities();
        home.findViewById(R.id.fypj).performClick();
        assertEquals(R.layout.fragment_search_risk_service, HomeTest.opened(home));
        // A newly hosted MineFragment shows the nickname, so the signed-in user is read from the
        // app's shared state.
        StandIn.awaitText(HomeTest.host(new MineFragment()), "知远");

        DispatcherActivity settings = StandIn.open(R.layout.fragment_more_setting, new Bundle());
        click(settings.findViewById(R.id.btn_unload));
        // The default of true means the wait ends only once isLoaded is stored as false, not while
        // the key is still absent.
        await(() -> !preferences().getBoolean("isLoaded", true));
        assertNull(MyApplication.instance.getLoginUser());
        assertNull(MyApplication.instance.getToken());
        assertFalse(preferences().contains("userJson"));
        // The same entry now leads to LoginActivity.
        home.findViewById(R.id.fypj).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.VISIBLE, HomeTest.host(new MineFragment()).findViewById(R.id.ll_toload).getVisibility());

        // The session ended on the server too.
        AtomicInteger error = new AtomicInteger();
        // No parameters are sent; 0 in error means no answer yet, -1 a success and any other value
        // the backend's business error code.
        HashMap<String, String> params = new HashMap<>();
        // The callback is bound to settings, an activity still open after the log-out.
        new UserServiceImpl().loadUserProfile(params, new JsonCallback<BaseEntryBean<UserInfo>>(settings) {
            @Override
            public void handleSuccess(BaseEntryBean<UserInfo> response, int id) {
                error.set(-1);
            }

            @Override
            public void onBusinessError(BaseEntryBean<UserInfo> response, int id) {
                error.set(response.error);
            }
        });
        await(() -> error.get() != 0);
        // The request must fail with business error 101, not succeed with -1.
        assertEquals(101, error.get());
    }
}
