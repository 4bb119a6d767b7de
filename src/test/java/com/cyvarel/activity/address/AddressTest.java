/*
 * Exercises the address book: the manage list, the add and edit screen with its area wheel dialog,
 * deletion, and the chooser that returns an address for an order. Addresses are either seeded
 * through AddUserAddress under the userId that signIn returned, or entered through the form. Every
 * check reopens a list screen, so what it shows comes from the server. rows waits until the
 * RecyclerView adapter holds the expected count and then lays the list out, because its child
 * views exist only after layout.
 */
package com.cyvarel.activity.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvarel.AppTestCase;
import com.cyvarel.R;
import com.cyvarel.vo.AddressAddVo;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class AddressTest extends AppTestCase {
    private static final String PHONE = "13800000001";
    /**
     * Set only by the tests that seed addresses, and it must be set before addAddress is called.
     */
    private int userId;

    /** The list's rows once GetUserAddress has answered. */
    private static RecyclerView rows(Activity a, int count) throws InterruptedException {
        RecyclerView list = a.findViewById(R.id.list_address);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
        // Without measure and layout getChildAt returns no rows, so giving the list a size lets
        // the tests read each row's views.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        return list;
    }

    private void addAddress(String name, String isDefault) throws Exception {
        // isDefault goes in as the string 0 or 1 in the defaultoptions field.
        post("AddUserAddress", "userId=" + userId + "&fallName=" + name + "&phone=" + PHONE
                + "&province=广西&city=南宁&area=青秀区&address=民族大道1号&defaultoptions=" + isDefault);
    }

    @Test
    public void addAddressWithTheAreaPicker() throws Exception {
        signIn(PHONE, "abc123");
        AddressManageActivity list = Robolectric.setupActivity(AddressManageActivity.class);
        rows(list, 0);
        click(list.findViewById(R.id.button_add_new_address));
        Intent add = shadowOf(list).getNextStartedActivity();
        AddressEditAddActivity a = Robolectric.buildActivity(AddressEditAddActivity.class, add).setup().get();
        assertEquals("新增收货地址", text(a.getWindow().getDecorView(), R.id.top_title));
        // Save checks the name first, then the area, and sends nothing until both are filled.
        click(a.findViewById(R.id.btn_save_address));
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast());
        type(a, R.id.edit_address_name, "李明");
        type(a, R.id.edit_address_phone, PHONE);
        click(a.findViewById(R.id.btn_save_address));
        assertEquals("请选择市区域", ShadowToast.getTextOfLatestToast());

        click(a.findViewById(R.id.txt_address_area_select));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup province = dialog.findViewById(R.id.wheelViewProvince);
        // Clicking the province at child 3 refreshes the city wheel, whose child 3 then belongs to
        // that province.
        click(province.getChildAt(3));
        assertEquals("深圳", ((TextView) ((ViewGroup) dialog.findViewById(R.id.wheelViewCity)).getChildAt(3)).getText().toString());
        click(dialog.findViewById(R.id.btn_pos));
        assertFalse(dialog.isShowing());
        // After confirming, the field shows province, city and area separated by spaces, taken
        // from the wheels' current positions rather than the clicked city child.
        assertEquals("广东 广州 越秀区", text(a.getWindow().getDecorView(), R.id.txt_address_area_select));

        type(a, R.id.edit_address_detail, "中山路2号");
        // Ticking the default box makes the saved row carry the default tag.
        click(a.findViewById(R.id.cb_defalut));
        click(a.findViewById(R.id.btn_save_address));
        waitFor(a::isFinishing);
        assertEquals("添加收货地址成功。", ShadowToast.getTextOfLatestToast());

        View row = rows(Robolectric.setupActivity(AddressManageActivity.class), 1).getChildAt(0);
        assertEquals("[默认]", text(row, R.id.txt_deflaut));
        // The list joins province, city, area and detail with no spaces.
        assertEquals("广东广州越秀区中山路2号", text(row, R.id.txt_address));
    }

    @Test
    public void editThenDeleteAddress() throws Exception {
        userId = signIn(PHONE, "abc123");
        addAddress("李明", "0");
        addAddress("王芳", "1");
        RecyclerView list = rows(Robolectric.setupActivity(AddressManageActivity.class), 2);
        // The default address is listed first even though it was added second.
        assertEquals("王芳", text(list.getChildAt(0), R.id.txt_man));
        assertEquals("[默认]", text(list.getChildAt(0), R.id.txt_deflaut));
        click(list.getChildAt(1));
        // The row's context is the manage activity, which started the editor; this intent is
        // reused later for deletion.
        Intent edit = shadowOf((Activity) list.getContext()).getNextStartedActivity();

        AddressEditAddActivity a = Robolectric.buildActivity(AddressEditAddActivity.class, edit).setup().get();
        assertEquals("修改收货地址", text(a.getWindow().getDecorView(), R.id.top_title));
        assertEquals("广西 南宁 青秀区", text(a.getWindow().getDecorView(), R.id.txt_address_area_select));
        type(a, R.id.edit_address_detail, "民族大道9号");
        click(a.findViewById(R.id.btn_save_address));
        waitFor(a::isFinishing);
        assertEquals("修改收货地址成功。", ShadowToast.getTextOfLatestToast());
        list = rows(Robolectric.setupActivity(AddressManageActivity.class), 2);
        assertEquals("广西南宁青秀区民族大道9号", text(list.getChildAt(1), R.id.txt_address));

        // Reusing the edit intent opens the same address again, this time to delete it.
        AddressEditAddActivity b = Robolectric.buildActivity(AddressEditAddActivity.class, edit).setup().get();
        click(b.findViewById(R.id.txt_delete_address));
        waitFor(b::isFinishing);
        assertEquals("删除收货地址成功。", ShadowToast.getTextOfLatestToast());
        list = rows(Robolectric.setupActivity(AddressManageActivity.class), 1);
        assertEquals("王芳", text(list.getChildAt(0), R.id.txt_man));
    }

    @Test
    public void pickAddressForAnOrder() throws Exception {
        userId = signIn(PHONE, "abc123");
        addAddress("王芳", "1");
        addAddress("李明", "0");
        // Row 1 of the server list is passed as the current choice, and only the second row on
        // screen shows the tick mark.
        AddressAddVo chosen = new Gson().fromJson(post("GetUserAddress", "userId=" + userId)
                .getAsJsonArray("rows").get(1), AddressAddVo.class);
        Intent intent = new Intent().putExtra("adVo", chosen);
        AddressActivity a = Robolectric.buildActivity(AddressActivity.class, intent).setup().get();
        RecyclerView list = rows(a, 2);
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.img_addrss_choose).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.img_addrss_choose).getVisibility());
        click(list.getChildAt(0));
        // Tapping a row closes the chooser with RESULT_OK and returns that address under
        // AddressVo, here the default one at the top.
        assertTrue(a.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        AddressAddVo picked = (AddressAddVo) shadowOf(a).getResultIntent().getSerializableExtra("AddressVo");
        assertEquals("王芳", picked.getFallName());
        assertTrue(picked.isDefaultoptions());
    }
}
