/*
 * Drives the in-park car list, its search screen, the car detail, the photo viewer and the car
 * edit screen under Robolectric, after placing cars through the server object. Each test signs in
 * first and calls the shared cleanup afterwards. Screens are reached by building each next
 * activity from the intent the previous one started. Asynchronous loads are awaited by polling
 * conditions with waitFor. The helpers find the bound list row for a plate and open the edit
 * screen once its charge types have loaded.
 */
package com.melrero.parkmanage;

import static com.melrero.parkmanage.TestSupport.click;
import static com.melrero.parkmanage.TestSupport.pickTime;
import static com.melrero.parkmanage.TestSupport.scrollToEnd;
import static com.melrero.parkmanage.EntryJobsTest.enter;
import static com.melrero.parkmanage.EntryJobsTest.inPark;
import static com.melrero.parkmanage.EntryJobsTest.nextStarted;
import static com.melrero.parkmanage.EntryJobsTest.pick;
import static com.melrero.parkmanage.EntryJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.melrero.parkmanage.data.Car;
import com.melrero.parkmanage.ui.CarOutConfirmActivity;
import com.melrero.parkmanage.ui.EditCarInfoActivity;
import com.melrero.parkmanage.ui.InParkCarDetailActivity;
import com.melrero.parkmanage.ui.InParkCarsActivity;
import com.melrero.parkmanage.ui.MainActivity;
import com.melrero.parkmanage.ui.SearchCarsActivity;
import com.melrero.parkmanage.ui.SeeImagesActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import parkserver.ParkServer;
import uk.co.senab.photoview.PhotoView;

/**
 * Issue 6, jobs 3 to 5: the in-park list (paging, detail, photo viewer), the in-park search and
 * the car edit, against the park-server stand-in (own plates 粤A6xxxx).
 */
@RunWith(RobolectricTestRunner.class)
public class InParkJobsTest {
    /**
     * Set anew before each test; tests read stored cars back from it to compare with what the
     * screens show and save.
     */
    ParkServer server;

    @Before
    public void signIn() {
        server = TestSupport.signIn();
    }

    @After
    public void removeOwnCars() {
        // JUnit runs this after every test, failed ones included.
        EntryJobsTest.removeOwn();
    }

    @Test
    public void inParkListPagesOnScrollAndOpensDetailAndPhoto() throws Exception {
        // Eleven cars, 粤A6600A through 粤A6600K, one more than the ten-car first page, so the list
        // must fetch a second page; the last argument grows by one per car.
        for (int k = 0; k < 11; k++) enter(server, "粤A6600" + (char) ('A' + k), 1, 11, 30 + k);
        // The expected count is taken from inPark rather than assumed to be eleven, and the page
        // sizes below are capped with it.
        int total = inPark(1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.waitFor("park info", () -> text(main, R.id.tv_car_count).equals(String.valueOf(total)));
        click(main.findViewById(R.id.ll_in_park));
        ActivityController<InParkCarsActivity> controller = Robolectric.buildActivity(InParkCarsActivity.class,
                shadowOf(main).getNextStartedActivity()).setup();
        InParkCarsActivity list = controller.get();
        // The title carries the same total, so a title that disagrees with the main screen's count
        // fails here.
        assertEquals("场内记录(" + total + ")", list.actionBarHolder.tvTitle.getText().toString());
        TestSupport.waitFor("page 1", () -> list.cars.size() == 10);
        scrollToEnd(list.recyclerview);
        // The second page brings the list to at most twenty: with a total of 11 that is 11 cars,
        // with a total of 25 it is 20.
        TestSupport.waitFor("page 2", () -> list.cars.size() == Math.min(total, 20));
        // At the end of the last page; back from another screen the list starts over and pages on.
        scrollToEnd(list.recyclerview);
        // restart() between stop() and start() matches the order Android uses when a stopped
        // activity comes back to the front.
        controller.pause().stop().restart().start().resume();
        // Before the restart the list held at least 11 cars, so a size of 10 shows a reload, and
        // page == 1 shows the next scroll will ask for page 2 again.
        TestSupport.waitFor("page 1 again", () -> list.cars.size() == 10 && list.page == 1);
        scrollToEnd(list.recyclerview);
        TestSupport.waitFor("page 2 again", () -> list.cars.size() == Math.min(total, 20));

        // The exit button inside a row starts the exit confirmation with that row's car; the row
        // itself, clicked next, opens the detail instead.
        row(list.recyclerview, list.cars, "粤A6600A").findViewById(R.id.btn_car_out).performClick();
        assertEquals("粤A6600A", plate(nextStarted(list, CarOutConfirmActivity.class)));
        row(list.recyclerview, list.cars, "粤A6600A").performClick();
        InParkCarDetailActivity detail = Robolectric.buildActivity(InParkCarDetailActivity.class,
                nextStarted(list, InParkCarDetailActivity.class)).setup().get();
        // text joins the given views' texts with single spaces; the plate is shown in two views,
        // so it appears twice.
        assertEquals("粤A6600A 粤A6600A 小型车 临时车 02小型汽车", text(detail, R.id.tv_in_license_left,
                R.id.tv_in_license_right, R.id.tv_car_type, R.id.tv_charge_type, R.id.tv_license_type));
        // The entry photo loads asynchronously, so its drawable is awaited rather than checked at
        // once.
        TestSupport.waitFor("entry photo", () -> detail.ivInPhoto.getDrawable() != null);

        click(detail.ivInPhoto);
        Intent images = nextStarted(detail, SeeImagesActivity.class);
        // The viewer's first image must be the server's stored inPhoto value for this car.
        assertEquals(server.car("粤A6600A").get("inPhoto").getAsString(), images.getStringArrayListExtra("images").get(0));
        SeeImagesActivity viewer = Robolectric.buildActivity(SeeImagesActivity.class, images).setup().get();
        // The pager's first page is a container whose first child is the zoomable image view.
        PhotoView photo = (PhotoView) ((ViewGroup) viewer.viewPager.getChildAt(0)).getChildAt(0);
        // Drawables loaded from the same resource share one ConstantState, so a different state
        // shows the server image has replaced the placeholder.
        Drawable.ConstantState placeholder = viewer.getDrawable(R.mipmap.ic_image_placeholder).getConstantState();
        TestSupport.waitFor("photo from the server", () -> photo.getDrawable() != null
                && photo.getDrawable().getConstantState() != placeholder);
    }

    @Test
    public void searchByKeywordAndTimeWindowOpensDetailExitAndEdit() throws Exception {
        enter(server, "粤A67001", 1, 11, 1);
        enter(server, "粤A67002", 1, 12, 2);
        // 24 * 60 + 10 = 1450 puts this car a day back from the other two, so a window on today
        // excludes it.
        enter(server, "粤A67003", 1, 11, 24 * 60 + 10);
        InParkCarsActivity list = Robolectric.buildActivity(InParkCarsActivity.class).setup().get();
        click(list.actionBarHolder.ivSearch);
        SearchCarsActivity search = Robolectric.buildActivity(SearchCarsActivity.class,
                nextStarted(list, SearchCarsActivity.class)).setup().get();
        // Today from midnight: the end follows the start by an hour, in the label and the request.
        click(search.tvStartTime);
        pickTime(0, 0);
        assertEquals("0:00 1:00", text(search, R.id.tv_start_time, R.id.tv_end_time));
        // Characters 11 to 15 are the hour and minute when the value begins with a ten-character
        // date and a space, so the request's end is 01:00 as well as its label.
        assertEquals("01:00", search.endTime.substring(11, 16));
        click(search.tvEndTime);
        pickTime(23, 59);
        assertEquals("23:59", search.tvEndTime.getText().toString());
        // The lower-case keyword still finds the upper-case plates 粤A67001 and 粤A67002, which the
        // size check below depends on.
        search.etWord.setText("a6700");
        click(search.findViewById(R.id.btn_search));
        // Yesterday's car is outside the window.
        TestSupport.waitFor("result", () -> search.cars.size() == 2);
        assertEquals("粤A67001", search.cars.get(0).getPlateOne());

        // One row serves all three buttons, since each click only starts an activity and leaves
        // the search screen as it was.
        View row = row(search.rvResult, search.cars, "粤A67002");
        row.performClick();
        assertEquals("粤A67002", plate(nextStarted(search, InParkCarDetailActivity.class)));
        row.findViewById(R.id.btn_car_out).performClick();
        assertEquals("粤A67002", plate(nextStarted(search, CarOutConfirmActivity.class)));
        row.findViewById(R.id.btn_car_info).performClick();
        assertEquals("粤A67002", plate(nextStarted(search, EditCarInfoActivity.class)));
    }

    @Test
    public void editCarFromListSavesAndTheListShowsIt() throws Exception {
        enter(server, "粤A68001", 1, 11, 0);
        ActivityController<InParkCarsActivity> controller = Robolectric.buildActivity(InParkCarsActivity.class).setup();
        InParkCarsActivity list = controller.get();
        TestSupport.waitFor("list", () -> list.cars.size() > 0);
        // The change-info view inside the row opens the edit screen with that row's car.
        row(list.recyclerview, list.cars, "粤A68001").findViewById(R.id.tv_change_car_info).performClick();
        EditCarInfoActivity edit = openEdit(nextStarted(list, EditCarInfoActivity.class));
        assertEquals("小型车 02小型汽车 临时车", text(edit, R.id.tv_car_type, R.id.tv_plate_type, R.id.tv_charge_type));
        click(edit.tvCarType);
        // Choosing a car type also changes the plate type shown, as the next assertion checks.
        pick(2);
        assertEquals("大型车 01大型汽车", text(edit, R.id.tv_car_type, R.id.tv_plate_type));
        click(edit.tvPlateType);
        pick(1);
        click(edit.tvChargeType);
        pick(1);
        // The plate changes too, so the saved record is then looked up on the server under
        // 粤A68002.
        edit.inputView.setText("粤A68002");
        click(edit.findViewById(R.id.btn_save));
        // A successful save closes the screen, so finishing is the signal that the request
        // completed.
        TestSupport.waitFor("saved", edit::isFinishing);
        assertEquals("修改车辆成功", ShadowToast.getTextOfLatestToast());
        assertEquals("大型车 51大型新能源汽车号牌 大型车临停", server.car("粤A68002").get("carType").getAsString() + " "
                + server.car("粤A68002").get("plateType").getAsString() + " " + server.car("粤A68002").get("chargeName").getAsString());

        // Restarting the list makes it reload from the server, which is where the edited values
        // must come from.
        controller.pause().stop().restart().start().resume();
        TestSupport.waitFor("list after edit", () -> list.cars.get(0).getPlateOne().equals("粤A68002"));
        assertEquals("粤A68002 大型车 51大型新能源汽车号牌 大型车临停", text(row(list.recyclerview, list.cars, "粤A68002"),
                R.id.tv_plate, R.id.tv_car_type, R.id.tv_plate_type, R.id.tv_charge));
    }

    @Test
    public void editRefusesShortPlateAndShowsServerRefusal() throws Exception {
        enter(server, "粤A69001", 1, 11, 3);
        enter(server, "粤A69002", 1, 11, 4);
        // The edit screen is opened straight from an intent, with a Car built from the server's
        // JSON, bypassing the list.
        EditCarInfoActivity edit = openEdit(new Intent().putExtra("car", new Gson().fromJson(server.car("粤A69001"), Car.class)));
        // Six characters, one short of the seven in the other plates, so the screen refuses it.
        edit.inputView.setText("粤A6900");
        click(edit.findViewById(R.id.btn_save));
        // Checked without waiting, since this refusal comes before any request.
        assertEquals("请输入正确的车牌号", ShadowToast.getTextOfLatestToast());
        edit.inputView.setText("粤A69002");
        click(edit.findViewById(R.id.btn_save));
        // 粤A69002 is already in park from above, so the server refuses the rename and its message
        // is shown as a toast.
        TestSupport.waitFor("refusal", () -> "车辆粤A69002已在场内".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        // After the refusal the server record still carries the original plate.
        assertEquals("粤A69001", server.car("粤A69001").get("plateOne").getAsString());
    }

    /**
     * Fails unless the plate input shows the intent's plate, and returns only after the charge
     * types have loaded, so later picks have options to choose from.
     */
    static EditCarInfoActivity openEdit(Intent intent) {
        EditCarInfoActivity edit = Robolectric.buildActivity(EditCarInfoActivity.class, intent).setup().get();
        assertEquals(plate(intent), edit.inputView.getNumber());
        TestSupport.waitFor("charge types", () -> edit.chargeTypeNames.size() > 0);
        return edit;
    }

    static String plate(Intent intent) {
        return ((Car) intent.getSerializableExtra("car")).getPlateOne();
    }


    /** The bound row showing this plate, scrolled into view. */
    static View row(RecyclerView view, List<Car> cars, String plate) {
        // The last matching car wins; if none matches, index stays -1, no holder is found and the
        // test stops with an exception.
        int index = -1;
        for (int k = 0; k < cars.size(); k++) if (cars.get(k).getPlateOne().equals(plate)) index = k;
        view.scrollToPosition(index);
        // Idling the main looper lets the scroll lay out and bind the row before its holder is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View row = view.findViewHolderForAdapterPosition(index).itemView;
        // The list's rows show the plate in tv_plate and the search rows in tv_plate_one, so
        // whichever the row has is checked.
        assertEquals(plate, text(row, row.findViewById(R.id.tv_plate) != null ? R.id.tv_plate : R.id.tv_plate_one));
        return row;
    }
}
