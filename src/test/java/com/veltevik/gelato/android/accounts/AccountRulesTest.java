/*
 * Drives the sign-in screen through its two text fields and reads the form's verdict from the
 * activated state of the binding's findIdButton. One screen instance serves every case, and each
 * case overwrites both fields. The cases show the rules: an email with a dotted domain, and a
 * password of at least 8 characters with both letters and digits and no space, with symbols
 * allowed. The email field drops a typed Hangul character wherever it appears and keeps the rest.
 */
package com.veltevik.gelato.android.accounts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.veltevik.gelato.android.AppRun;
import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.auth.view.AuthSignInActivity;
import com.veltevik.gelato.android.databinding.AuthSignInActivityBinding;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The input rules the sign-in screen rests on (the sign-up ones are in AccountJobsTest and InquiryValidatorTest). */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {

    /**
     * Sets both fields, lets AppRun.waitFor make one pass with an already-true condition, and only
     * then reads the flag, so the flag reflects the new text.
     */
    private static boolean accepts(AuthSignInActivity screen, String email, String password) {
        ((EditText) screen.findViewById(R.id.email_edit_text)).setText(email);
        ((EditText) screen.findViewById(R.id.password_edit_text)).setText(password);
        AppRun.waitFor(() -> true);
        // the form-valid flag the sign-in button and the keyboard's Done check (held by the sign-up link's view)
        View content = ((android.view.ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // The binding is taken from the first child of the content frame, the root the activity's
        // layout was inflated into.
        AuthSignInActivityBinding binding = DataBindingUtil.getBinding(content);
        return binding.findIdButton.isActivated();
    }

    @Test
    public void signInFormRules() {
        AppRun.boot();
        AuthSignInActivity screen = Robolectric.buildActivity(AuthSignInActivity.class).setup().get();
        // The accepted baseline has 8 characters with letters and digits. Each case below changes
        // one thing, so "abcd123" failing while "abcd1234" passes puts the minimum length at 8.
        assertTrue(accepts(screen, "first.last@mail-host.co.kr", "abcd1234"));
        assertFalse("no domain", accepts(screen, "user@host", "abcd1234"));
        assertFalse("letters only", accepts(screen, "user@example.com", "abcdefgh"));
        assertFalse("digits only", accepts(screen, "user@example.com", "12345678"));
        assertFalse("7 characters", accepts(screen, "user@example.com", "abcd123"));
        assertFalse("a space", accepts(screen, "user@example.com", "abcd 1234"));
        assertTrue("symbols allowed", accepts(screen, "user@example.com", "abcd!@#1"));
        ((EditText) screen.findViewById(R.id.email_edit_text)).setText("user@exam한");
        AppRun.waitFor(() -> true);
        assertEquals("a disallowed character typed is dropped", "user@exam",
                ((EditText) screen.findViewById(R.id.email_edit_text)).getText().toString());
        ((EditText) screen.findViewById(R.id.email_edit_text)).setText("us한er@example.com");
        AppRun.waitFor(() -> true);
        assertEquals("only the disallowed character is dropped", "user@example.com",
                ((EditText) screen.findViewById(R.id.email_edit_text)).getText().toString());
    }
}
