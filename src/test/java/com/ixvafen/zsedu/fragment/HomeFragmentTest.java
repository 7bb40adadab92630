/*
 * Checks the home tab: the title, the hidden back arrow, and eight identical placeholder rows in
 * the list. The h1000dp qualifier gives a screen tall enough for all eight rows to be laid out as
 * children, so texts can read every row.
 */
package com.ixvafen.zsedu.fragment;

import android.view.View;

import com.ixvafen.zsedu.AppTest;
import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.activity.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Collections;

import static org.junit.Assert.*;

/** Home tab. */
@Config(qualifiers = "h1000dp")
public class HomeFragmentTest extends AppTest {
    @Test
    public void homeTabShowsEightPlaceholderRows() {
        signIn(1);
        MainActivity a = start(MainActivity.class);
        click(a, R.id.ll_shouye);
        // The fragment is picked by type, since the manager holds the fragments of several tabs.
        View home = a.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).findFirst().get().getView();
        assertEquals("选择类别", ((android.widget.TextView) home.findViewById(R.id.tv_head)).getText());
        assertEquals(View.GONE, home.findViewById(R.id.iv_back).getVisibility());
        assertEquals(Collections.nCopies(8, "课程类别"), texts(home.findViewById(R.id.recycle_view)));
    }
}
