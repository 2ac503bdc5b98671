/*
 * Drives the records screen under Robolectric against the ParkServer that TestSupport.signIn
 * returns, which the test fills with JSON records before building MainActivity. Each test switches
 * tabs or opens the search screen, then checks the lists, their footers and the detail screens
 * that a tapped row starts. The app's requests finish asynchronously, so every helper runs the
 * main looper, directly or through TestSupport.waitFor, before it reads a view. parkRecord and
 * midnight fix the out times, so the list order and the search's time window are known ahead, and
 * the other helpers turn taps, scrolls, pulls and footer text into one-line calls.
 */
package com.melrero.parkmanage;

import static com.melrero.parkmanage.TestSupport.pickTime;
import static com.melrero.parkmanage.TestSupport.scrollToEnd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.melrero.parkmanage.data.ParkRecord;
import com.melrero.parkmanage.ui.CarInDetailActivity;
import com.melrero.parkmanage.ui.CarPoolRecordDetailActivity;
import com.melrero.parkmanage.ui.FixedCarRecordDetailActivity;
import com.melrero.parkmanage.ui.MainActivity;
import com.melrero.parkmanage.ui.RecordDetailActivity;
import com.melrero.parkmanage.ui.SearchRecordActivity;
import com.melrero.parkmanage.ui.adapter.base.BaseAdapter;
import com.melrero.parkmanage.ui.fragment.RecordFragment;
import com.melrero.parkmanage.ui.fragment.RecordParentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Calendar;

import parkserver.ParkServer;

/**
 * Issue 8, jobs 1 and 2: the records tab (four lists, paging, pull to refresh, details) and the
 * record search reached from its action-bar search.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RecordJobsTest {
    /**
     * One minute in milliseconds, the unit of every seeded time offset.
     */
    static final long MIN = 60_000L;

    @Test
    public void recordTabsListPageRefreshAndOpenTheirDetails() {
        ParkServer server = TestSupport.signIn();
        // Math.max keeps all 45 out times, down to now − 44 min, after 01:00 today; for example, a
        // run at 00:30 uses now = 02:00, so the oldest is 01:16.
        long now = Math.max(System.currentTimeMillis(), midnight() + 120 * MIN);   // newest, past the search's
        // Plates 粤R8P000 to 粤R8P044, each a minute older than the one before, so k = 0 is the
        // newest and must head a list sorted newest first.
        for (int k = 0; k < 45; k++) parkRecord(server, String.format("粤R8P%03d", k), now - k * MIN);
        // Counts every park-1 record on the server, including any that were already there, so the
        // paging checks use the real total and not just 45.
        int total = parkOneRecords(server);
        // setup() runs create, start and resume, so the tab views exist before the click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.rbRecord.performClick();
        RecordParentFragment parent = (RecordParentFragment) main.recordTab;
        // Tab indexes used below: 0 entrances, 1 parking records, 2 fixed cars, 3 car pools,
        // matching the detail screen that each opens.
        assertEquals(4, parent.tabLayout.getTabCount());

        RecordFragment entry = openTab(parent, 0);
        // The entrance list fits on one page, so its footer shows the end text at once.
        assertEquals("没有更多了", footer(entry.entranceAdapter));
        CarInDetailActivity car = openRow(main, entry.recyclerView, CarInDetailActivity.class);
        assertEquals(entry.cars.get(0).getPlateOne(), car.tvInLicenseLeft.getText().toString());
        RecordFragment fixed = openTab(parent, 2);
        FixedCarRecordDetailActivity card = openRow(main, fixed.recyclerView, FixedCarRecordDetailActivity.class);
        assertEquals(fixed.fixedCarRecords.get(0).getPlate(), card.tvPlate.getText().toString());
        RecordFragment pool = openTab(parent, 3);
        CarPoolRecordDetailActivity shared = openRow(main, pool.recyclerView, CarPoolRecordDetailActivity.class);
        assertEquals(pool.carPoolRecords.get(0).getPlate(), shared.tvPlate.getText().toString());

        // Parking records: 40 a page, the next page on scrolling to the end, then the end view.
        RecordFragment parking = openTab(parent, 1);
        // More than 40 records are seeded, yet the first page holds exactly 40.
        assertEquals(40, parking.records.size());
        assertEquals("粤R8P000", parking.records.get(0).getPlateOne());
        RecordDetailActivity detail = openRow(main, parking.recyclerView, RecordDetailActivity.class);
        assertEquals("粤R8P000", detail.tvInLicenseLeft.getText().toString());
        assertEquals("中心广场停车场", detail.tvInParkName.getText().toString());
        assertEquals("上拉加载更多", footer(parking.recordAdapter));
        scrollToEnd(parking.recyclerView);
        // The second page adds up to 40 more: a total of 45 gives 45, and a total of 100 stops at
        // 80.
        TestSupport.waitFor("page 2", () -> parking.records.size() == Math.min(total, 80));
        scrollToEnd(parking.recyclerView);
        // Only when two pages hold everything can this scroll reach the end; otherwise a third
        // page may still be loading, so the footer is left unchecked.
        if (total <= 80) assertEquals("没有更多了", footer(parking.recordAdapter));

        // A pull reloads page 1 with the newest record on top, and paging works again after it.
        parkRecord(server, "粤R8P999", now + MIN);
        // SwipeRefreshLayout starts a pull only when its list cannot scroll further up, so the
        // list goes back to its top first.
        parking.recyclerView.scrollToPosition(0);
        pull(parking.refreshLayout);
        // The record seeded one minute after now must become row 0 once page 1 is reloaded.
        TestSupport.waitFor("refresh", () -> "粤R8P999".equals(parking.records.get(0).getPlateOne()));
        // A refresh replaces the list and does not append to it, so the size is back to one page
        // of 40.
        assertEquals(40, parking.records.size());
        assertFalse(parking.refreshLayout.isRefreshing());
        assertEquals("上拉加载更多", footer(parking.recordAdapter));
        scrollToEnd(parking.recyclerView);
        // The +1 counts the record just added: a total of 45 now pages to 46.
        TestSupport.waitFor("page 2 after the refresh", () -> parking.records.size() == Math.min(total + 1, 80));
    }

    @Test
    public void searchFromTheParkingTabKeepsKeywordAndTimesOnLaterPages() {
        ParkServer server = TestSupport.signIn();
        long midnight = midnight();
        // 45 matching plates with out times from 00:10 to 00:54 today, all inside the 00:00–01:00
        // window picked below.
        for (int k = 0; k < 45; k++) parkRecord(server, String.format("粤R8S%03d", k), midnight + (10 + k) * MIN);
        // Inside the window but not matching the keyword R8S.
        for (int k = 0; k < 10; k++) parkRecord(server, String.format("粤R9X%03d", k), midnight + 20 * MIN);
        // Matches the keyword, but 01:30 is after the window.
        parkRecord(server, "粤R8S990", midnight + 90 * MIN);
        // Matches the keyword, but 23:30 yesterday is before the window.
        parkRecord(server, "粤R8S991", midnight - 30 * MIN);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.rbRecord.performClick();
        openTab((RecordParentFragment) main.recordTab, 1);
        main.actionBarHolder.ivSearch.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Opened from tab 1, the search screen receives that tab's type.
        assertEquals(1, intent.getIntExtra("type", -1));
        SearchRecordActivity search = Robolectric.buildActivity(SearchRecordActivity.class, intent).setup().get();

        // 00:00 to 01:00 today: the end follows the start picked, past midnight too.
        search.tvStartTime.performClick();
        pickTime(23, 30);
        // The end is one hour after the start and wraps past midnight: 23:30 gives 0:30.
        assertEquals("0:30", search.tvEndTime.getText().toString());
        search.tvStartTime.performClick();
        pickTime(0, 0);
        assertEquals("1:00", search.tvEndTime.getText().toString());
        search(search, "R8S044");
        // An exact plate gives one record, which fits on one page.
        TestSupport.waitFor("one match", () -> search.parkRecords.size() == 1);
        assertEquals("没有更多了", footer(search.recordAdapter));
        search(search, "R8S");
        // R8S matches 45 records in the window; the first page stops at 40.
        TestSupport.waitFor("page 1", () -> search.parkRecords.size() == 40);
        scrollToEnd(search.rvResult);
        TestSupport.waitFor("page 2", () -> search.parkRecords.size() > 40);
        // 40 on page 1 plus 5 on page 2; 粤R8S990, 粤R8S991 and the R9X plates are left out.
        assertEquals(45, search.parkRecords.size());
        // The pattern admits only 粤R8S000 to 粤R8S099, so any out-of-window or R9X match fails here
        // with its plate as the message.
        for (ParkRecord r : search.parkRecords) assertTrue(r.getPlateOne(), r.getPlateOne().matches("粤R8S0\\d\\d"));
        scrollToEnd(search.rvResult);
        assertEquals("没有更多了", footer(search.recordAdapter));

        // findViewHolderForAdapterPosition returns only rows that are laid out, so row 0 is
        // scrolled back into view.
        search.rvResult.scrollToPosition(0);
        RecordDetailActivity detail = openRow(search, search.rvResult, RecordDetailActivity.class);
        // 00:54 is the latest out time inside the window, so 粤R8S044 leads the newest-first list.
        assertEquals("粤R8S044", detail.tvInLicenseLeft.getText().toString());
    }

    @Test
    public void searchOfTheOtherTypesOpensTheTabsDetailsAndCardsHaveNoTimes() {
        ParkServer server = TestSupport.signIn();
        // Built by hand because parkRecord fills the parking list; entrance records have an in
        // time only, here 00:30.
        JsonObject car = new JsonObject();
        car.addProperty("parkId", 1);
        car.addProperty("plateOne", "粤R8E001");
        car.addProperty("plateTwo", "粤R8E001");
        car.addProperty("inTime", midnight() + 30 * MIN);
        server.entranceRecords().add(car);

        SearchRecordActivity entries = searchOf(0);
        // The entrance search keeps the time window, while the fixed-car and car-pool searches
        // hide it.
        assertEquals(View.VISIBLE, entries.llTimePicker.getVisibility());
        entries.tvStartTime.performClick();
        // A start of 00:00 gives a window of 00:00–01:00, which covers the 00:30 in time.
        pickTime(0, 0);
        search(entries, "R8E001");
        TestSupport.waitFor("entry", () -> entries.cars.size() == 1);
        CarInDetailActivity entry = openRow(entries, entries.rvResult, CarInDetailActivity.class);
        assertEquals("粤R8E001", entry.tvInLicenseLeft.getText().toString());

        SearchRecordActivity cards = searchOf(2);
        assertEquals(View.GONE, cards.llTimePicker.getVisibility());
        // No fixed car is seeded here, so the match comes from the server's own data; the
        // lowercase keyword still finds 粤B10002.
        search(cards, "b10002");
        TestSupport.waitFor("fixed car", () -> cards.fixedCarRecords.size() == 1);
        FixedCarRecordDetailActivity card = openRow(cards, cards.rvResult, FixedCarRecordDetailActivity.class);
        assertEquals("粤B10002", card.tvPlate.getText().toString());

        SearchRecordActivity pools = searchOf(3);
        assertEquals(View.GONE, pools.llTimePicker.getVisibility());
        search(pools, "B30002");
        TestSupport.waitFor("car pool", () -> pools.carPoolRecords.size() == 1);
        CarPoolRecordDetailActivity pool = openRow(pools, pools.rvResult, CarPoolRecordDetailActivity.class);
        assertEquals("企业车队", pool.tvTypeName.getText().toString());
    }

    // ---- helpers ----

    static void parkRecord(ParkServer server, String plate, long outTime) {
        // Each record parks for exactly one hour: the in time is 60 minutes before the out time,
        // and parkTime is 3600 seconds; parkId 1 is the signed-in park.
        JsonObject r = new JsonObject();
        r.addProperty("parkId", 1);
        r.addProperty("plateOne", plate);
        r.addProperty("plateTwo", plate);
        r.addProperty("parkName", "中心广场停车场");
        r.addProperty("inTime", outTime - 60 * MIN);
        r.addProperty("outTime", outTime);
        r.addProperty("parkTime", 3600);
        server.parkingRecords().add(r);
    }

    /**
     * Records without a parkId are not counted.
     */
    static int parkOneRecords(ParkServer server) {
        int n = 0;
        for (JsonElement e : server.parkingRecords()) {
            JsonElement park = e.getAsJsonObject().get("parkId");
            if (park != null && park.getAsInt() == 1) n++;
        }
        return n;
    }

    /**
     * Start of today in the default time zone, the base of every seeded time.
     */
    static long midnight() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /** Taps the tab and waits for its page's first records. */
    static RecordFragment openTab(RecordParentFragment parent, int type) {
        // Row views are reached through the tab's own view, so the click goes through TabLayout as
        // a tap would.
        parent.tabLayout.getTabAt(type).view.performClick();
        // Lets the ViewPager switch and create its page before the current item and the fragments
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(type, parent.viewPager.getCurrentItem());
        // The cast expects every child fragment to be a RecordFragment; any other kind fails with
        // ClassCastException.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            RecordFragment page = (RecordFragment) f;
            if (page.recordType == type) {
                BaseAdapter<?> adapter = (BaseAdapter<?>) page.recyclerView.getAdapter();
                // Each tab keeps its records in its own list, so the wait reads the shared adapter
                // data instead.
                TestSupport.waitFor("records of tab " + type, () -> !adapter.data.isEmpty());
                return page;
            }
        }
        // Reached when no created page has the asked type.
        throw new AssertionError("no page for tab " + type);
    }

    static SearchRecordActivity searchOf(int type) {
        // Builds the search screen directly, with the type extra that the action-bar search would
        // send.
        return Robolectric.buildActivity(SearchRecordActivity.class,
                new Intent().putExtra("type", type)).setup().get();
    }

    static void search(SearchRecordActivity search, String word) {
        search.etWord.setText(word);
        shadowOf(Looper.getMainLooper()).idle();   // clicks are debounced until the looper runs
        search.findViewById(R.id.btn_search).performClick();
    }


    /** Taps the list's first row and opens the screen it starts. */
    static <T extends Activity> T openRow(Activity from, RecyclerView list, Class<T> screen) {
        // Lets the list lay out its rows; without this, row 0's view holder can be null.
        shadowOf(Looper.getMainLooper()).idle();
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        // The started intent is compared by class name; the screen is then built from that same
        // intent, so it gets the row's extras.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }


    static String footer(BaseAdapter<?> adapter) {
        // The footer's first child can wrap its text in layouts, so text searches it.
        return text(adapter.footerContainer.getChildAt(0));
    }

    /**
     * Returns the first TextView text found depth first, or null when there is none; the loop
     * condition doubles as the ViewGroup check, so a plain view skips the loop.
     */
    static String text(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String t = text(((ViewGroup) v).getChildAt(i));
            if (t != null) return t;
        }
        return null;
    }

    /**
     * A finger pulls the list down from its top; the layout then tells its listener, as it does
     * when its spinner animation ends (legacy view animations do not run here).
     */
    static void pull(SwipeRefreshLayout layout) {
        // Lets the layout be measured, so getWidth is not zero when the horizontal middle is
        // taken.
        shadowOf(Looper.getMainLooper()).idle();
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f;
        // Down at y = 20, then moves in 20-pixel steps to 800 with rising timestamps, far past the
        // distance that triggers a refresh.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 20, 0));
        for (int y = 40; y <= 800; y += 20)
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_UP, x, 800, 0));
        // Only a pull past the trigger distance sets the refreshing state.
        assertTrue("pulled", layout.isRefreshing());
        try {
            // mListener is a private field of SwipeRefreshLayout; if it cannot be read, the test
            // fails with AssertionError rather than silently skipping the refresh.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
