/*
 * Checks, through accepted and rejected samples, that an inquiry needs a non-blank question and a
 * well-formed email, and checks AuthValidator's password and address-character rules.
 */
package com.veltevik.gelato.android.ui.settings.help;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.veltevik.gelato.android.common.module.auth.AuthValidator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InquiryValidatorTest {

    @Test
    public void inquiryNeedsQuestionAndValidEmail() {
        // The email still passes with spaces around it, but a question of only spaces fails. An
        // address with no dot after the @ is rejected.
        assertTrue(InquiryValidator.INSTANCE.call("배송 문의", " user@example.com "));
        assertFalse(InquiryValidator.INSTANCE.call("   ", "user@example.com"));
        assertFalse(InquiryValidator.INSTANCE.call("question", "user@example"));
    }

    @Test
    public void signUpRules() {
        // Seven characters fail where eight pass. Letters alone fail, and so does an inner space.
        assertTrue(AuthValidator.isValidPassword("abcd1234"));
        assertFalse(AuthValidator.isValidPassword("abc1234"));
        assertFalse(AuthValidator.isValidPassword("abcdefgh"));
        assertFalse(AuthValidator.isValidPassword("abcd 1234"));
        // Dots, plus signs and hyphens are allowed in an address; Hangul letters are not.
        assertTrue(AuthValidator.isAllowedCharacters("a.b+c@d-e.com"));
        assertFalse(AuthValidator.isAllowedCharacters("한글"));
    }
}
