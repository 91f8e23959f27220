// Accounts and tokens of the small working replacement for the app's backend, for local runs and tests.
package com.veltevik.gelato.stub.backend;

import static com.veltevik.gelato.stub.backend.Backend.obj;
import static com.veltevik.gelato.stub.backend.Backend.s;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.veltevik.gelato.stub.backend.Backend.HttpError;
import com.veltevik.gelato.stub.backend.Backend.Req;
import com.veltevik.gelato.stub.backend.Backend.Resp;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * OAuth-style token grants (password, guest client_credentials, refresh_token), social sign-in and
 * sign-up by provider and provider user id, and the signed-in user's account.
 */
final class Accounts {
    private static final String CLIENT_ID = "consumer-app";
    private static final long ACCESS_TTL = 12 * 3600_000L, REFRESH_TTL = 30 * 24 * 3600_000L;

    static final class Account {
        long id;
        String email, password, firstName, lastName, provider = "email", providerUserId;
        String status = "NOT_CONFIRMED", emailToConfirm, confirmRequestDate, createdDate = Backend.now();
        boolean passwordConfirmed;
        LocalDateTime withdrawn;
    }

    private static final class Token {
        final Long userId;
        final long expires;

        Token(Long userId, long ttl) {
            this.userId = userId;
            this.expires = System.currentTimeMillis() + ttl;
        }
    }

    /** A caller holding a valid access token; userId is null for a guest. */
    static final class Session {
        final Long userId;

        Session(Long userId) {
            this.userId = userId;
        }
    }

    private final Backend b;
    private final SecureRandom random = new SecureRandom();
    private final Map<Long, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Token> access = new HashMap<>(), refresh = new HashMap<>();
    private long nextId = 1;

    Accounts(Backend b, JsonObject data) {
        this.b = b;
        if (data.has("accounts")) {
            for (JsonElement e : data.getAsJsonArray("accounts")) {
                JsonObject o = e.getAsJsonObject();
                Account a = create(s(o, "email"), s(o, "firstName"), "email", null);
                a.password = s(o, "password");
                a.passwordConfirmed = true;
                a.status = o.has("emailConfirmStatus") ? s(o, "emailConfirmStatus") : a.status;
            }
        }
        b.on("POST", "oauth/token", this::token);
        b.on("POST", "social/signin", this::socialSignin);
        b.on("POST", "social/signup", this::socialSignup);
        b.on("GET", "accounts/me", r -> json(me(r)));
        b.on("POST", "accounts", this::register);
        b.on("PUT", "accounts/me/name", this::rename);
        b.on("PUT", "accounts/me/password", this::changePassword);
        b.on("POST", "accounts/me/email-confirmations", this::confirmEmail);
        b.on("POST", "accounts/password-resets", this::resetPassword);
        b.on("POST", "accounts/me/withdrawal", this::withdraw);
    }

    // ---- tokens ----

    Session session(Req r) {
        String h = r.header("Authorization");
        String value = h != null && h.startsWith("Bearer ") ? h.substring(7).trim() : "";
        Token t = access.get(value);
        if (t == null || t.expires < System.currentTimeMillis() || (t.userId != null && active(t.userId) == null)) {
            access.remove(value);
            throw new HttpError(401, "invalid_token", "unknown or expired access token");
        }
        return new Session(t.userId);
    }

    /** Token calls name the app client in a Basic header: base64("consumer-app:"). */
    private void checkClient(Req r) {
        String h = r.header("Authorization");
        String client = "";
        if (h != null && h.startsWith("Basic ")) {
            try {
                client = new String(Base64.getDecoder().decode(h.substring(6).trim()), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException ignored) {
                // not base64: stays unknown
            }
        }
        if (!client.split(":", 2)[0].equals(CLIENT_ID)) {
            throw new HttpError(400, "invalid_client", "unknown client");
        }
    }

    private JsonObject issue(Long userId) {
        String accessToken = newToken();
        access.put(accessToken, new Token(userId, ACCESS_TTL));
        String refreshToken = null;
        if (userId != null) {
            refreshToken = newToken();
            refresh.put(refreshToken, new Token(userId, REFRESH_TTL));
        }
        return obj("accessToken", accessToken, "refreshToken", refreshToken, "tokenType", "bearer",
                "expiresIn", ACCESS_TTL / 1000, "id", userId);
    }

    private String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private Object token(Req r) throws IOException {
        checkClient(r);
        String grant = String.valueOf(r.str("grantType"));
        switch (grant) {
            case "client_credentials":
                return issue(null);
            case "password": {
                Account a = byEmail(r.str("username"));
                if (a == null || a.password == null || !a.password.equals(r.str("password"))) {
                    throw new HttpError(400, "invalid_grant", "bad credentials");
                }
                return issue(a.id);
            }
            case "refresh_token": {
                Token t = refresh.remove(String.valueOf(r.str("refreshToken")));
                if (t == null || t.expires < System.currentTimeMillis() || active(t.userId) == null) {
                    throw new HttpError(400, "invalid_grant", "unknown or expired refresh token");
                }
                return issue(t.userId);
            }
            default:
                throw new HttpError(400, "unsupported_grant_type", grant);
        }
    }

    private Object socialSignin(Req r) throws IOException {
        checkClient(r);
        Account a = byProvider(r.str("providerId"), r.str("providerUserId"));
        if (a == null) {
            throw new HttpError(404, "not_registered", "no account for this provider user");
        }
        return issue(a.id);
    }

    private Object socialSignup(Req r) throws IOException {
        checkClient(r);
        String provider = r.str("providerId"), providerUserId = r.str("providerUserId");
        String email = blank(r.str("userId")) ? null : r.str("userId").trim();
        if (blank(provider) || blank(providerUserId)) {
            throw new HttpError(400, "bad_request", "providerId and providerUserId are required");
        }
        if (byProvider(provider, providerUserId) != null || (email != null && byEmail(email) != null)) {
            throw new HttpError(409, "duplicate_user", "already registered");
        }
        if (recentlyWithdrawn(email, provider, providerUserId)) {
            throw new HttpError(409, "deactivate_user", "withdrawn less than 3 months ago");
        }
        Account a = create(email, r.str("firstName"), provider, providerUserId);
        a.lastName = r.str("lastName");
        a.status = email == null ? "NEED_EMAIL" : "CONFIRMED";
        b.app.savePermissions(r.header("X-GELATO-UUID"), r.body().get("notificationPermissions"));
        return issue(a.id);
    }

    // ---- accounts ----

    private Account create(String email, String firstName, String provider, String providerUserId) {
        Account a = new Account();
        a.id = nextId++;
        a.email = email;
        a.firstName = firstName;
        a.provider = provider;
        a.providerUserId = providerUserId;
        accounts.put(a.id, a);
        return a;
    }

    private Account active(Long id) {
        Account a = id == null ? null : accounts.get(id);
        return a == null || a.withdrawn != null ? null : a;
    }

    private Account byEmail(String email) {
        return accounts.values().stream().filter(a -> a.withdrawn == null && a.email != null && a.email.equalsIgnoreCase(email))
                .findFirst().orElse(null);
    }

    private Account byProvider(String provider, String providerUserId) {
        return accounts.values().stream().filter(a -> a.withdrawn == null && a.providerUserId != null
                && a.provider.equals(provider) && a.providerUserId.equals(providerUserId)).findFirst().orElse(null);
    }

    private boolean recentlyWithdrawn(String email, String provider, String providerUserId) {
        LocalDateTime limit = LocalDateTime.now().minusMonths(3);
        return accounts.values().stream().anyMatch(a -> a.withdrawn != null && a.withdrawn.isAfter(limit)
                && ((email != null && email.equalsIgnoreCase(a.email))
                || (providerUserId != null && providerUserId.equals(a.providerUserId) && a.provider.equals(provider))));
    }

    private Account me(Req r) {
        return accounts.get(r.member());
    }

    private static JsonObject json(Account a) {
        return obj("id", a.id, "login", a.email != null ? a.email : a.provider + ":" + a.providerUserId, "email", a.email,
                "firstName", a.firstName, "lastName", a.lastName, "activated", true, "authorities", new String[]{"ROLE_USER"},
                "createdDate", a.createdDate, "emailConfirmStatus", a.status, "emailToConfirm", a.emailToConfirm,
                "emailConfirmRequestDate", a.confirmRequestDate, "langKey", "ko", "passwordConfirmed", a.passwordConfirmed,
                "signUpProvider", a.provider);
    }

    private Object register(Req r) throws IOException {
        r.session();
        String email = r.str("email"), password = r.str("password");
        if (!isEmail(email) || blank(password)) {
            throw new HttpError(400, "bad_request", "email and password are required");
        }
        email = email.trim();
        if (byEmail(email) != null) {
            throw new HttpError(409, "duplicate_user", "already registered");
        }
        if (recentlyWithdrawn(email, null, null)) {
            throw new HttpError(409, "deactivate_user", "withdrawn less than 3 months ago");
        }
        Account a = create(email, r.str("firstName"), "email", null);
        a.password = password;
        a.passwordConfirmed = true;
        b.app.savePermissions(r.header("X-GELATO-UUID"), r.body().get("notificationPermissions"));
        return new Resp(201, null);
    }

    private Object rename(Req r) throws IOException {
        Account a = me(r);
        String name = r.str("firstName");
        if (blank(name) || name.trim().length() > 20) {
            throw new HttpError(400, "bad_request", "firstName must be 1 to 20 characters");
        }
        a.firstName = name.trim();
        return json(a);
    }

    /** Sets a first password (none yet) or replaces it given the current one; answers with new tokens. */
    private Object changePassword(Req r) throws IOException {
        Account a = me(r);
        String next = blank(r.str("newPassword")) ? r.str("password") : r.str("newPassword");
        if (blank(next)) {
            throw new HttpError(400, "bad_request", "newPassword is required");
        }
        if (a.password != null && !a.password.equals(r.str("currentPassword"))) {
            throw new HttpError(400, "wrong_password", "current password does not match");
        }
        a.password = next;
        a.passwordConfirmed = true;
        return issue(a.id);
    }

    /** Starts confirmation of an address (optionally setting a password); 409 if another account uses it. */
    private Object confirmEmail(Req r) throws IOException {
        Account a = me(r);
        String email = r.str("email");
        if (!isEmail(email)) {
            throw new HttpError(400, "bad_request", "a valid email is required");
        }
        Account other = byEmail(email.trim());
        if (other != null && other.id != a.id) {
            throw new HttpError(409, "email_in_use", "email already used");
        }
        a.emailToConfirm = email.trim();
        a.email = a.email == null ? a.emailToConfirm : a.email;
        a.status = "IN_PROGRESS";
        a.confirmRequestDate = Backend.now();
        if (!blank(r.str("password"))) {
            a.password = r.str("password");
            a.passwordConfirmed = true;
        }
        return Backend.ok();
    }

    private Object resetPassword(Req r) throws IOException {
        r.session();
        Account a = byEmail(r.str("email"));
        if (a == null || a.password == null) {
            throw new HttpError(400, "not_registered", "no account with this email");
        }
        return Backend.ok();
    }

    /** Withdraws the signed-in account: its tokens and scraps go; the email may sign up again after 3 months. */
    private Object withdraw(Req r) throws IOException {
        Account a = me(r);
        String password = r.str("password");
        if (password != null && a.password != null && !a.password.equals(password)) {
            throw new HttpError(400, "wrong_password", "password does not match");
        }
        a.withdrawn = LocalDateTime.now();
        access.values().removeIf(t -> a.id == (t.userId == null ? -1 : t.userId));
        refresh.values().removeIf(t -> a.id == t.userId);
        b.catalog.dropUser(a.id);
        return Backend.ok();
    }

    private static boolean blank(String s) {
        return s == null || s.isBlank();
    }

    private static boolean isEmail(String s) {
        return s != null && s.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }
}
