/*
 * Checks the main screen's mine tab, which loads the signed-in staff's shift figures and can fold
 * them away. It also checks the common area screen, whose on-screen keyboard fills a province slot
 * and a letter slot. A saved area goes into the shared preferences helper, and the entry and exit
 * screens read it to prefill their plate input. Records are written straight into the server's
 * lists before the screen is built. Keys are pressed with touch events aimed at their geometry, so
 * the keyboard view's own touch handling picks the key, on a fixed 360 by 640 dp screen.
 */
package com.melrero.parkmanage;

import static com.melrero.parkmanage.TestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.gson.JsonObject;
import com.melrero.parkmanage.ui.CarEntranceActivity;
import com.melrero.parkmanage.ui.CarOutActivity;
import com.melrero.parkmanage.ui.MainActivity;
import com.melrero.parkmanage.ui.SetCommonAreaActivity;
import com.melrero.parkmanage.ui.fragment.MineFragment;

import app.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import parkserver.ParkServer;

/**
 * Issue 8, jobs 3 and 4: the shift statistics on the mine tab and the common plate area that
 * the entry and exit screens prefill.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MineJobsTest {

    @Test
    public void mineTabShowsTheShiftStatisticsAndFoldsThem() {
        // The entrance record and the parking record both use staff 1001 and the current time, so
        // both count toward the signed-in staff's shift.
        ParkServer server = TestSupport.signIn();
        long now = System.currentTimeMillis();
        JsonObject in = new JsonObject();
        in.addProperty("parkId", 1);
        in.addProperty("plateOne", "粤R8M001");
        in.addProperty("inStaffId", 1001);
        in.addProperty("createTime", now);
        server.entranceRecords().add(in);
        JsonObject out = new JsonObject();
        out.addProperty("parkId", 1);
        out.addProperty("plateOne", "粤R8M002");
        out.addProperty("outStaffId", 1001);
        out.addProperty("outTime", now);
        // Amounts are in cents: 1250 shows as 12.50, cash 550 as 5.50, online 300 as 3.00, free
        // 200 as 2.00 and discount 100 as 1.00.
        out.addProperty("shouldFee", 1250);
        out.addProperty("cash", 550);
        out.addProperty("online", 300);
        out.addProperty("free", 200);
        out.addProperty("discountFee", 100);
        server.parkingRecords().add(out);
        // The shift start is the first staff entry's login time; the screen must show it through
        // the same DateUtils formatting.
        long shiftStart = server.state().getAsJsonArray("staff").get(0).getAsJsonObject().get("loginTime").getAsLong();

        MineFragment mine = openMine(Robolectric.buildActivity(MainActivity.class).setup().get());
        // The figures arrive asynchronously, so the entry count is awaited before the other fields
        // are read.
        TestSupport.waitFor("statistics", () -> mine.tvEnterCount.getText().toString().equals("入场车辆数 1"));
        assertEquals("张值班", mine.tvName.getText().toString());
        assertEquals("出场车辆数 1", mine.tvOutCount.getText().toString());
        assertEquals("上班时间： " + DateUtils.formatTimestamp(String.valueOf(shiftStart)), mine.tvTime.getText().toString());
        assertEquals("12.50", mine.tvShouldReceive.getText().toString());
        assertEquals("5.50", mine.tvTotalCash.getText().toString());
        assertEquals("3.00", mine.tvOnlineAmount.getText().toString());
        assertEquals("2.00", mine.tvFreeAmount.getText().toString());
        assertEquals("1.00", mine.tvOnlineDiscount.getText().toString());

        // isShown is true only when the view and all its ancestors are visible.
        assertTrue(mine.llShrinkable.isShown());
        // Each arrow click toggles the block between gone and shown.
        click(mine.ivArrow);
        assertEquals(View.GONE, mine.llShrinkable.getVisibility());
        click(mine.ivArrow);
        assertTrue(mine.llShrinkable.isShown());
    }

    @Test
    public void anExpiredSessionShowsTheServersMessageOnTheMineTab() {
        TestSupport.signIn();
        // An invalid token makes the server refuse the statistics request.
        ParkApplication.sharedHelper.setToken("expired");
        MineFragment mine = openMine(Robolectric.buildActivity(MainActivity.class).setup().get());
        TestSupport.waitFor("refusal", () -> "登录已失效，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // On refusal the counts are never filled in.
        assertEquals("", mine.tvEnterCount.getText().toString());
    }

    @Test
    public void commonAreaIsTypedSavedAndPrefillsEntryAndExit() {
        TestSupport.signIn();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        MineFragment mine = openMine(main);
        click(mine.getView().findViewById(R.id.ll_common_area));
        Intent intent = shadowOf(main).getNextStartedActivity();
        SetCommonAreaActivity area = Robolectric.buildActivity(SetCommonAreaActivity.class, intent).setup().get();
        // The screen starts on the province keyboard.
        assertSame(area.provinceKeyboard, area.keyboardView.getKeyboard());

        // Typing a province fills the first slot and switches to the letter keyboard.
        tap(area.keyboardView, "粤");
        assertSame(area.letterKeyboard, area.keyboardView.getKeyboard());
        tap(area.keyboardView, "B");
        assertEquals("粤B", slots(area));
        tap(area.keyboardView, "删除");     // the letter goes, and the province is edited again
        assertEquals("粤", slots(area));
        assertSame(area.provinceKeyboard, area.keyboardView.getKeyboard());
        tap(area.keyboardView, "粤");
        tap(area.keyboardView, "A");
        // The options button in the action bar saves the area and closes the screen.
        area.actionBarHolder.tvOptions.performClick();
        assertTrue(area.isFinishing());
        // Province and letter are stored separately.
        assertEquals("粤", ParkApplication.sharedHelper.getProvince());
        assertEquals("A", ParkApplication.sharedHelper.getCity());

        // Pausing and resuming the main screen makes the mine tab show the saved area.
        controller.pause().resume();
        assertEquals("粤A", mine.tvArea.getText().toString());
        // The work tab holds the entry and exit buttons; idling lets its fragment attach before
        // they are looked up.
        main.rbWork.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        click(main.findViewById(R.id.tv_car_enter));
        CarEntranceActivity entry = Robolectric.buildActivity(CarEntranceActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("粤A", entry.inputView.getNumber());
        click(main.findViewById(R.id.tv_car_out));
        CarOutActivity exit = Robolectric.buildActivity(CarOutActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("粤A", exit.inputView.getNumber());
    }

    @Test
    public void commonAreaRefusesADigitLetterAndAnIncompleteArea() {
        TestSupport.signIn();
        // Built without an intent: the screen opens on its own.
        SetCommonAreaActivity area = Robolectric.buildActivity(SetCommonAreaActivity.class).setup().get();
        tap(area.keyboardView, "京");
        // The digit is ignored, since the second slot takes only a letter.
        tap(area.keyboardView, "5");
        assertEquals("京", slots(area));
        area.actionBarHolder.tvOptions.performClick();
        // Saving with only a province is refused and nothing is stored or started.
        assertEquals("请输入完整", ShadowToast.getTextOfLatestToast());
        assertFalse(area.isFinishing());
        assertEquals("", ParkApplication.sharedHelper.getProvince());
        assertNull(shadowOf(area).getNextStartedActivity());
        tap(area.keyboardView, "B");
        tap(area.keyboardView, "5");   // nor does a digit replace the letter
        assertEquals("京B", slots(area));
    }

    // ---- helpers ----

    static MineFragment openMine(MainActivity main) {
        // Switching tabs and idling attaches the mine fragment, which sits third in the main
        // screen's fragment list.
        main.rbMine.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (MineFragment) main.fragments.get(2);
    }


    /** A finger taps the key with this label on the on-screen keyboard. */
    static void tap(KeyboardView view, String label) {
        // key.label is a CharSequence, so contentEquals compares its characters rather than the
        // object.
        for (Keyboard.Key key : view.getKeyboard().getKeys()) {
            if (label.contentEquals(key.label)) {
                long t = SystemClock.uptimeMillis();
                // Key coordinates are relative to the keyboard's content area, so the view's
                // padding is added to reach the key's centre.
                float x = view.getPaddingLeft() + key.x + key.width / 2f;
                float y = view.getPaddingTop() + key.y + key.height / 2f;
                view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                // The up event follows 50 ms after the down, a short tap.
                view.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                // Idling runs whatever the key press posted, so callers can assert at once.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails when the current keyboard has no key with this label, for example a letter asked
        // of the province keyboard.
        throw new AssertionError("no key " + label);
    }

    static String slots(SetCommonAreaActivity area) {
        // Joins the two slots, so an empty letter slot leaves just the province.
        return area.plateTextViews[0].getText().toString() + area.plateTextViews[1].getText();
    }
}
