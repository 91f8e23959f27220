package com.veltevik.gelato.android.ui.settings.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.module.auth.AuthValidator;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InquiryValidatorTest {

    @Test
    public void inquiryNeedsQuestionAndValidEmail() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals(context.getPackageName(), "com.veltevik.gelato.android");
        assertTrue(context.getResources().getResourceName(R.id.wrapper_linear_layout).endsWith("id/wrapper_linear_layout"));

        assertTrue(InquiryValidator.INSTANCE.call("배송 문의", " user@example.com "));
        assertFalse(InquiryValidator.INSTANCE.call("   ", "user@example.com"));
        assertFalse(InquiryValidator.INSTANCE.call("question", "user@example"));
    }

    @Test
    public void signUpRules() {
        assertTrue(AuthValidator.isValidPassword("abcd1234"));
        assertFalse(AuthValidator.isValidPassword("abc1234"));
        assertFalse(AuthValidator.isValidPassword("abcdefgh"));
        assertFalse(AuthValidator.isValidPassword("abcd 1234"));
        assertTrue(AuthValidator.isValidIdInput("a.b+c@d-e.com"));
        assertFalse(AuthValidator.isValidIdInput("한글"));
    }
}
