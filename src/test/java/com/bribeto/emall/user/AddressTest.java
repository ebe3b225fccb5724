/*
 * Robolectric tests of the delivery address list and the address form, with user 1 signed in
 * against the harness backend, which holds two addresses for that user. On the form,
 * AppHarness.allowPermissions grants location, after which the place list fills with nearby
 * places, the first being "天安门". The tests check both the screens and the backend records:
 * addresses() filters them to user 1, and the intents passed back give the chosen or saved
 * address.
 */
package com.bribeto.emall.user;

import static com.bribeto.emall.user.UserScreens.await;
import static com.bribeto.emall.user.UserScreens.confirm;
import static com.bribeto.emall.user.UserScreens.row;
import static com.bribeto.emall.user.UserScreens.started;
import static com.bribeto.emall.user.UserScreens.tap;
import static com.bribeto.emall.user.UserScreens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeto.emall.AppHarness;
import com.bribeto.emall.R;
import com.bribeto.emall.module.user.AddAddressActivity;
import com.bribeto.emall.module.user.MyAddressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

import backend.BackendServer;
import backend.State;

/** Delivery addresses: the list (MyAddressActivity) and the form with its map (AddAddressActivity). */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = AppHarness.backend();
        UserScreens.signIn(server.state(), 1);
    }

    /**
     * Keeps the backend's order, so a newly added address is at index 2, after the two seeded
     * ones.
     */
    private List<State.Address> addresses() {
        return server.state().addresses.stream().filter(a -> a.uid == 1).collect(Collectors.toList());
    }

    private static Activity list(Intent intent, int rows) throws Exception {
        Activity page = AppHarness.launch(intent).get();
        awaitRows(page, rows);
        return page;
    }

    private static void awaitRows(Activity page, int rows) {
        RecyclerView list = page.findViewById(R.id.my_address_recycler_view);
        // The adapter count and the laid-out child count must both match before row() can reach
        // each row's views, since the adapter may update before layout.
        await(rows + " addresses", () -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
    }

    /** The name of the place the form shows as picked (the list rows have a tv_address too). */
    private static String pickedPlace(Activity form) {
        return ((TextView) form.findViewById(R.id.ll_address_info).findViewById(R.id.tv_address)).getText().toString();
    }

    @Test
    public void anAddressPickedOnTheMapIsAddedAndListed() throws Exception {
        // As the Mine tab opens it.
        Activity page = list(new Intent(AppHarness.app(), MyAddressActivity.class), 2);
        assertTrue(AppHarness.texts(page.getWindow().getDecorView()).contains("广东省深圳市南山区科技园南区科苑路15号"));

        tap(page, R.id.add_delivery_address_tv);
        Intent formIntent = started(AddAddressActivity.class);
        // formIntent is kept so the form's result can be handed back to the list below.
        Activity form = AppHarness.launch(formIntent).get();
        // The form asks for location, and the test goes on only once the grant succeeds.
        assertTrue(AppHarness.allowPermissions(form));
        // The map centres on the user's position and lists the places there.
        View place = row(form, R.id.rv_address_lsit, 0);
        tap(place);
        // Tapping the first place fills the picked-place field.
        assertEquals("天安门", pickedPlace(form));
        type(form, R.id.et_no, "东门");
        tap(form, R.id.btn_address);
        // The form finishes once the backend has saved the address.
        await("saved", form::isFinishing);

        State.Address added = addresses().get(2);
        assertEquals("张三", added.username);
        // The saved address joins the place name and the text typed into et_no: "天安门" plus "东门".
        assertEquals("天安门东门", added.address);
        assertEquals("北京市", added.province);
        // The form's result code and intent are handed to the list page by hand, after which it
        // reloads to three rows.
        shadowOf(page).receiveResult(formIntent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        awaitRows(page, 3);
        assertTrue(AppHarness.texts(page.getWindow().getDecorView()).contains("北京市天安门东门"));
    }

    @Test
    public void anEditedAddressTakesThePlaceTypedInTheSearch() throws Exception {
        Activity page = list(new Intent(AppHarness.app(), MyAddressActivity.class), 2);
        tap(row(page, R.id.my_address_recycler_view, 1).findViewById(R.id.iv_my_address_edit));
        Intent formIntent = started(AddAddressActivity.class);
        // The edit icon on the second row passes that address's id, 2.
        assertEquals(2, formIntent.getIntExtra("id", 0));
        Activity form = AppHarness.launch(formIntent).get();
        // The form loads the saved place before the test edits it.
        await("the saved address", () -> "特区报业大厦".equals(pickedPlace(form)));
        assertEquals("深南大道6008号", ((TextView) form.findViewById(R.id.et_no)).getText().toString());

        type(form, R.id.et_search, "天安门");
        ((TextView) form.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search runs on the IME search action, not on typing, and its first result is picked.
        tap(row(form, R.id.rv_address_lsit, 0));
        type(form, R.id.et_no, "西门");
        tap(form, R.id.btn_address);
        await("saved", form::isFinishing);
        State.Address edited = server.state().addresses.stream().filter(a -> a.id == 2).findFirst().get();
        assertEquals("天安门西门", edited.address);
        assertEquals("天安门", edited.addr_title);
        // The edit changes address 2 in place, so user 1 still has two addresses.
        assertEquals(2, addresses().size());
    }

    @Test
    public void anAddressTheMapCannotPlaceIsNotSavedWithoutAPlace() throws Exception {
        // Saved without a coordinate, and its street is not one the map knows.
        server.state().addresses.stream().filter(a -> a.id == 2).findFirst().get().coordinate = "";
        Activity page = list(new Intent(AppHarness.app(), MyAddressActivity.class), 2);
        tap(row(page, R.id.my_address_recycler_view, 1).findViewById(R.id.iv_my_address_edit));
        Activity form = AppHarness.launch(started(AddAddressActivity.class)).get();
        await("the saved address", () -> "特区报业大厦".equals(pickedPlace(form)));
        // Location is allowed in the system settings, after the form asked: no fix has come yet.
        shadowOf(AppHarness.app()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Tapping to locate brings no fix, so no place is picked.
        tap(form, R.id.ll_get_location);

        tap(form, R.id.btn_address);
        // Saving is refused with a toast, and the form stays open.
        AppHarness.awaitToast("请选择地址");
        assertFalse(form.isFinishing());
    }

    @Test
    public void choosingBeforeTheFirstFixWaitsForIt() throws Exception {
        Activity form = AppHarness.launch(new Intent(AppHarness.app(), AddAddressActivity.class).putExtra("clickType", 0)).get();
        // Tapped before location is granted, so before any fix has come.
        tap(form, R.id.btn_choose);
        assertTrue(AppHarness.allowPermissions(form));
        // Once the grant goes through, the place list fills without another tap.
        assertEquals("天安门", ((TextView) row(form, R.id.rv_address_lsit, 0).findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void deletingTheDefaultAddressMakesTheOtherOneTheDefault() throws Exception {
        Activity page = list(new Intent(AppHarness.app(), MyAddressActivity.class), 2);
        tap(row(page, R.id.my_address_recycler_view, 0).findViewById(R.id.iv_my_address_dele));
        // Answers the dialog that asks to confirm the deletion.
        confirm();
        awaitRows(page, 1);
        assertEquals(1, addresses().size());
        assertEquals(1, addresses().get(0).is_default);
        // The remaining address becomes the default in the backend, and its row shows the default
        // icon.
        assertEquals(View.VISIBLE, row(page, R.id.my_address_recycler_view, 0).findViewById(R.id.iv_my_address_default).getVisibility());
    }

    @Test
    public void aCheckoutThatAsksGetsTheChosenAddressBack() throws Exception {
        // With type "choose_address", tapping a row returns that address instead of opening it for
        // editing.
        Activity page = list(new Intent(AppHarness.app(), MyAddressActivity.class).putExtra("type", "choose_address"), 2);
        tap(row(page, R.id.my_address_recycler_view, 1));
        assertTrue(page.isFinishing());
        // The list finishes with result code 32.
        assertEquals(32, shadowOf(page).getResultCode());
        Intent chosen = shadowOf(page).getResultIntent();
        assertEquals(2, chosen.getIntExtra("id", 0));
        assertEquals("福田区", chosen.getStringExtra("area"));
        // The coordinate is longitude first: 114.0579 cannot be a latitude, since latitudes lie
        // within ±90.
        assertEquals("114.0579,22.5431", chosen.getStringExtra("coordinate"));
    }
}
