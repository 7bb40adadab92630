/*
 * Follows the class choice flow on the fake server's data. list waits until a screen's
 * recycle_view has the expected number of rows, and vis reads a view's visibility in one row. The
 * first category has sub-levels and leads through TypesActivity to BanCiActivity, where a class
 * the member already owns only toasts. The second category opens BanCiActivity directly. Its class
 * opens BaoMingActivity with a page path and a phone number, and the call button needs that
 * number. The last test lists one category's entries in KeMuActivity.
 */
package com.ixvafen.zsedu.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.zsedu.AppTest;
import com.ixvafen.zsedu.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import static org.junit.Assert.*;

/** Choose a class (categories, sub-levels, class list, sign-up page). */
public class TypeActivityTest extends AppTest {
    private RecyclerView list(Activity a, int rows) {
        RecyclerView rv = a.findViewById(R.id.recycle_view);
        // Rows arrive from the server asynchronously, hence the wait.
        waitUntil(() -> rv.getChildCount() == rows);
        return rv;
    }

    private int vis(RecyclerView rv, int row, int id) {
        return rv.getChildAt(row).findViewById(id).getVisibility();
    }

    @Test
    public void categoriesLeadToClassesAndTheSignUpPage() {
        signIn(1);
        RecyclerView rv = list(start(TypeActivity.class), 3);
        assertEquals(List.of("公务员", "教师资格", "事业单位"), texts(rv));
        assertEquals(View.VISIBLE, vis(rv, 0, R.id.iv_banci));
        assertEquals(View.VISIBLE, vis(rv, 0, R.id.iv_more));
        // The third category has no sub-levels, so both icons are gone.
        assertEquals(View.GONE, vis(rv, 2, R.id.iv_banci));
        assertEquals(View.GONE, vis(rv, 2, R.id.iv_more));

        click(rv.getChildAt(0).findViewById(R.id.ll_banci));
        Intent sons = next();
        assertEquals(TypesActivity.class.getName(), sons.getComponent().getClassName());
        TypesActivity types = start(TypesActivity.class, sons);
        RecyclerView sub = list(types, 2);
        assertEquals(List.of("国家公务员", "省考公务员"), texts(sub));
        assertEquals("公务员", types.tv_head.getText());
        click(sub.getChildAt(0).findViewById(R.id.ll_banci));
        Intent leaf = next();
        assertEquals(11, leaf.getIntExtra("assortId", 0));
        RecyclerView sold = list(start(BanCiActivity.class, leaf), 1);
        assertEquals(List.of("国考全程班"), texts(sold));
        // Here the icon is visible and a tap only toasts, while below a class with the icon gone
        // opens the sign-up page.
        assertEquals(View.VISIBLE, vis(sold, 0, R.id.iv_banci));
        click(sold.getChildAt(0));
        assertEquals("您已开通该学科", toast());
        assertNull(next());

        click(rv.getChildAt(1).findViewById(R.id.ll_banci));
        Intent prepose = next();
        assertEquals(BanCiActivity.class.getName(), prepose.getComponent().getClassName());
        RecyclerView teams = list(start(BanCiActivity.class, prepose), 1);
        assertEquals(View.GONE, vis(teams, 0, R.id.iv_banci));
        click(teams.getChildAt(0));
        Intent[] bm = new Intent[1];
        // The sign-up screen is started after an asynchronous request, so the test polls next, and
        // the one-slot array lets the lambda store the intent.
        waitUntil(() -> (bm[0] = next()) != null);
        assertEquals(BaoMingActivity.class.getName(), bm[0].getComponent().getClassName());
        // The page path is the API base followed by the team id.
        assertEquals(server.api() + "Hfive/team/id/3", bm[0].getStringExtra("path"));
        assertEquals("400-660-1234", bm[0].getStringExtra("tel"));

        BaoMingActivity page = start(BaoMingActivity.class, bm[0]);
        click(page, R.id.tv_call);
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // In this dialog it is the negative button that starts the call.
        click(d.getButton(DialogInterface.BUTTON_NEGATIVE));
        Intent call = next();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:400-660-1234", call.getDataString());
        // Without the tel extra, the call button toasts that the number could not be obtained.
        click(start(BaoMingActivity.class, new Intent(app, BaoMingActivity.class).putExtra("path", bm[0].getStringExtra("path"))), R.id.tv_call);
        assertEquals("获取手机号失败", toast());
    }

    @Test
    public void keMuListsTheEntriesOfOneCategory() {
        signIn();
        RecyclerView rv = list(start(KeMuActivity.class, new Intent(app, KeMuActivity.class).putExtra("assortId", 2)), 2);
        assertEquals(List.of("小学教师", "中学教师"), texts(rv));
    }
}
