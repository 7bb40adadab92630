/*
 * Checks that empty feedback is refused with a snackbar and nothing stored, and that sent text is
 * stored under the signed-in member before the screen closes with a toast.
 */
package com.ixvafen.zsedu.activity;

import com.ixvafen.zsedu.AppTest;
import com.ixvafen.zsedu.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Feedback. */
public class FanKuiActivityTest extends AppTest {
    @Test
    public void emptyIsRefusedAndSentFeedbackIsStored() {
        signIn();
        FanKuiActivity a = start(FanKuiActivity.class);
        click(a, R.id.tv_sure);
        assertEquals("意见不能为空", snackbar(a));
        assertTrue(server.data.feedback.isEmpty());
        type(a, R.id.et_content, "希望增加夜间模式");
        click(a, R.id.tv_sure);
        waitUntil(a::isFinishing);
        assertEquals("意见反馈成功", toast());
        assertEquals(1, server.data.feedback.size());
        assertEquals("希望增加夜间模式", server.data.feedback.get(0).content);
        // memberId 1 comes from signIn.
        assertEquals(1, server.data.feedback.get(0).memberId);
    }
}
