package com.veltevik.gelato.android.common.module.auth;

import android.widget.EditText;

/**
 * Input rules of the sign-in, sign-up and account forms: ids are e-mail addresses, passwords hold
 * a letter and a digit and at least 8 of the allowed characters (ASCII letters, digits, symbols).
 */
public final class AuthValidator {

    private static final String ALLOWED_CHARACTERS = "[a-zA-Z0-9\\`\\~\\!\\@\\#\\$%\\^&\\*\\(\\)_\\-\\+=\\{\\}\\[\\]\\\\\\|\\:\\;\\\"\\'\\<\\>\\,\\.\\?\\/]";
    private static final String EMAIL = "^[_A-Za-z0-9-\\+]+(\\.[_A-Za-z0-9-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9]+)*(\\.[A-Za-z]{2,})$";

    private AuthValidator() {
    }

    public static boolean isAllowedCharacters(CharSequence text) {
        return text.toString().matches(ALLOWED_CHARACTERS + "*");
    }

    /**
     * Puts the text back into the field without the characters that isAllowedCharacters refuses,
     * wherever they stand, and keeps the cursor after the same kept text.
     */
    public static void removeDisallowedCharacters(EditText field, CharSequence text) {
        int cursor = field.getSelectionStart();
        StringBuilder kept = new StringBuilder();
        int newCursor = 0;
        for (int i = 0; i < text.length(); i++) {
            if (isAllowedCharacters(text.subSequence(i, i + 1))) {
                kept.append(text.charAt(i));
                if (i < cursor) newCursor++;
            }
        }
        field.setText(kept);
        field.setSelection(newCursor);
    }

    public static boolean isValidEmail(CharSequence text) {
        return text != null && text.toString().matches(EMAIL);
    }

    public static boolean isValidPassword(CharSequence text) {
        String password = text.toString();
        return password.matches("^(?=.*[a-zA-Z]+)(?=.*[0-9]+).+") && password.matches("^" + ALLOWED_CHARACTERS + "{8,}$");
    }
}
