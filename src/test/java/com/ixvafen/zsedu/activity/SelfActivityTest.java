/*
 * Covers SelfActivity for the signed-in member. The profile shows the name and phone, and the
 * phone row only toasts that the number cannot be changed. The name row opens a MyDialog whose
 * sure button rejects empty and overlong nicknames and stays open. It saves a ten-character name
 * to the stored user and the fake server. Tapping the avatar starts ImageSelectorActivity for a
 * result. The test returns the path of a small cache file and expects the upload to store the same
 * bytes under a server path.
 */
package com.ixvafen.zsedu.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.ixvafen.zsedu.AppTest;
import com.ixvafen.zsedu.R;
import com.ixvafen.zsedu.utils.UserUtil;
import com.ixvafen.zsedu.widget.MyDialog;
import com.yancy.imageselector.ImageSelectorActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Profile (SelfPresenter's nickname rules included). */
public class SelfActivityTest extends AppTest {
    @Test
    public void showsProfileRenamesAndUploadsAvatar() throws Exception {
        signIn();
        SelfActivity a = start(SelfActivity.class);
        assertEquals("演示学员", a.tv_name.getText().toString());
        assertEquals("13800138000", a.tv_tel.getText().toString());
        click(a, R.id.ll_tel);
        assertEquals("手机号不可更改", toast());

        click(a, R.id.ll_name);
        MyDialog d = (MyDialog) ShadowDialog.getLatestDialog();
        assertEquals("演示学员", d.getText(R.id.tv_edit));
        EditText e = d.findViewById(R.id.tv_edit);
        // Each pair is an input and its expected toast, here an empty name and an eleven-character
        // one, and the dialog must stay open after each.
        for (String[] c : new String[][]{{"", "昵称不能为空"}, {"一二三四五六七八九十壹", "昵称不能太长"}}) {
            e.setText(c[0]);
            click(d.findViewById(R.id.tv_sure));
            assertEquals(c[1], toast());
            assertTrue(d.isShowing());
        }
        // A ten-character name is accepted, so the length limit falls between ten and eleven.
        e.setText("一二三四五六七八九十");
        click(d.findViewById(R.id.tv_sure));
        assertFalse(d.isShowing());
        waitUntil(() -> "一二三四五六七八九十".equals(UserUtil.getUser().userName));
        assertEquals("一二三四五六七八九十", server.data.members.get(1).userName);
        assertEquals("一二三四五六七八九十", a.tv_name.getText().toString());

        click(a, R.id.iv_head);
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ImageSelectorActivity.class.getName(), r.intent.getComponent().getClassName());
        File img = new File(app.getCacheDir(), "me.png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        // The server must keep exactly these bytes, which the last assertion compares.
        Files.write(img.toPath(), bytes);
        shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Arrays.asList(img.getPath()))));
        waitUntil(() -> UserUtil.getUser().img != null && !UserUtil.getUser().img.isEmpty());
        String path = server.data.members.get(1).img;
        // The stored path must begin with the avatar folder and the member id and keep the file's
        // extension.
        assertTrue(path.startsWith("/Uploads/avatar/1_") && path.endsWith(".png"));
        assertEquals(path, UserUtil.getUser().img);
        assertArrayEquals(bytes, server.data.files.get(path));
    }
}
