/*
 * Robolectric tests of the exit screens: plate lookup, the exit bill with each way out, and the
 * exit without an entry record. Each test signs in, seeds its own cars of park 1 through the
 * server's entry API with park, opens the screen with billing or follow, answers the camera with
 * takePhoto, then checks both the screen and the server's cars and parking records. Fees follow
 * the rule in the class comment. For example, a 90-minute stay has 2 started hours and owes 10.00,
 * while 5 minutes falls inside the free period. Amounts in records are in hundredths of a yuan, so
 * 15.00 is 1500.
 */
package com.melrero.parkmanage;

import static com.melrero.parkmanage.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;



import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.melrero.parkmanage.data.Car;
import com.melrero.parkmanage.ui.BaseActivity;
import com.melrero.parkmanage.ui.CarNoRecordExitActivity;
import com.melrero.parkmanage.ui.CarOutActivity;
import com.melrero.parkmanage.ui.CarOutConfirmActivity;
import com.melrero.parkmanage.ui.EditCarInfoActivity;
import com.melrero.parkmanage.ui.MainActivity;
import com.melrero.parkmanage.ui.NoRecordExitSucActivity;
import com.melrero.parkmanage.ui.OutSucActivity;
import com.melrero.parkmanage.ui.SearchCarsActivity;
import com.melrero.parkmanage.ui.view.TypePopupWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import parkserver.ParkServer;

/**
 * Issue 7: exit lookup, exit billing with each way out, and the exit without entry record, driven
 * through the app's screens against the park-server stand-in. Cars are 粤C7xxxx of park 1
 * (small car, 临时车: 5.00 yuan a started hour after 15 free minutes).
 */
@RunWith(RobolectricTestRunner.class)
public class ExitJobsTest {
    /**
     * Assigned in setUp before every test; tests read its cars and parking records and change them
     * directly.
     */
    private ParkServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.signIn();
        // Camera and write-storage permissions are granted so the photo tip starts the camera
        // intent at once.
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // ---- job 1: exit lookup ----

    @Test
    public void exitLookupFromWorkTab() {
        // A 5-minute stay, seeded so the lookup has a car to find.
        park("粤C70001", 5);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.rbWork);
        click(main.findViewById(R.id.tv_car_out));
        // follow builds the lookup screen from the intent the work tab started, failing if it
        // started anything else.
        CarOutActivity lookup = follow(main, CarOutActivity.class);

        // An unknown plate gives the no-result toast, hides the result block and shows a tip with
        // a link.
        lookup.inputView.setText("粤C79999");
        click(lookup.btnSearch);
        TestSupport.waitFor("no match", () -> lookup.tvTip.getVisibility() == View.VISIBLE);
        assertEquals("没有搜索到车辆", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, lookup.llResult.getVisibility());
        Spanned tip = (Spanned) lookup.tvTip.getText();
        // The first clickable span in the tip must cover exactly the 在场查询 text, and clicking it
        // starts the in-park search screen.
        ClickableSpan link = tip.getSpans(0, tip.length(), ClickableSpan.class)[0];
        assertEquals("在场查询", tip.subSequence(tip.getSpanStart(link), tip.getSpanEnd(link)).toString());
        link.onClick(lookup.tvTip);
        follow(lookup, SearchCarsActivity.class);

        lookup.inputView.setText("粤C70001");
        click(lookup.btnSearch);
        TestSupport.waitFor("match", () -> lookup.llResult.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, lookup.tvTip.getVisibility());
        assertEquals("粤C70001", lookup.tvLicense1.getText().toString());
        assertEquals("02小型汽车", lookup.tvLicenseType.getText().toString());
        assertEquals("临时车", lookup.tvChargeType.getText().toString());

        click(lookup.findViewById(R.id.tv_modify));
        // The edit screen receives the found car as the serializable extra "car".
        Car edited = (Car) follow(lookup, EditCarInfoActivity.class).getIntent().getSerializableExtra("car");
        assertEquals("粤C70001", edited.getPlateOne());
        click(lookup.findViewById(R.id.tv_out));
        assertEquals("粤C70001", follow(lookup, CarOutConfirmActivity.class).tvLicense.getText().toString());
    }

    // ---- job 2: exit billing, one test per way out ----

    /** Nothing due: confirm with the photo; the car leaves through the duty out-channel shown. */
    @Test
    public void nothingDueConfirmsThroughDutyChannel() throws Exception {
        park("粤C70002", 5);
        // Moves staff 1001's duty out-channel to 14; the finally block puts it back to 13 so other
        // tests see the usual channel.
        post("park/channel/switch", "id", 1001, "parkId", 1, "inChannelId", 11, "outChannelId", 14);
        try {
            CarOutConfirmActivity screen = billing("粤C70002");
            // The shown exit channel is the duty channel just set.
            assertEquals("南门出口", screen.tvOutName.getText().toString());
            assertEquals("0.00元", screen.tvShouldFee.getText().toString());
            // 5 minutes falls inside the 15 free minutes, so 0.00 is due and the confirm button
            // shows.
            assertEquals("5分钟", screen.tvParkTime.getText().toString());
            assertEquals(View.VISIBLE, screen.btnConfirm.getVisibility());

            click(screen.btnConfirm);
            // Confirming without a photo stops at the photo toast.
            assertEquals("请拍摄出场图片", ShadowToast.getTextOfLatestToast());
            takePhoto(screen, screen.tvTip, () -> screen.photoFile);
            click(screen.btnConfirm);
            // The confirm dialog's positive button sends the exit; result then waits for the
            // success screen.
            click(screen.confirmDialog.getButton(AlertDialog.BUTTON_POSITIVE));
            OutSucActivity result = result(screen);
            assertEquals("粤C70002", result.tvLicense.getText().toString());
            assertEquals("0.00元", result.tvShouldFee.getText().toString());
            // The exit time shows date, weekday and time, such as 2 digits each for hour, minute
            // and second.
            assertTrue(result.tvOutTime.getText().toString().matches("\\d{4}-\\d\\d-\\d\\d 周. \\d\\d:\\d\\d:\\d\\d"));
            // inWay 1 is the entry way park used, which sets this car apart from the app's own
            // entries.
            assertEquals(1, result.response.getInWay());
            assertNull(server.car("粤C70002"));
            JsonObject record = lastRecord();
            assertEquals("粤C70002", record.get("plateOne").getAsString());
            assertEquals("南门出口", record.get("outChannelName").getAsString());
            // Strips scheme and host from the photo URL to get the object key, which must exist in
            // the server's store.
            assertNotNull(server.object(record.get("outPhoto").getAsString().replaceFirst("^http://[^/]+/", "")));
        } finally {
            post("park/channel/switch", "id", 1001, "parkId", 1, "inChannelId", 11, "outChannelId", 13);
        }
    }

    /** Fee by QR code: the code holds the fee URL; paying it and closing the code bills again. */
    @Test
    public void feeByQrCodeThenConfirm() throws Exception {
        // 90 minutes means 2 started hours after the free period, so 10.00 is due, and confirm
        // stays hidden while money is owed.
        park("粤C70003", 90);
        CarOutConfirmActivity screen = billing("粤C70003");
        assertEquals("10.00元", screen.tvChargeAmount.getText().toString());
        assertEquals("10.00元", screen.tvShouldFee.getText().toString());
        assertEquals("0.00元", screen.tvTrueFee.getText().toString());
        assertEquals("0.00元", screen.tvDiscountAmount.getText().toString());
        assertEquals("1小时30分钟", screen.tvParkTime.getText().toString());
        assertEquals(View.VISIBLE, screen.llShouldPay.getVisibility());
        assertEquals(View.GONE, screen.btnConfirm.getVisibility());

        click(screen.btScan);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ImageView code = dialog.findViewById(R.id.iv_code);
        // Reads the bitmap out of the dialog's image view and decodes it to recover the URL it
        // encodes.
        String url = decodeQr(((BitmapDrawable) code.getDrawable()).getBitmap());
        assertEquals(screen.exitMaybeData.getFeeURL(), url);
        // Fetching the fee URL pays the bill on the server, whose page reports the paid amount.
        assertTrue(get(url).contains("支付成功：10.00元"));

        // Tapping the code's parent closes the dialog and makes the screen bill again; the wait
        // polls until the new bill shows nothing due.
        click((View) code.getParent());
        assertFalse(dialog.isShowing());
        TestSupport.waitFor("the paid bill", () -> screen.exitBill.getShouldPayAmount() == 0);
        assertEquals("10.00元", screen.tvTrueFee.getText().toString());
        assertEquals(View.VISIBLE, screen.btnConfirm.getVisibility());
        takePhoto(screen, screen.tvTip, () -> screen.photoFile);
        click(screen.btnConfirm);
        click(screen.confirmDialog.getButton(AlertDialog.BUTTON_POSITIVE));
        OutSucActivity result = result(screen);
        assertEquals("10.00元", result.tvShouldFee.getText().toString());
        assertEquals("10.00元", result.tvTrueFee.getText().toString());
        assertNull(server.car("粤C70003"));
        // The online payment is recorded as 1000, that is 10.00 yuan.
        assertEquals(1000, lastRecord().get("online").getAsInt());
    }

    /** Cash: submitExit records the payment, then the photo, then confirmExit. */
    @Test
    public void cashThenConfirm() throws Exception {
        // 130 minutes means 3 started hours, so 15.00 is due.
        park("粤C70004", 130);
        CarOutConfirmActivity screen = billing("粤C70004");
        assertEquals("15.00元", screen.tvShouldFee.getText().toString());
        // Cash without a photo stops at the photo toast. After the photo, a second tap leads to
        // the result screen with no confirm dialog clicked in between.
        click(screen.btCash);
        assertEquals("请拍摄出场图片", ShadowToast.getTextOfLatestToast());
        takePhoto(screen, screen.tvTip, () -> screen.photoFile);
        click(screen.btCash);
        OutSucActivity result = result(screen);
        assertEquals("粤C70004", result.tvLicense.getText().toString());
        assertEquals("15.00元", result.tvTrueFee.getText().toString());
        assertNull(server.car("粤C70004"));
        JsonObject record = lastRecord();
        assertEquals("粤C70004", record.get("plateOne").getAsString());
        // The cash taken is recorded as 1500, that is 15.00.
        assertEquals(1500, record.get("cash").getAsInt());
    }

    /** Free release: the park's causes in a picker; the photo is asked for first. */
    @Test
    public void freeReleaseWithCause() throws Exception {
        // 50 minutes means 1 started hour, so 5.00 is waived by the free release.
        park("粤C70005", 50);
        CarOutConfirmActivity screen = billing("粤C70005");
        // The causes load asynchronously, and the picker shows them only once they have arrived.
        TestSupport.waitFor("the causes", () -> screen.freeOutCauses != null);
        click(screen.btFree);
        assertTrue(screen.freeCausePopup.isShowing());
        assertEquals(Arrays.asList("内部车辆", "救护消防", "设备故障"), screen.freeCausePopup.items);
        // Item 2 is 设备故障. Choosing it before any photo gives the photo toast, so the cause must be
        // picked again after the photo.
        pick(screen.freeCausePopup, 2);
        assertEquals("请拍摄出场图片", ShadowToast.getTextOfLatestToast());

        takePhoto(screen, screen.tvTip, () -> screen.photoFile);
        click(screen.btFree);
        pick(screen.freeCausePopup, 2);
        OutSucActivity result = result(screen);
        assertEquals("5.00元", result.tvShouldFee.getText().toString());
        assertEquals("0.00元", result.tvTrueFee.getText().toString());
        assertEquals("02小型汽车", result.tvLicenseType.getText().toString());
        assertNull(server.car("粤C70005"));
        JsonObject record = lastRecord();
        // The waived fee is recorded as 500, and the chosen cause is stored as the memo.
        assertEquals(500, record.get("free").getAsInt());
        assertEquals("设备故障", record.get("memo").getAsString());
    }

    /** 重新计费 bills the stay up to now; a change of exit channel bills again and is the way out. */
    @Test
    public void rebillAndChannelChange() throws Exception {
        park("粤C70006", 50);
        CarOutConfirmActivity screen = billing("粤C70006");
        // The bill number is read from the server record, so the rebill can be checked both on
        // screen and on the server.
        String firstBill = server.car("粤C70006").get("billNo").getAsString();
        Thread.sleep(5);
        // The action-bar option requests a new bill for the stay up to now.
        click(screen.actionBarHolder.tvOptions);
        TestSupport.waitFor("a new bill", () -> !firstBill.equals(screen.exitBill.getBillNo()));
        assertNotEquals(firstBill, server.car("粤C70006").get("billNo").getAsString());

        click(screen.tvOutName);
        assertEquals(Arrays.asList("北门出口", "南门出口"), screen.channelPopup.items);
        String before = screen.exitBill.getBillNo();
        // Picking channel 1 (南门出口) bills again, which the new bill number on screen shows.
        pick(screen.channelPopup, 1);
        assertEquals("南门出口", screen.tvOutName.getText().toString());
        TestSupport.waitFor("the channel's bill", () -> !before.equals(screen.exitBill.getBillNo()));

        // Marks the car paid on the server side, and the action-bar option then loads the bill
        // with nothing due.
        server.payOnline(server.car("粤C70006").get("id").getAsInt());
        click(screen.actionBarHolder.tvOptions);
        TestSupport.waitFor("the paid bill", () -> screen.exitBill.getShouldPayAmount() == 0);
        takePhoto(screen, screen.tvTip, () -> screen.photoFile);
        click(screen.btnConfirm);
        click(screen.confirmDialog.getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("粤C70006", result(screen).tvLicense.getText().toString());
        // The exit record keeps the channel chosen on screen, not the duty channel.
        assertEquals("南门出口", lastRecord().get("outChannelName").getAsString());
    }

    /** The server's refusals reach the attendant as its message, and the car stays. */
    @Test
    public void serverRefusalsShowTheirMessage() throws Exception {
        park("粤C70007", 5);
        CarOutConfirmActivity screen = billing("粤C70007");
        takePhoto(screen, screen.tvTip, () -> screen.photoFile);
        JsonObject car = server.car("粤C70007");
        // Moves the entry time back 100 minutes on the server's own record after the screen billed
        // 0.00. The server then counts 2 started hours, 10.00, when the exit is confirmed.
        car.addProperty("inTime", System.currentTimeMillis() - 100 * 60_000L);
        click(screen.btnConfirm);
        click(screen.confirmDialog.getButton(AlertDialog.BUTTON_POSITIVE));
        TestSupport.waitFor("the refusal", () -> "该车辆尚有10.00元未缴，请先收费".equals(ShadowToast.getTextOfLatestToast()));
        // After the refusal no screen starts, and the car is still in the park.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertNotNull(server.car("粤C70007"));

        // Lets the car out freely as another client would, so the next rebill finds no in-park
        // record and shows the server's not-found message.
        post("car/exit/free", "parkingCarId", car.get("id").getAsInt(), "channelId", 13, "cause", "内部车辆");
        click(screen.actionBarHolder.tvOptions);
        TestSupport.waitFor("the refusal", () -> "未找到车辆粤C70007的在场记录".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ---- job 3: exit without entry record ----

    @Test
    public void exitWithoutEntryRecord() throws Exception {
        SearchCarsActivity search = Robolectric.buildActivity(SearchCarsActivity.class).setup().get();
        // The search screen's action-bar option opens the exit without an entry record.
        click(search.actionBarHolder.tvOptions);
        CarNoRecordExitActivity screen = follow(search, CarNoRecordExitActivity.class);
        TestSupport.waitFor("charge types and channels", () -> screen.chargeTypeName != null && !screen.channels.isEmpty());
        // The record count is taken before the refused attempts, to show that none of them wrote a
        // record.
        int records = server.parkingRecords().size();

        // The checks come in this order: a missing plate, a short plate, a missing photo, then a
        // missing exit channel. None of them creates the confirm dialog.
        click(screen.findViewById(R.id.btn_confirm));
        assertEquals("请完善车牌信息", ShadowToast.getTextOfLatestToast());
        screen.inputView.setText("粤C7900");
        click(screen.findViewById(R.id.btn_confirm));
        assertEquals("请输入正确的车牌号", ShadowToast.getTextOfLatestToast());
        screen.inputView.setText("粤C79001");
        click(screen.findViewById(R.id.btn_confirm));
        assertEquals("请拍摄出场图片", ShadowToast.getTextOfLatestToast());
        takePhoto(screen, screen.tvTip, () -> screen.photoFile);
        click(screen.findViewById(R.id.btn_confirm));
        assertEquals("请选择出场通道", ShadowToast.getTextOfLatestToast());
        assertNull(screen.confirmDialog);
        assertEquals(records, server.parkingRecords().size());

        // Chooses a big car, car type 1 and exit channel 1 before confirming.
        click(screen.findViewById(R.id.rb_big));
        click(screen.tvCarType);
        pick(screen.carTypePopup, 1);
        click(screen.tvOutName);
        pick(screen.channelPopup, 1);
        click(screen.findViewById(R.id.btn_confirm));
        click(screen.confirmDialog.getButton(AlertDialog.BUTTON_POSITIVE));
        // Waits until a screen has been started, since the exit is submitted asynchronously after
        // the dialog.
        TestSupport.waitFor("the result", () -> shadowOf(screen).peekNextStartedActivity() != null);
        NoRecordExitSucActivity result = follow(screen, NoRecordExitSucActivity.class);
        assertEquals("粤C79001", result.tvLicense.getText().toString());
        assertEquals("51大型新能源汽车号牌", result.tvLicenseType.getText().toString());
        assertEquals("大型车", result.tvCarType.getText().toString());
        JsonObject record = lastRecord();
        assertEquals("粤C79001", record.get("plateOne").getAsString());
        assertEquals("南门出口", record.get("outChannelName").getAsString());
        // The record takes the charge type the screen loaded, 临时车.
        assertEquals("临时车", record.get("chargeName").getAsString());
    }

    /** A failed photo upload (null URL) is told to the attendant and nothing is submitted. */
    @Test
    public void failedUploadSubmitsNothing() throws Exception {
        CarNoRecordExitActivity screen = Robolectric.buildActivity(CarNoRecordExitActivity.class).setup().get();
        // The channel popup can only be filled once the channels have loaded.
        TestSupport.waitFor("channels", () -> !screen.channels.isEmpty());
        screen.inputView.setText("粤C79002");
        takePhoto(screen, screen.tvTip, () -> screen.photoFile);
        click(screen.tvOutName);
        pick(screen.channelPopup, 0);
        int records = server.parkingRecords().size();
        String endpoint = System.getProperty("oss.endpoint");
        // The closed port leaves the upload endpoint with nothing listening, so the photo upload
        // fails; finally restores the endpoint for later tests.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("oss.endpoint", "http://127.0.0.1:" + closed.getLocalPort());
        }
        try {
            click(screen.findViewById(R.id.btn_confirm));
            click(screen.confirmDialog.getButton(AlertDialog.BUTTON_POSITIVE));
            TestSupport.waitFor("the failure", () -> "图片上传失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            System.setProperty("oss.endpoint", endpoint);
        }
        assertNull(shadowOf(screen).getNextStartedActivity());
        // No result screen started, and the record count is unchanged.
        assertEquals(records, server.parkingRecords().size());
    }

    // ---- helpers ----

    /** Puts a car of park 1 in through the stand-in's entry API, in-time minutesAgo before now, by entry way 1 (not the app's 3). */
    private void park(String plate, int minutesAgo) {
        // Seeds the car through the entry API with an inTime minutesAgo before now. For example,
        // 90 minutes gives now minus 5,400,000 milliseconds.
        post("car/enter/confirm", "parkId", 1, "plateOne", plate, "plateType", "02小型汽车", "carTypeId", 2,
                "channelId", 11, "inTime", System.currentTimeMillis() - minutesAgo * 60_000L, "inWay", 1);
        assertNotNull(server.car(plate));
    }

    /** A JSON POST to the stand-in, as another client of the server would send it; must succeed. */
    private void post(String path, Object... keyValues) {
        // keyValues alternates keys and values; an odd count fails with
        // ArrayIndexOutOfBoundsException. Gson turns each value into a JSON tree, so ("parkId", 1)
        // becomes {"parkId":1} with a number, not a string.
        JsonObject body = new JsonObject();
        for (int k = 0; k < keyValues.length; k += 2) {
            body.add((String) keyValues[k], new Gson().toJsonTree(keyValues[k + 1]));
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            String answer = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            // Any reply without "code":0 fails the test, with the reply text as the message.
            assertTrue(answer, answer.contains("\"code\":0"));
        } catch (Exception e) {
            // Wrapped in AssertionError so callers need not declare checked exceptions.
            throw new AssertionError(e);
        }
    }

    private static String get(String url) throws Exception {
        // Reads the whole reply as UTF-8; used for the fee URL, where the request itself makes the
        // payment.
        return new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    private JsonObject lastRecord() {
        JsonArray records = server.parkingRecords();
        // The newest parking record is the last one; an empty list makes get throw.
        return records.get(records.size() - 1).getAsJsonObject();
    }

    /** The exit billing screen for an in-park car, once its bill and the exit channels are in. */
    private CarOutConfirmActivity billing(String plate) {
        // Converts the server's car JSON into Car and passes it as the "car" extra, as the lookup
        // screen does.
        Car car = new Gson().fromJson(server.car(plate), Car.class);
        CarOutConfirmActivity screen = Robolectric.buildActivity(CarOutConfirmActivity.class,
                new Intent().putExtra("car", car)).setup().get();
        // The bill and the exit channels load asynchronously; the screen is returned only once
        // both are in.
        TestSupport.waitFor("the bill", () -> screen.exitBill != null && !screen.channels.isEmpty());
        return screen;
    }

    /** Taps the photo tip and answers the camera intent with a picture written where it asked. */
    private static void takePhoto(BaseActivity screen, View tip, Supplier<File> file) throws Exception {
        // Tapping the tip starts the camera intent checked next.
        click(tip);
        Intent camera = shadowOf(screen).getNextStartedActivity();
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        // The file is supplied by the caller because the screen picks the path; its folder is
        // created first in case it does not exist.
        file.get().getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // Filled with a solid color so the JPEG has real pixel data.
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(file.get())) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
        // A hidden tip shows the screen accepted the photo.
        assertEquals(View.GONE, screen.findViewById(R.id.tv_tip).getVisibility());
    }

    private static String decodeQr(Bitmap bitmap) throws Exception {
        // Copies the ARGB pixels into a luminance source and binarizes them for QRCodeReader,
        // which throws if no code is found.
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))))
                .getText();
    }


    private static void pick(TypePopupWindow popup, int position) {
        // Unlike the entry tests' pick, this checks nothing about the popup; idling the main
        // looper runs the handlers the item click posted.
        popup.listView.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static OutSucActivity result(Activity from) {
        // Waits without consuming the intent; follow then consumes it, builds the success screen
        // and checks that the billing screen is finishing.
        TestSupport.waitFor("the exit result", () -> shadowOf(from).peekNextStartedActivity() != null);
        OutSucActivity result = follow(from, OutSucActivity.class);
        assertTrue(from.isFinishing());
        assertEquals("出场信息", result.actionBarHolder.tvTitle.getText().toString());
        return result;
    }

    private static <T extends Activity> T follow(Activity from, Class<T> type) {
        // Takes the next started intent, fails unless it targets the given class, and builds that
        // activity through setup with the same intent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }
}
