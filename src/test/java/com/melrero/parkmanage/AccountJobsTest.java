/*
 * Drives the app's account flows end to end with Robolectric. Each test builds real activities,
 * types into their bound fields, taps through TestSupport.click and waits with
 * TestSupport.waitFor, because the ParkServer answers asynchronously. Tests begin from
 * TestSupport.fresh(), with no stored session, or from TestSupport.signIn(), with a session and
 * duty station already stored. Screen hand-offs are read from the shadow application's queue of
 * started activities, and the next screen is built from the captured intent. Server state is a
 * mutable JSON tree that tests edit directly and put back in finally blocks or in restorePassword.
 */
package com.melrero.parkmanage;

import static com.melrero.parkmanage.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.common.CommonUtils;
import app.util.PreferenceStore;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melrero.parkmanage.data.LoginResponse;
import com.melrero.parkmanage.ui.ForgetPwdActivity;
import com.melrero.parkmanage.ui.LoginActivity;
import com.melrero.parkmanage.ui.MainActivity;
import com.melrero.parkmanage.ui.SearchRecordActivity;
import com.melrero.parkmanage.ui.SelectStationActivity;
import com.melrero.parkmanage.ui.SettingActivity;
import com.melrero.parkmanage.ui.SettingPwdActivity;
import com.melrero.parkmanage.ui.SubscribeNotifyLogActivity;
import com.melrero.parkmanage.ui.SwitchStationActivity;
import com.melrero.parkmanage.ui.dialog.VerifyDialog;
import com.melrero.parkmanage.ui.fragment.MineFragment;
import com.melrero.parkmanage.ui.fragment.RecordFragment;
import com.melrero.parkmanage.ui.fragment.RecordParentFragment;
import com.melrero.parkmanage.ui.fragment.WorkFragment;
import com.melrero.parkmanage.ui.view.TypePopupWindow;

import java.time.Duration;
import java.util.Arrays;
import java.util.zip.ZipFile;

import lib.update.dialog.UpdateDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import parkserver.ParkServer;

/**
 * Issue 5: start with a stored station, login, forgot password, first duty-station pick, main tabs,
 * switch station, change password, update check and logout, each through the app's own screens
 * against the park-server stand-in, with the rules and error paths they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AccountJobsTest {
    /**
     * The number the captcha and SMS codes are issued for. The tests expect a reset for it to
     * change the admin staff's password.
     */
    static final String PHONE = "13800138000";

    /** Reset and change alter the seed staff's password: put the seed's back for the other tests. */
    @After
    public void restorePassword() {
        // admin() edits the first staff entry of the server state in place, so this restores the
        // seed digest however a test ended.
        admin(TestSupport.server()).addProperty("password", CommonUtils.encode("123456"));
    }

    // ---- job 1: start ----

    @Test
    public void storedStationSkipsLoginOnNextStart() {
        TestSupport.signIn();
        assertFalse(JPushInterface.getRegistrationID(app()).isEmpty());
        // Only create runs: with a station stored, LoginActivity finishes itself without showing
        // the form.
        ActivityController<LoginActivity> login = Robolectric.buildActivity(LoginActivity.class).create();
        assertTrue(login.get().isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, started(MainActivity.class)).setup().get();
        WorkFragment work = (WorkFragment) main.workTab;
        TestSupport.waitFor("park info", () -> "中心广场停车场".equals(work.tvStopName.getText().toString()));
        assertFalse(main.isFinishing());
        // No further launch, such as the station pick, may follow the main screen.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    // ---- job 2: login ----

    @Test
    public void loginSavesTokenAndMainSendsNewUserToStationPick() {
        ParkServer server = TestSupport.fresh();
        // The server's stored digest for admin must equal the app's encoding of 123456, or the
        // login below could not match.
        assertEquals(server.passwordDigest("admin"), CommonUtils.encode("123456"));
        Intent main = logIn("admin", "123456");
        toast("登录成功");
        LoginResponse response = (LoginResponse) main.getSerializableExtra("loginResponse");
        // The token in the response that MainActivity receives is the one kept in the preference
        // store.
        assertEquals(response.getToken().getToken(), store().getToken());

        // A new user has no stored station, so MainActivity finishes during create and launches
        // the station pick instead.
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class, main).create();
        assertTrue(shell.get().isFinishing());
        Intent pick = started(SelectStationActivity.class);
        assertEquals(1001, ((LoginResponse) pick.getSerializableExtra("loginResponse")).getStaff().getId());
        assertEquals("admin", pick.getStringExtra("account"));   // as the login screen passed them on
    }

    @Test
    public void loginRefusesEmptyFieldsWithoutSendingAndShowsServerRefusal() {
        TestSupport.fresh();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View button = login.findViewById(R.id.btnLogin);
        login.etPwd.setText("123456");
        // With only the password filled, the account check refuses.
        click(button);
        assertEquals("账号不可为空", ShadowToast.getTextOfLatestToast());
        login.etPhoneNum.setText("admin");
        login.etPwd.setText("");
        click(button);
        assertEquals("密码不可为空", ShadowToast.getTextOfLatestToast());
        // Any reply to a request would arrive during settle, so a count of 2 shows that both
        // refusals stayed local.
        settle();
        assertEquals(2, ShadowToast.shownToastCount());

        // A wrong password reaches the server; its refusal text is toasted and the token stays
        // empty.
        login.etPwd.setText("1234567");
        click(button);
        toast("账号或密码错误");
        assertEquals("", store().getToken());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    // ---- job 3: forgot password ----

    @Test
    public void forgotPasswordResetsWithCaptchaAndSmsThenNewPasswordLogsIn() {
        ParkServer server = TestSupport.fresh();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The link launches ForgetPwdActivity, and the screen is built from that intent to follow
        // the real hand-off.
        click(login.findViewById(R.id.tvForgetPwd));
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class,
                started(ForgetPwdActivity.class)).setup().get();
        forget.etPhoneNum.setText(PHONE);
        sendSms(forget, server);
        // The 60-second countdown started by showSmsCodeSent keeps get-code disabled.
        assertFalse(forget.tvGetCode.isEnabled());

        // smsCode reads the code the server issued for the number.
        reset(forget, server.smsCode(PHONE), "i5-new-pwd", "密码重置成功");
        assertTrue(forget.isFinishing());
        assertEquals(CommonUtils.encode("i5-new-pwd"), server.passwordDigest("admin"));
        // logIn itself asserts that the main screen opens, which shows the new password is
        // accepted.
        logIn("admin", "i5-new-pwd");
    }

    @Test
    public void forgotPasswordRefusesReusedCaptchaAndReusedSmsCode() {
        ParkServer server = TestSupport.fresh();
        ForgetPwdActivity forget = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        forget.etPhoneNum.setText(PHONE);
        String used = sendSms(forget, server);
        String sms = server.smsCode(PHONE);

        assertFalse(forget.tvGetCode.isEnabled());
        // Advancing the main looper by 60 seconds runs the countdown to onFinish, which re-enables
        // get-code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertTrue(forget.tvGetCode.isEnabled());
        // The captcha is single-use, and tapping the image draws a new one until it differs from
        // the spent code.
        VerifyDialog dialog = openCaptcha(forget);
        while (used.equals(server.captchaCode(PHONE))) {   // the stand-in drew the same digits again
            click(dialog.captchaImage);
            settle();
        }
        dialog.imageCodeInput.setText(used);
        click(dialog.confirmButton);
        toast("图形验证码错误");
        // The SMS code on the server is unchanged, so the refused captcha issued no new code.
        assertEquals(sms, server.smsCode(PHONE));

        reset(forget, sms, "i5-once", "密码重置成功");
        // A new screen that reuses the consumed SMS code is refused, and the digest keeps the
        // first reset's password.
        ForgetPwdActivity again = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        again.etPhoneNum.setText(PHONE);
        reset(again, sms, "i5-twice", "短信验证码错误");
        assertEquals(CommonUtils.encode("i5-once"), server.passwordDigest("admin"));
    }

    // ---- job 4: first duty-station pick ----

    @Test
    public void firstStationPickStoresChoiceAndOpensMain() {
        ParkServer server = TestSupport.fresh();
        // Logs in afresh and follows MainActivity to the pick screen, whose park list and first
        // channels load asynchronously.
        SelectStationActivity pick = stationPick();
        TestSupport.waitFor("first station and its channels", () -> shows(pick.tvStationName, "中心广场停车场")
                && shows(pick.tvInChannel, "北门入口") && shows(pick.tvOutChannel, "北门出口"));
        // The park popup lists the admin company's parks in server order.
        assertEquals(Arrays.asList("中心广场停车场", "东门临时停车场"), pick.stationPopup.items);
        choose(pick.inChannelPopup, pick.tvInChannel, "南门入口");
        choose(pick.outChannelPopup, pick.tvOutChannel, "南门出口");
        click(pick.findViewById(R.id.btn_confirm));
        toast("切换值班站点成功");
        Intent main = started(MainActivity.class);
        assertTrue(pick.isFinishing());

        // Park 1 with the ids of the two chosen channels, as station() formats them.
        assertEquals("1 12 14 中心广场停车场", station());
        assertEquals("南门入口 南门出口 admin", store().preferences.getString("inChannelName", "") + " "
                + store().preferences.getString("outChannelName", "") + " " + store().preferences.getString("account", ""));
        assertEquals(1001, store().getParkWatcher().getId());
        // The server recorded exit channel 14 on the admin staff, so the pick was sent and not
        // only stored locally.
        assertEquals(14, admin(server).get("outChannelId").getAsInt());

        // With a station now stored, a full setup of MainActivity stays open and launches nothing.
        MainActivity shell = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertFalse(shell.isFinishing());
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void stationPickRefusesEachMissingChoiceAndSendsNothing() {
        ParkServer server = TestSupport.fresh();
        JsonObject admin = admin(server);
        admin.addProperty("companyId", 99);   // a company without parks, then park 1 without channels
        SelectStationActivity noStations;
        // The finally block puts companyId back even if the pick fails, so later steps and tests
        // see the seed company.
        try {
            noStations = stationPick();
            settle();
        } finally {
            admin.addProperty("companyId", 1);
        }
        // With no park loaded, the station check refuses.
        refused(noStations.findViewById(R.id.btn_confirm), "请选择值班站点");

        // Moving every channel of park 1 to park -1 leaves park 1 with none.
        moveChannels(server, 1, -1, 0);
        try {
            SelectStationActivity pick = stationPick();
            TestSupport.waitFor("station", () -> shows(pick.tvStationName, "中心广场停车场"));
            settle();
            // The station is set but no entrance exists, so the entrance check refuses.
            refused(pick.findViewById(R.id.btn_confirm), "请选择入场通道");

            // Entrances (type 1) return to park 1 while exits stay under -1, so only the exit
            // check can fail.
            moveChannels(server, -1, 1, 1);
            // Choosing the park again reloads its channels from the server.
            choose(pick.stationPopup, pick.tvStationName, "中心广场停车场");
            TestSupport.waitFor("entrance", () -> shows(pick.tvInChannel, "北门入口"));
            settle();
            refused(pick.findViewById(R.id.btn_confirm), "请选择出场通道");
        } finally {
            // Moves the remaining exits back so the seed layout is whole for later tests.
            moveChannels(server, -1, 1, 0);
        }
        settle();
        assertNull(shadowOf(app()).getNextStartedActivity());
        // A park id of 0 shows that none of the refusals stored a station.
        assertEquals(0, store().getParkId());
    }

    // ---- job 5: main screen ----

    @Test
    public void tabsAndPagerFollowEachOtherAndSearchAndBellOpenTheirScreens() {
        TestSupport.signIn();
        ActivityController<MainActivity> shell = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = shell.get();
        // The work tab is page 1, the middle of three; records is 0 and mine is 2.
        assertEquals(1, main.viewPager.getCurrentItem());
        assertTrue(main.rbWork.isChecked());
        click(main.rbRecord);
        assertEquals(0, main.viewPager.getCurrentItem());
        // On the records page, search shows and the bell is hidden.
        assertEquals(View.VISIBLE, main.actionBarHolder.ivSearch.getVisibility());
        assertEquals(View.GONE, main.actionBarHolder.ivSubscribeNotify.getVisibility());
        main.viewPager.setCurrentItem(2);   // a swipe
        // A page change moves the radio check too and unchecks the previous button.
        assertTrue(main.rbMine.isChecked() && !main.rbRecord.isChecked());
        assertEquals(View.GONE, main.actionBarHolder.ivSearch.getVisibility());

        click(main.rbRecord);
        RecordParentFragment records = (RecordParentFragment) main.recordTab;
        // Search passes the selected records tab index, here 2, as the type extra.
        records.tabLayout.getTabAt(2).select();
        click(main.actionBarHolder.ivSearch);
        assertEquals(2, started(SearchRecordActivity.class).getIntExtra("type", -1));

        click(main.rbWork);
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals(View.VISIBLE, main.actionBarHolder.ivSubscribeNotify.getVisibility());
        click(main.actionBarHolder.ivSubscribeNotify);
        started(SubscribeNotifyLogActivity.class);

        main = shell.recreate().get();   // a rotation: the bell and search reach the restored tabs
        // Each restored records page must carry the recordType written after the last colon of its
        // fragment tag; a tag ending in ":2" needs type 2.
        for (Fragment page : ((RecordParentFragment) main.recordTab).getChildFragmentManager().getFragments())
            assertEquals(page.getTag(), ((RecordFragment) page).recordType, Integer.parseInt(page.getTag().replaceAll(".*:", "")));
        // After recreation the bell and search still launch their screens, so the restored tabs
        // are wired back up.
        click(main.actionBarHolder.ivSubscribeNotify);
        started(SubscribeNotifyLogActivity.class);
        click(main.actionBarHolder.ivSearch);
        started(SearchRecordActivity.class);
    }

    // ---- job 6: switch station ----

    @Test
    public void switchStationFromWorkAndMineTabsStoresChoiceAndReturns() {
        ParkServer server = TestSupport.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Both the work tab's station row and the mine tab's switch link launch
        // SwitchStationActivity.
        click(((WorkFragment) main.workTab).getView().findViewById(R.id.rl_station));
        Intent fromWork = started(SwitchStationActivity.class);
        click(main.rbMine);
        click(((MineFragment) main.fragments.get(2)).getView().findViewById(R.id.tv_switch));
        started(SwitchStationActivity.class);

        // The switch screen is built from the work-tab launch; the mine-tab intent is only
        // checked.
        SwitchStationActivity change = Robolectric.buildActivity(SwitchStationActivity.class, fromWork).setup().get();
        TestSupport.waitFor("channels", () -> shows(change.tvInChannel, "北门入口") && shows(change.tvOutChannel, "北门出口"));
        // Choosing the second park reloads its channels, and its first entrance and exit replace
        // the previous park's ones.
        choose(change.parkPopup, change.tvParkName, "东门临时停车场");
        TestSupport.waitFor("east channels", () -> shows(change.tvInChannel, "东门入口") && shows(change.tvOutChannel, "东门出口"));
        click(change.findViewById(R.id.btn_save));
        toast("切换值班站点成功");
        assertTrue(change.isFinishing());
        // Park 2 with channels 21 and 22, and the server's admin entry now names park 2.
        assertEquals("2 21 22 东门临时停车场", station());
        assertEquals(2, admin(server).get("parkId").getAsInt());
    }

    // ---- job 7: change password ----

    @Test
    public void changePasswordFromSettingsThenNewPasswordLogsIn() {
        ParkServer server = TestSupport.signIn();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.ll_modify_pwd));
        SettingPwdActivity change = Robolectric.buildActivity(SettingPwdActivity.class,
                started(SettingPwdActivity.class)).setup().get();
        change(change, "123456", "i5-changed", "i5-changed");
        toast("密码修改成功");
        assertTrue(change.isFinishing());
        assertEquals(CommonUtils.encode("i5-changed"), server.passwordDigest("admin"));

        // Clears the stored session so the login screen shows instead of finishing itself.
        TestSupport.fresh();
        logIn("admin", "i5-changed");
    }

    @Test
    public void changePasswordChecksOldNewRepeatAndShowsServerRefusal() {
        ParkServer server = TestSupport.signIn();
        SettingPwdActivity change = Robolectric.buildActivity(SettingPwdActivity.class).setup().get();
        // Three local refusals in a row; a count of 3 after settle shows that none reached the
        // server.
        change(change, "", "i5-changed", "i5-changed");
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        change(change, "123456", "12345", "12345");
        assertEquals("密码不能小于6位", ShadowToast.getTextOfLatestToast());
        // A trailing space makes the repeat differ, which is refused as a mismatch.
        change(change, "123456", "i5-changed", "i5-changed ");
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        settle();
        assertEquals(3, ShadowToast.shownToastCount());

        // A wrong old password passes the local checks and is refused by the server, which keeps
        // the seed digest.
        change(change, "654321", "i5-changed", "i5-changed");
        toast("原密码错误");
        assertFalse(change.isFinishing());
        assertEquals(CommonUtils.encode("123456"), server.passwordDigest("admin"));
    }

    // ---- job 8: update check ----

    @Test
    public void versionRowToastsNoUpdateOrOpensUpdateDialogWhichHandsDownloadToInstaller() throws Exception {
        ParkServer server = TestSupport.signIn();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // The row shows the installed version, 1.0.
        assertEquals("V1.0", settings.tvVersion.getText().toString());
        JsonObject app = server.state().getAsJsonObject("app");
        // A server version equal to the installed one yields the no-update toast. The finally
        // block restores 1.0.1 for the next step and for other tests.
        app.addProperty("version", "1.0");
        try {
            click(settings.findViewById(R.id.ll_version));
            toast("暂无更新");
        } finally {
            app.addProperty("version", "1.0.1");
        }
        assertFalse(ShadowDialog.getLatestDialog() instanceof UpdateDialog);

        click(settings.findViewById(R.id.ll_version));
        TestSupport.waitFor("update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals("V1.0.1", dialog.builder.versionName);
        // Confirming downloads the package on a background thread, so the installer launch appears
        // only after onDownloaded has run.
        click(dialog.confirmButton);
        Intent[] install = new Intent[1];
        TestSupport.waitFor("installer", () -> (install[0] = shadowOf(app()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The uri comes from UpdateFileProvider under the application package plus
        // ".appupdate.fileprovider".
        assertEquals("com.melrero.parkmanage.appupdate.fileprovider", install[0].getData().getAuthority());
        // The downloaded file is a zip whose version.txt names the 1.0.1 package, so the body was
        // written whole.
        try (ZipFile zip = new ZipFile(dialog.apkFile)) {
            assertTrue(new String(zip.getInputStream(zip.getEntry("version.txt")).readAllBytes(), "UTF-8")
                    .contains("file=parkmanage-1.0.1.apk"));
        }
        // A normal update dismisses the dialog before installing.
        assertFalse(dialog.isShowing());
    }

    /** The seed's updateType 2 forces the update: no cancel, and the dialog stays for the install. */
    @Test
    public void forcedUpdateHasNoCancelAndStaysAfterDownload() {
        ParkServer server = TestSupport.signIn();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        JsonObject app = server.state().getAsJsonObject("app");
        // Set only while the check request runs; the dialog keeps the flag it was built with.
        app.addProperty("updateType", 2);
        try {
            click(settings.findViewById(R.id.ll_version));
            TestSupport.waitFor("update dialog", () -> ShadowDialog.getLatestDialog() instanceof UpdateDialog);
        } finally {
            app.addProperty("updateType", 1);
        }
        UpdateDialog dialog = (UpdateDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.cancelButton.getVisibility());
        click(dialog.confirmButton);
        TestSupport.waitFor("installer", () -> shadowOf(app()).getNextStartedActivity() != null);
        // Unlike the normal update, the dialog is still open after the installer launch.
        assertTrue(dialog.isShowing());
    }

    // ---- job 9: logout ----

    @Test
    public void logoutClearsSessionClosesEveryScreenAndShowsLogin() {
        TestSupport.signIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.rbMine.performClick();
        MineFragment mine = (MineFragment) main.fragments.get(2);
        click(mine.getView().findViewById(R.id.tv_setting));
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                started(SettingActivity.class)).setup().get();
        click(settings.findViewById(R.id.btn_logout));
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        started(LoginActivity.class);
        // Every screen opened earlier finishes, not just settings.
        assertTrue(main.isFinishing());
        assertTrue(settings.isFinishing());
        // Logout writes zeros and an empty name rather than removing the keys; removed channel
        // keys would read as the -1 default here.
        assertEquals("0 0 0 ", station());
        assertEquals(0, store().getUserId());
        assertNull(store().getParkWatcher());
    }

    // ---- helpers ----

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static PreferenceStore store() {
        return ParkApplication.sharedHelper;
    }

    /** The stored duty station: "parkId inChannelId outChannelId parkName". */
    private static String station() {
        PreferenceStore store = store();
        return store.getParkId() + " " + store.preferences.getInt("inChannelId", -1) + " "
                + store.preferences.getInt("outChannelId", -1) + " " + store.getParkName();
    }

    /** Types the account and password on the login screen and returns the MainActivity it opens. */
    private static Intent logIn(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.etPhoneNum.setText(account);
        login.etPwd.setText(password);
        click(login.findViewById(R.id.btnLogin));
        Intent main = started(MainActivity.class);
        // A successful login finishes the login screen; a refused one would time out in started
        // instead.
        assertTrue(login.isFinishing());
        return main;
    }

    /**
     * Fills old, new and repeat in that order and taps confirm, without waiting for any toast.
     */
    private static void change(SettingPwdActivity change, String old, String password, String again) {
        change.etOldPwd.setText(old);
        change.etPhonePwd.setText(password);
        change.etPhonePwdAgain.setText(again);
        click(change.findViewById(R.id.btn_confirm));
    }

    /** Types the SMS code and the new password twice, taps reset and waits for the toast. */
    private static void reset(ForgetPwdActivity forget, String sms, String password, String toast) {
        forget.etSmsCode.setText(sms);
        forget.etNewPwd.setText(password);
        forget.etConfirmPwd.setText(password);
        click(forget.findViewById(R.id.btn_reset_pwd));
        toast(toast);
    }

    /** Opens the captcha dialog and waits until its image has come from the stand-in. */
    private static VerifyDialog openCaptcha(ForgetPwdActivity forget) {
        click(forget.tvGetCode);
        // The latest dialog is taken to be the VerifyDialog that the get-code tap just opened.
        VerifyDialog dialog = (VerifyDialog) ShadowDialog.getLatestDialog();
        // The captcha is wide; the placeholder (the launcher background) is square.
        TestSupport.waitFor("captcha image", () -> dialog.captchaImage.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) dialog.captchaImage.getDrawable()).getBitmap().getWidth()
                > ((BitmapDrawable) dialog.captchaImage.getDrawable()).getBitmap().getHeight());
        // The row is the input's parent, and at[0] is its left edge in the window, so the check
        // keeps the row within the decor view's width.
        View row = (View) dialog.imageCodeInput.getParent();
        int[] at = new int[2];
        row.getLocationInWindow(at);
        assertTrue("captcha field and image lie in their row, the row in the dialog",
                dialog.imageCodeInput.getRight() <= row.getWidth() && dialog.captchaImage.getRight() <= row.getWidth()
                        && at[0] + row.getWidth() <= dialog.getWindow().getDecorView().getWidth());
        return dialog;
    }

    /** Reads the captcha the stand-in drew, types it, and waits for the SMS; returns the captcha. */
    private static String sendSms(ForgetPwdActivity forget, ParkServer server) {
        VerifyDialog dialog = openCaptcha(forget);
        // Reads the captcha the server issued, as a user reading the image would.
        String captcha = server.captchaCode(PHONE);
        dialog.imageCodeInput.setText(captcha);
        click(dialog.confirmButton);
        // A correct captcha closes the dialog as the SMS request is sent.
        assertFalse(dialog.isShowing());
        toast("验证码已发送");
        assertNotNull(server.smsCode(PHONE));
        return captcha;
    }

    /** Waits for the app to start an activity of that class and returns the intent. */
    private static Intent started(Class<?> screen) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so each launch can be consumed
        // only once and a later null check sees only newer launches.
        TestSupport.waitFor(screen.getSimpleName(), () -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null);
        // The launch must be of this exact class, compared by full class name.
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return next[0];
    }

    private static void toast(String text) {
        // Compares only the latest toast text, polling through waitFor until it matches.
        TestSupport.waitFor("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }


    /** Runs the looper long enough for an answer to any request sent to come back. */
    private static void settle() {
        // Runs for 300 ms of wall-clock time, idling the main looper repeatedly so replies posted
        // from other threads are handled.
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Logs in as admin on the login screen and follows the main screen on to the station pick. */
    private static SelectStationActivity stationPick() {
        Intent main = logIn("admin", "123456");
        // create alone is enough: with no stored station, MainActivity finishes and launches the
        // pick.
        Robolectric.buildActivity(MainActivity.class, main).create();
        return Robolectric.buildActivity(SelectStationActivity.class, started(SelectStationActivity.class)).setup().get();
    }

    /** Taps the label to open its picker, then taps the item. */
    private static void choose(TypePopupWindow popup, TextView label, String item) {
        click(label);
        assertTrue(popup.isShowing());
        // The item must be listed; otherwise indexOf gives -1 and getView fails.
        int position = popup.items.indexOf(item);
        // The click runs the popup's listener, which dismisses first and then reports the item and
        // its position.
        popup.listView.performItemClick(popup.adapter.getView(position, null, popup.listView), position, position);
        assertFalse(popup.isShowing());
        assertEquals(item, label.getText().toString());
    }

    /** Taps the button and expects exactly one toast, the given one. */
    private static void refused(View button, String text) {
        int shown = ShadowToast.shownToastCount();
        click(button);
        // Exactly one new toast, so no server refusal followed the local one.
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals(text, ShadowToast.getTextOfLatestToast());
    }

    private static boolean shows(TextView view, String text) {
        return text.equals(view.getText().toString());
    }

    /** Moves the stand-in's channels of one type (0: both) from one park to another. */
    private static void moveChannels(ParkServer server, int from, int to, int type) {
        for (JsonElement e : server.state().getAsJsonArray("channels")) {
            JsonObject c = e.getAsJsonObject();
            // Matches on each channel's current parkId, so moving channels to -1 and later back
            // from -1 restores the seed.
            if (c.get("parkId").getAsInt() == from && (type == 0 || c.get("type").getAsInt() == type)) c.addProperty("parkId", to);
        }
    }

    private static JsonObject admin(ParkServer server) {
        // The first staff entry is the one these tests treat as admin.
        return server.state().getAsJsonArray("staff").get(0).getAsJsonObject();
    }
}
