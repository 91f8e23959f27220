// Check-in, health, push endpoints, terms and inquiries of the small working replacement for the app's backend, for local runs and tests.
package com.veltevik.gelato.stub.backend;

import static com.veltevik.gelato.stub.backend.Backend.obj;
import static com.veltevik.gelato.stub.backend.Backend.s;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.veltevik.gelato.stub.backend.Backend.HttpError;
import com.veltevik.gelato.stub.backend.Backend.Req;
import com.veltevik.gelato.stub.backend.Backend.Resp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Push endpoints are keyed by the device's endpointKey (the X-GELATO-UUID header); each keeps its
 * device, push token and one permission per purpose (PUSH, MKT_PUSH).
 */
final class AppInfo {
    private static final class Endpoint {
        final long id;
        JsonElement device, app;
        String provider, token;
        final Map<String, JsonObject> permissions = new LinkedHashMap<>();

        Endpoint(long id) {
            this.id = id;
        }
    }

    private final JsonObject data;
    private final Map<String, Endpoint> endpoints = new LinkedHashMap<>();
    private final List<JsonObject> acks = new ArrayList<>(), inquiries = new ArrayList<>();
    private long nextId = 1;

    AppInfo(Backend b, JsonObject data) {
        this.data = data;
        b.on("POST", "app/check-in", this::checkIn);
        b.on("GET", "health", r -> obj("status", "UP"));
        b.on("POST", "notifications/tokens", this::registerToken);
        b.on("GET", "notifications/endpoints/{deviceId}/permissions", this::permissions);
        b.on("PUT", "notifications/endpoints/{deviceId}/permissions", this::updatePermissions);
        b.on("PUT", "notifications/messages/{messageId}/acks/{endpointKey}", this::ack);
        b.on("GET", "terms/{type}/current", this::terms);
        b.on("POST", "inquiries", this::inquire);
    }

    private Endpoint endpoint(String key) {
        if (key == null || key.isBlank()) {
            throw new HttpError(400, "bad_request", "endpointKey is required");
        }
        return endpoints.computeIfAbsent(key, k -> new Endpoint(nextId++));
    }

    /** Stores [{isAllow, purpose}] on the device's endpoint, one entry per purpose. */
    void savePermissions(String endpointKey, JsonElement permissions) {
        if (endpointKey == null || permissions == null || !permissions.isJsonArray()) {
            return;
        }
        Endpoint e = endpoint(endpointKey);
        for (JsonElement p : permissions.getAsJsonArray()) {
            String purpose = s(p.getAsJsonObject(), "purpose");
            JsonObject old = e.permissions.get(purpose);
            e.permissions.put(purpose, obj("id", old != null ? old.get("id").getAsLong() : nextId++, "endpointId", e.id,
                    "isAllow", Backend.b(p.getAsJsonObject(), "isAllow"), "purpose", purpose));
        }
    }

    /** Open to callers without a token (the splash checks in before it signs in). */
    private Object checkIn(Req r) throws IOException {
        JsonObject body = r.body();
        JsonObject ep = body.has("endpoint") && body.get("endpoint").isJsonObject() ? body.getAsJsonObject("endpoint") : null;
        if (ep != null && s(ep, "endpointKey") != null) {
            Endpoint e = endpoint(s(ep, "endpointKey"));
            e.device = body.get("device");
            e.app = body.get("app");
            e.provider = s(ep, "tokenProvider");
            e.token = s(ep, "token") != null ? s(ep, "token") : e.token;
        }
        JsonElement notice = data.has("upgradeNotice") ? data.get("upgradeNotice") : obj("notificationType", "NONE");
        return obj("upgradeNotice", notice, "recentVersion", data.get("recentVersion"));
    }

    private Object registerToken(Req r) throws IOException {
        r.session();
        if (r.str("token") == null) {
            throw new HttpError(400, "bad_request", "token is required");
        }
        Endpoint e = endpoint(r.str("endpointKey"));
        e.device = r.body().get("device");
        e.app = r.body().get("appVersion");
        e.provider = r.str("provider");
        e.token = r.str("token");
        return Backend.ok();
    }

    private Object permissions(Req r) {
        r.session();
        Endpoint e = endpoints.get(r.params.get("deviceId"));
        return Backend.arr(e == null ? List.of() : new ArrayList<>(e.permissions.values()));
    }

    private Object updatePermissions(Req r) throws IOException {
        r.session();
        JsonElement permissions = r.body().get("permissions");
        if (permissions == null || !permissions.isJsonArray()) {
            throw new HttpError(400, "bad_request", "permissions are required");
        }
        endpoint(r.params.get("deviceId"));
        savePermissions(r.params.get("deviceId"), permissions);
        return Backend.ok();
    }

    private Object ack(Req r) throws IOException {
        r.session();
        acks.add(obj("messageId", r.id("messageId"), "endpointKey", r.params.get("endpointKey"), "ackDate", r.str("ackDate")));
        return Backend.ok();
    }

    private Object terms(Req r) {
        r.session();
        String type = r.params.get("type");
        JsonObject terms = data.getAsJsonObject("terms");
        if (terms == null || !terms.has(type)) {
            throw new HttpError(404, "not_found", "no terms " + type);
        }
        int id = new ArrayList<>(terms.keySet()).indexOf(type) + 1;
        return obj("id", id, "termsId", id, "body", s(terms, type), "isActive", true, "publishFrom", "2024-01-01T00:00:00",
                "createdDate", "2024-01-01T00:00:00");
    }

    private Object inquire(Req r) throws IOException {
        r.session();
        String content = r.str("content"), email = r.str("email");
        if (content == null || content.isBlank() || (email != null && !email.contains("@"))) {
            throw new HttpError(400, "bad_request", "content and a valid email are required");
        }
        JsonObject inquiry = r.body().deepCopy();
        inquiry.addProperty("id", inquiries.size() + 1);
        inquiry.addProperty("createdDate", Backend.now());
        inquiries.add(inquiry);
        return new Resp(201, null);
    }
}
