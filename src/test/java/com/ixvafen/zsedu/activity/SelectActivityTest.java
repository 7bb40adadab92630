/*
 * Checks SelectActivity opened with classId 1011 and a subject label. The chapter list loads two
 * rows, and only the row that has sections shows the more icon. Tapping that row expands its
 * nested list instead of navigating. A section opens KeChengListActivity with type 2 and the
 * subject, chapter and section names. A row without sections opens the same screen with type 1 and
 * no section name.
 */
package com.ixvafen.zsedu.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixvafen.zsedu.AppTest;
import com.ixvafen.zsedu.R;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.*;

/** Chapter select. */
public class SelectActivityTest extends AppTest {
    @Test
    public void rowsExpandOrOpenTheCourseList() {
        signIn(1);
        SelectActivity a = start(SelectActivity.class, new Intent(app, SelectActivity.class).putExtra("classId", 1011).putExtra("men", "行测"));
        RecyclerView rv = a.recyclerView;
        waitUntil(() -> rv.getChildCount() == 2);
        assertEquals("行测", a.tv_head.getText());
        assertEquals(List.of("常识判断", "言语理解"), texts(rv));
        View two = rv.getChildAt(1), kids = two.findViewById(R.id.recycle_view);
        assertEquals(View.VISIBLE, two.findViewById(R.id.iv_more).getVisibility());
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.iv_more).getVisibility());

        click(two.findViewById(R.id.ll_type));
        assertNull(next());
        // Expanding loads the sections asynchronously, so the test waits for both visibility and
        // two child rows.
        waitUntil(() -> kids.getVisibility() == View.VISIBLE && ((RecyclerView) kids).getChildCount() == 2);
        assertEquals(List.of("第一讲 逻辑填空", "第二讲 片段阅读"), texts(kids));
        click(((RecyclerView) kids).getChildAt(1));
        Intent jie = next();
        assertEquals(KeChengListActivity.class.getName(), jie.getComponent().getClassName());
        assertEquals(101122, jie.getIntExtra("classId", 0));
        assertEquals(2, jie.getIntExtra("type", 0));
        assertEquals(List.of("行测", "言语理解", "第二讲 片段阅读"),
                List.of(jie.getStringExtra("men"), jie.getStringExtra("zhang"), jie.getStringExtra("jie")));
        // Resetting the adapter rebinds rows into new holders, which shows that the expanded state
        // lives in the adapter and not in the old views.
        rv.setAdapter(a.adapter); // the row comes back in a new holder, still expanded
        // 1 << 30 is View.MeasureSpec's EXACTLY mode, so the list is measured at exactly 2000
        // pixels tall and lays out its rows.
        rv.measure(1080, 1 << 30 | 2000);
        rv.layout(0, 0, 1080, 2000);
        two = rv.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(View.VISIBLE, two.findViewById(R.id.recycle_view).getVisibility());
        // A second tap on an expanded row collapses it.
        click(two.findViewById(R.id.ll_type));
        assertEquals(View.GONE, two.findViewById(R.id.recycle_view).getVisibility());

        click(rv.getChildAt(0).findViewById(R.id.ll_type));
        Intent one = next();
        assertEquals(KeChengListActivity.class.getName(), one.getComponent().getClassName());
        assertEquals(10111, one.getIntExtra("classId", 0));
        assertEquals(1, one.getIntExtra("type", 0));
        assertNull(one.getStringExtra("jie"));
    }
}
