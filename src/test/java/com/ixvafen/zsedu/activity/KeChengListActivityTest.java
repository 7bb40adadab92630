/*
 * Tests the course list: paging in 20-row pages with a loading footer, refresh, and the header
 * label built from the intent extras. It also checks where taps on the label, the search icon, the
 * rows and the footer lead.
 */
package com.ixvafen.zsedu.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixvafen.zsedu.AppTest;
import com.ixvafen.zsedu.R;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.*;

/** Course list; SwipeRefreshActivity's paging (load more, footer, refresh). */
public class KeChengListActivityTest extends AppTest {
    @Test
    public void pagesRefreshLabelAndLinks() {
        signIn(1);
        KeChengListActivity a = start(KeChengListActivity.class, new Intent(app, KeChengListActivity.class)
                .putExtra("classId", 10111).putExtra("men", "行测").putExtra("zhang", "常识判断"));
        RecyclerView rv = a.recyclerView;
        // Page one is full at 20 rows, so the footer shows.
        waitUntil(() -> a.adapter.mData.size() == 20);
        assertEquals("行测-常识判断", ((TextView) a.findViewById(R.id.tv_type)).getText());
        assertEquals(List.of("常识判断第1课 政治常识", "常识判断第2课 法律常识"), texts(rv).subList(0, 2));
        assertTrue(a.adapter.isShowFooter());

        // Scrolling to the footer at position 20 loads page 2, which holds one row; after that
        // short page the footer is hidden.
        rv.smoothScrollToPosition(20);
        waitUntil(() -> a.adapter.mData.size() == 21);
        assertEquals(2, a.page);
        assertFalse(a.adapter.isShowFooter());
        assertEquals("常识判断第21课 综合复习", a.adapter.mData.get(20).title);

        // Refresh drops the extra page and returns to page 1, 20 rows and the footer.
        a.requestDataRefresh();
        waitUntil(() -> a.adapter.mData.size() == 20);
        assertEquals(1, a.page);
        assertTrue(a.adapter.isShowFooter());

        click(a, R.id.ll_type);
        Intent sel = next();
        assertEquals(SelectActivity.class.getName(), sel.getComponent().getClassName());
        assertEquals(10111, sel.getIntExtra("classId", 0));
        // The men extra given to SelectActivity carries this screen's zhang value.
        assertEquals("常识判断", sel.getStringExtra("men"));
        click(a, R.id.iv_col);
        assertEquals(SearchActivity.class.getName(), nextClass());
        // The rows were scrolled away, so the test scrolls back and lets layout run before
        // clicking child 1, the second course, which is video 2.
        rv.scrollToPosition(0);
        idle();
        click(rv.getChildAt(1));
        Intent video = next();
        assertEquals(VideoDegitalActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(2, video.getIntExtra("videoId", 0));
    }

    @Test
    public void footerRowOpensNothingAndPagingGoesOn() {
        signIn(1);
        // No men or zhang extras here; the list still loads its 20 rows from classId.
        KeChengListActivity a = start(KeChengListActivity.class, new Intent(app, KeChengListActivity.class).putExtra("classId", 10111));
        waitUntil(() -> a.adapter.mData.size() == 20);
        a.recyclerView.scrollToPosition(20);
        idle();
        // Clicking the footer starts nothing, and loading the next page still works afterwards.
        click(a.recyclerView.findViewHolderForAdapterPosition(20).itemView);
        assertNull(next());
        a.recyclerView.scrollToPosition(0);
        idle();
        a.recyclerView.smoothScrollToPosition(20);
        waitUntil(() -> a.adapter.mData.size() == 21);
    }

    @Test
    public void lectureLabelHasThreeParts() {
        signIn(1);
        KeChengListActivity a = start(KeChengListActivity.class, new Intent(app, KeChengListActivity.class)
                .putExtra("classId", 101122).putExtra("type", 2).putExtra("men", "行测").putExtra("zhang", "言语理解").putExtra("jie", "第二讲"));
        waitUntil(() -> a.adapter.mData.size() == 1);
        // With type 2 and a jie extra the label has three parts, and the single row hides the
        // footer.
        assertEquals("行测-言语理解-第二讲", ((TextView) a.findViewById(R.id.tv_type)).getText());
        assertFalse(a.adapter.isShowFooter());
        assertEquals(List.of("片段阅读精讲"), texts(a.recyclerView));
    }
}
