/*
 * Checks that the lecture screen lists the chapter's two lectures. Tapping one opens the course
 * list with the lecture's id, type 2, and the course, chapter and lecture labels.
 */
package com.ixvafen.zsedu.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixvafen.zsedu.AppTest;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.*;

/** Lectures. */
public class JieActivityTest extends AppTest {
    @Test
    public void lecturesOpenTheirCourseList() {
        signIn(1);
        JieActivity a = start(JieActivity.class, new Intent(app, JieActivity.class).putExtra("classId", 10112)
                .putExtra("title", "言语理解").putExtra("men", "行测").putExtra("zhang", "言语理解"));
        RecyclerView rv = a.recyclerView;
        // Rows come from the server, so the test waits until both are laid out.
        waitUntil(() -> rv.getChildCount() == 2);
        assertEquals("言语理解", a.tv_head.getText());
        assertEquals(List.of("第一讲 逻辑填空", "第二讲 片段阅读"), texts(rv));
        click(rv.getChildAt(1));
        Intent i = next();
        assertEquals(KeChengListActivity.class.getName(), i.getComponent().getClassName());
        // The tapped lecture's own id replaces the chapter id 10112.
        assertEquals(101122, i.getIntExtra("classId", 0));
        assertEquals(2, i.getIntExtra("type", 0));
        assertEquals(List.of("行测", "言语理解", "第二讲 片段阅读"),
                List.of(i.getStringExtra("men"), i.getStringExtra("zhang"), i.getStringExtra("jie")));
    }
}
