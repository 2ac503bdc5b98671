package com.melrero.parkmanage;

import static com.melrero.parkmanage.TestSupport.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melrero.parkmanage.ui.CarEntranceActivity;
import com.melrero.parkmanage.ui.EntranceSucActivity;
import com.melrero.parkmanage.ui.MainActivity;
import com.melrero.parkmanage.ui.dialog.LoadingDialog;
import com.melrero.parkmanage.ui.view.TypePopupWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import parkserver.ParkServer;

/**
 * Issue 6, jobs 1 and 2: the work tab and car entry with its photo, against the park-server
 * stand-in. Plates 粤A6xxxx are this issue's own; they leave the park after each test.
 */
@RunWith(RobolectricTestRunner.class)
public class EntryJobsTest {
    ParkServer server;

    @Before
    public void signIn() throws Exception {
        server = TestSupport.signIn();
        // The common plate area the entry plate starts with.
        ParkApplication.sharedHelper.preferences.edit().putString("province", "粤").putString("city", "A").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void removeOwnCars() {
        removeOwn();
    }

    static void removeOwn() {
        ParkServer server = TestSupport.server();
        synchronized (server) {
            for (Iterator<JsonElement> it = server.cars().iterator(); it.hasNext(); )
                if (it.next().getAsJsonObject().get("plateOne").getAsString().startsWith("粤A6")) it.remove();
        }
    }

    @Test
    public void workTabShowsParkAndRefreshesOnReturn() throws Exception {
        JsonObject message = new JsonObject();
        message.addProperty("id", 96001);
        message.addProperty("staffId", 1001);
        message.addProperty("readState", 0);
        server.messages().add(message);
        try {
            int present = inPark(1), unread = 0;
            for (JsonElement m : server.messages())
                if (m.getAsJsonObject().get("staffId").getAsInt() == 1001 && m.getAsJsonObject().get("readState").getAsInt() != 1) unread++;
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            MainActivity activity = main.get();
            TestSupport.waitFor("park info", () -> text(activity, R.id.tv_car_count).length() > 0);
            assertEquals("中心广场停车场 北门入口 北门出口 " + present + " " + (100 - present), text(activity, R.id.tv_stop_name,
                    R.id.tv_enter_channel, R.id.tv_out_channel, R.id.tv_car_count, R.id.tv_car_left));
            assertEquals(View.VISIBLE, activity.actionBarHolder.tvMessageNum.getVisibility());
            assertEquals(String.valueOf(Math.min(unread, 99)), activity.actionBarHolder.tvMessageNum.getText().toString());

            // Another terminal lets a car in; coming back to the tab shows the new counts.
            enter(server, "粤A61001", 1, 11, 5);
            main.pause().stop().restart().start().resume();
            TestSupport.waitFor("new counts", () -> text(activity, R.id.tv_car_count, R.id.tv_car_left)
                    .equals((present + 1) + " " + (99 - present)));
        } finally {
            server.messages().remove(message);
        }
    }

    @Test
    public void carEntryFromWorkTabUploadsPhotoAndShowsEntry() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.waitFor("park info", () -> text(main.get(), R.id.tv_car_count).length() > 0);
        int present = inPark(1);
        click(main.get().findViewById(R.id.tv_car_enter));
        CarEntranceActivity entry = Robolectric.buildActivity(CarEntranceActivity.class,
                shadowOf(main.get()).getNextStartedActivity()).setup().get();
        TestSupport.waitFor("charge types, channels", () -> entry.tvChargeType.length() > 0 && entry.channelNames.size() > 0);
        assertEquals("粤A 02小型汽车 临时车 北门入口", text(entry, R.id.inputView, R.id.tv_car_type, R.id.tv_charge_type, R.id.tv_in_name));
        click(entry.findViewById(R.id.rb_large));
        click(entry.tvCarType);
        pick(0);
        assertEquals("15挂车", entry.tvCarType.getText().toString());
        // A big new-energy car through the south gate, charged as a big car.
        click(entry.findViewById(R.id.rb_big));
        click(entry.tvCarType);
        pick(1);
        click(entry.tvInName);
        pick(1);
        click(entry.tvChargeType);
        pick(1);
        assertEquals("51大型新能源汽车号牌 大型车临停 南门入口", text(entry, R.id.tv_car_type, R.id.tv_charge_type, R.id.tv_in_name));
        takePhoto(entry);
        entry.inputView.setText("粤A62345D");
        click(entry.findViewById(R.id.btn_confirm));

        Intent result = nextStarted(entry, EntranceSucActivity.class);
        assertTrue(entry.isFinishing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        JsonObject car = server.car("粤A62345D");
        assertEquals("12 3 51大型新能源汽车号牌 张值班", car.get("channelId") + " " + car.get("carTypeId") + " "
                + car.get("plateType").getAsString() + " " + car.get("inHandleUser").getAsString());
        // The photo sent is the compressed JPEG the screen wrote, stored in the park-data bucket.
        String path = URI.create(car.get("inPhoto").getAsString()).getPath();
        assertTrue(path, path.startsWith("/park-data/parkManage/"));
        assertArrayEquals(Files.readAllBytes(new File(entry.getFilesDir(), "images/carPhoto-after-compress.jpg").toPath()),
                server.object(path));

        EntranceSucActivity suc = Robolectric.buildActivity(EntranceSucActivity.class, result).setup().get();
        assertEquals("粤A62345D 51大型新能源汽车号牌 大型车 大型车临停", text(suc, R.id.tv_license, R.id.tv_license_type,
                R.id.tv_car_type, R.id.tv_charge_type));
        main.pause().stop().restart().start().resume();
        TestSupport.waitFor("count on return", () -> text(main.get(), R.id.tv_car_count).equals(String.valueOf(present + 1)));
    }

    @Test
    public void shortPlateOrMissingPhotoIsRefusedAndNothingSent() throws Exception {
        CarEntranceActivity entry = Robolectric.buildActivity(CarEntranceActivity.class).setup().get();
        // The camera opens with the screen; coming back without a picture leaves no photo.
        shadowOf(entry).receiveResult(shadowOf(entry).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        entry.inputView.setText("粤A62340");
        click(entry.findViewById(R.id.btn_confirm));
        assertEquals("请拍摄入场图片", ShadowToast.getTextOfLatestToast());
        takePhoto(entry);
        entry.inputView.setText("粤A623");
        click(entry.findViewById(R.id.btn_confirm));
        assertEquals("请输入正确的车牌号", ShadowToast.getTextOfLatestToast());
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(shadowOf(entry).getNextStartedActivity());
        assertNull(server.car("粤A62340"));

        // The camera taken back while storage stays: a tap on the photo asks for it again.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        click(entry.findViewById(R.id.iv_take_photo));
        assertNotNull(shadowOf(entry).getLastRequestedPermission());
    }

    @Test
    public void plateAlreadyInParkAsksBeforeReplacing() throws Exception {
        enter(server, "粤A63456", 1, 11, 30);
        JsonObject old = server.car("粤A63456");
        CarEntranceActivity entry = Robolectric.buildActivity(CarEntranceActivity.class).setup().get();
        TestSupport.waitFor("park info", () -> entry.tvInName.length() > 0);
        takePhoto(entry);
        entry.inputView.setText("粤A63456");
        click(entry.findViewById(R.id.btn_confirm));
        TestSupport.waitFor("question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("车辆粤A63456已在场内，确认入场将替换原在场记录", text(ask.getWindow().getDecorView(), android.R.id.message));
        click(ask.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(server.car("粤A63456") == old);

        click(entry.findViewById(R.id.btn_confirm));
        TestSupport.waitFor("question again", () -> ShadowDialog.getLatestDialog() != ask);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        nextStarted(entry, EntranceSucActivity.class);
        assertTrue(server.car("粤A63456") != old);
        assertFalse(server.cars().contains(old));
    }

    @Test
    public void fullParkRefusesWithTheServersMessage() throws Exception {
        // On duty at the small park (2 spaces), filled up with this cars.
        ParkApplication.sharedHelper.setParkId(2);
        ParkApplication.sharedHelper.setInChannelId(21);
        for (int k = inPark(2); k < 2; k++) enter(server, "粤A6400" + k, 2, 21, 10);
        CarEntranceActivity entry = Robolectric.buildActivity(CarEntranceActivity.class).setup().get();
        TestSupport.waitFor("park info", () -> entry.tvInName.length() > 0);
        assertEquals("东门入口", entry.tvInName.getText().toString());
        takePhoto(entry);
        entry.inputView.setText("粤A64099");
        click(entry.findViewById(R.id.btn_confirm));
        TestSupport.waitFor("refusal", () -> "车位已满，禁止入场".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ShadowDialog.getLatestDialog());
        assertNull(server.car("粤A64099"));
        assertFalse(entry.isFinishing());
    }

    @Test
    public void failedUploadShowsFailureAndHidesLoading() throws Exception {
        String endpoint = System.getProperty("oss.endpoint");
        CarEntranceActivity entry = Robolectric.buildActivity(CarEntranceActivity.class).setup().get();
        TestSupport.waitFor("park info", () -> entry.tvInName.length() > 0);
        takePhoto(entry);
        entry.inputView.setText("粤A65678");
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("oss.endpoint", "http://127.0.0.1:" + socket.getLocalPort());
        }
        try {
            click(entry.findViewById(R.id.btn_confirm));
            TestSupport.waitFor("failure", () -> "图片上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("oss.endpoint", endpoint);
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertNull(server.car("粤A65678"));
        assertFalse(entry.isFinishing());
    }

    /** The camera's part: a JPEG written to the file behind the EXTRA_OUTPUT URI, then RESULT_OK. */
    static void takePhoto(CarEntranceActivity entry) throws Exception {
        Intent camera = shadowOf(entry).getNextStartedActivity();
        if (camera == null) {
            click(entry.findViewById(R.id.iv_take_photo));
            camera = shadowOf(entry).getNextStartedActivity();
        }
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Bitmap picture = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        try (OutputStream file = new FileOutputStream(new File(entry.getFilesDir(), "images/" + out.getLastPathSegment()))) {
            picture.compress(Bitmap.CompressFormat.JPEG, 90, file);
        }
        shadowOf(entry).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(entry.carPhoto != null && entry.tvTip.getVisibility() == View.GONE);
    }


    /** Picks the item at index in the type popup that is showing. */
    static void pick(int index) {
        TypePopupWindow popup = (TypePopupWindow) ShadowDialog.getLatestDialog();
        assertTrue(popup.isShowing());
        popup.listView.performItemClick(null, index, index);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(popup.isShowing());
    }

    /** The next screen of that class the activity starts, skipping others (the camera). */
    static Intent nextStarted(Activity activity, Class<?> screen) {
        Intent[] found = new Intent[1];
        TestSupport.waitFor(screen.getSimpleName(), () -> {
            for (Intent i; found[0] == null && (i = shadowOf(activity).getNextStartedActivity()) != null; )
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) found[0] = i;
            return found[0] != null;
        });
        return found[0];
    }

    static String text(Activity activity, int... ids) {
        return text(activity.getWindow().getDecorView(), ids);
    }

    /** The texts of these views, joined by spaces. */
    static String text(View root, int... ids) {
        StringBuilder out = new StringBuilder();
        for (int id : ids) out.append(out.length() > 0 ? " " : "").append(((TextView) root.findViewById(id)).getText());
        return out.toString();
    }

    static int inPark(int parkId) {
        int count = 0;
        for (JsonElement e : TestSupport.server().cars()) if (e.getAsJsonObject().get("parkId").getAsInt() == parkId) count++;
        return count;
    }

    /** A car let in at another terminal: its entry confirmation sent straight to the stand-in. */
    static void enter(ParkServer server, String plate, int parkId, int channelId, int minutesAgo) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + "car/enter/confirm").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        String body = "{parkId:" + parkId + ",plateOne:'" + plate + "',plateType:'02小型汽车',carTypeId:2,channelId:" + channelId
                + ",inTime:'" + (System.currentTimeMillis() - minutesAgo * 60000L) + "',photo:'" + server.baseUrl() + "parkManage/seed-car-1.jpg'}";
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        c.getInputStream().close();
        assertEquals(plate, server.car(plate).get("plateOne").getAsString());
    }
}
