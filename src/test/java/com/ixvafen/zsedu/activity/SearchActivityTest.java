/*
 * Exercises SearchActivity. open waits until the fake server's past search terms appear as tags,
 * or until it knows there are none. results waits for the result list to match and checks that the
 * hot panel is hidden. The test checks the empty-term toast, searches from the keyboard, opens a
 * result and cancels. It then reopens the screen and finds the term saved as a tag that runs the
 * same search.
 */
package com.ixvafen.zsedu.activity;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.ixvafen.zsedu.AppTest;
import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.widget.WordWrapView;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** Search (keyboard search, empty term, results, past terms as tags, cancel). */
public class SearchActivityTest extends AppTest {
    private SearchActivity open() {
        SearchActivity a = start(SearchActivity.class);
        // On the first open the server has no past searches, so waiting only for tags would never
        // end.
        waitUntil(() -> server.data.searches.isEmpty() || ((WordWrapView) a.findViewById(R.id.wordWrapView)).getChildCount() > 0);
        return a;
    }

    private void results(SearchActivity a, List<String> titles) {
        waitUntil(() -> texts(a.recyclerView).equals(titles));
        assertEquals(View.GONE, a.findViewById(R.id.ll_hot).getVisibility());
    }

    @Test
    public void keyboardSearchTagsResultsAndCancel() {
        signIn(1);
        SearchActivity a = open();
        EditText et = a.findViewById(R.id.et_search);
        // The search action is sent with the field focused, as it would be from the keyboard.
        shadowOf(a).setCurrentFocus(et);
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入搜索内容", toast());
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_hot).getVisibility());
        et.setText("法律");
        et.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        results(a, List.of("常识判断第2课 法律常识", "法律常识串讲"));
        click(a.recyclerView.getChildAt(1));
        // The second result is the video with id 34.
        assertEquals(34, next().getIntExtra("videoId", 0));
        click(a, R.id.tv_cancel);
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_hot).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.swipe_refresh_widget).getVisibility());

        SearchActivity b = open();
        // The saved term appears under the history heading, and tapping its tag repeats the
        // search.
        assertEquals(List.of("历史搜索", "法律"), texts(b.findViewById(R.id.ll_hot)));
        click(((WordWrapView) b.findViewById(R.id.wordWrapView)).getChildAt(0));
        results(b, List.of("常识判断第2课 法律常识", "法律常识串讲"));
    }
}
