// Shops, designs, areas, carousels and keywords of the small working replacement for the app's backend, for local runs and tests.
package com.veltevik.gelato.stub.backend;

import static com.veltevik.gelato.stub.backend.Backend.arr;
import static com.veltevik.gelato.stub.backend.Backend.b;
import static com.veltevik.gelato.stub.backend.Backend.l;
import static com.veltevik.gelato.stub.backend.Backend.obj;
import static com.veltevik.gelato.stub.backend.Backend.s;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.veltevik.gelato.stub.backend.Backend.HttpError;
import com.veltevik.gelato.stub.backend.Backend.Req;

import java.io.IOException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.stream.Collectors;

/**
 * The catalogue from data.json plus what users did to it: scraps per user, view and capture
 * counters, searches and keyword requests. Answers are rendered in the app's DTO field names.
 */
final class Catalog {
    private static final String[] FACETS = {"type", "style", "color"};
    private static final int FEED_PAGE = 20;

    private final Backend b;
    private final JsonObject data;
    private final Map<Long, JsonObject> categories, areas, shops, designs, groups, styles, carousels, eventTypes;
    /** userId -> (shop or design id -> scrap sequence number, larger is newer). */
    private final Map<Long, Map<Long, Long>> shopScraps = new HashMap<>(), designScraps = new HashMap<>();
    private final Map<String, Integer> searches = new LinkedHashMap<>(), keywordRequests = new LinkedHashMap<>();
    private long scrapSeq;

    Catalog(Backend b, JsonObject data) {
        this.b = b;
        this.data = data;
        categories = index("bizAreaCategories");
        areas = index("bizAreas");
        shops = index("shops");
        designs = index("designs");
        groups = index("shopGroups");
        styles = index("designStyles");
        carousels = index("carousels");
        eventTypes = index("eventTypes");

        b.on("GET", "biz-area-categories", this::categories);
        b.on("GET", "shops", this::shops);
        b.on("GET", "shops/search", this::searchShops);
        b.on("GET", "shops/nearby", this::nearby);
        b.on("GET", "shops/suggestions", this::suggestions);
        b.on("GET", "shops/{id}", r -> shop(find(shops, r.id("id")), r.session().userId, true));
        b.on("POST", "shops/{id}/scraps", r -> scrap(shopScraps, shops, r, true));
        b.on("DELETE", "shops/{id}/scraps", r -> scrap(shopScraps, shops, r, false));
        b.on("POST", "shops/{id}/views", r -> count(shops, r, "viewCount"));
        b.on("GET", "accounts/me/scraps/shops", r -> myScraps(r, shopScraps, (id, user) -> shopView(shops.get(id), user)));
        b.on("GET", "shop-groups/{id}", r -> group(r));
        b.on("GET", "designs/feed", this::feed);
        b.on("POST", "designs/search", this::searchDesigns);
        b.on("GET", "designs", this::designList);
        b.on("POST", "designs/filter-categories", this::filterCategories);
        b.on("GET", "accounts/me/scraps/designs", r -> myScraps(r, designScraps, (id, user) -> designView(designs.get(id), user)));
        b.on("GET", "designs/{id}", r -> design(find(designs, r.id("id")), r.session().userId, true));
        b.on("GET", "designs/{id}/popular-of-shop", this::popularOfShop);
        b.on("POST", "designs/{id}/scraps", r -> scrap(designScraps, designs, r, true));
        b.on("DELETE", "designs/{id}/scraps", r -> scrap(designScraps, designs, r, false));
        b.on("POST", "designs/{id}/captures", r -> count(designs, r, "captureCount"));
        b.on("POST", "designs/{id}/photo-captures", r -> count(designs, r, "photoCaptureCount"));
        b.on("POST", "designs/{id}/views", r -> count(designs, r, "viewCount"));
        b.on("GET", "keywords/hints", this::hints);
        b.on("GET", "keywords/recommendations", this::recommendations);
        b.on("POST", "keywords/requests", this::requestKeyword);
        b.on("GET", "design-styles/{id}", r -> {
            r.session();
            return style(find(styles, r.id("id")));
        });
        b.on("GET", "carousels/current", this::currentCarousel);
        b.on("GET", "carousels/{id}/items", this::carouselItems);
    }

    private Map<Long, JsonObject> index(String key) {
        Map<Long, JsonObject> map = new LinkedHashMap<>();
        if (data.has(key)) {
            data.getAsJsonArray(key).forEach(e -> map.put(e.getAsJsonObject().get("id").getAsLong(), e.getAsJsonObject()));
        }
        return map;
    }

    private static JsonObject find(Map<Long, JsonObject> map, long id) {
        JsonObject o = map.get(id);
        if (o == null) {
            throw new HttpError(404, "not_found", "no item " + id);
        }
        return o;
    }

    private static List<Long> ids(JsonObject o, String key) {
        List<Long> out = new ArrayList<>();
        if (o.has(key)) {
            o.getAsJsonArray(key).forEach(e -> out.add(e.getAsLong()));
        }
        return out;
    }

    private static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(key);
        if (e != null && e.isJsonArray()) {
            e.getAsJsonArray().forEach(x -> out.add(x.getAsString()));
        } else if (e != null && !e.isJsonNull()) {
            out.add(e.getAsString());
        }
        return out;
    }

    private static String won(long amount) {
        return String.format(Locale.ROOT, "%,d원", amount);
    }

    void dropUser(long userId) {
        shopScraps.remove(userId);
        designScraps.remove(userId);
    }

    private Object scrap(Map<Long, Map<Long, Long>> scraps, Map<Long, JsonObject> items, Req r, boolean add) {
        long user = r.member();
        long id = find(items, r.id("id")).get("id").getAsLong();
        Map<Long, Long> mine = scraps.computeIfAbsent(user, k -> new LinkedHashMap<>());
        if (add) {
            mine.putIfAbsent(id, ++scrapSeq);
        } else {
            mine.remove(id);
        }
        return Backend.ok();
    }

    private Object count(Map<Long, JsonObject> items, Req r, String key) {
        r.session();
        JsonObject o = find(items, r.id("id"));
        o.addProperty(key, l(o, key) + 1);
        return Backend.ok();
    }

    // ---- areas, shops, groups ----

    private JsonObject area(JsonObject a) {
        long id = l(a, "id");
        return obj("id", id, "categoryId", l(a, "categoryId"), "name", s(a, "name"), "shortName", s(a, "shortName"),
                "displayOrder", l(a, "displayOrder"), "isVisible", b(a, "isVisible"), "isActive", b(a, "isActive"),
                "imageUrl", b.img("area-" + id), "imageUrlSelected", b.img("area-" + id + "-on"));
    }

    private Object categories(Req r) {
        r.session();
        List<String[]> q = Backend.rsql(r.q("q"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : categories.values()) {
            List<JsonObject> items = areas.values().stream()
                    .filter(a -> l(a, "categoryId") == l(c, "id") && b(a, "isActive"))
                    .sorted(Comparator.comparingLong(a -> l(a, "displayOrder"))).map(this::area).collect(Collectors.toList());
            JsonObject o = obj("id", l(c, "id"), "name", s(c, "name"), "displayOrder", l(c, "displayOrder"),
                    "isActive", b(c, "isActive"), "imageUrl", b.img("area-category-" + l(c, "id")),
                    "imageUrlSelected", b.img("area-category-" + l(c, "id") + "-on"), "items", arr(items));
            if (Backend.matches(o, q)) {
                out.add(o);
            }
        }
        return sorted(r, out, "displayOrder");
    }

    /** Shop in the app's Shop shape; titleDesigns (up to 3, most popular first) only when asked. */
    private JsonObject shop(JsonObject s, Long user, boolean withDesigns) {
        long id = l(s, "id");
        JsonObject o = new JsonObject();
        for (String key : new String[]{"id", "name", "isActive", "bizStatus", "latitude", "longitude", "addrSido", "addrSigugun",
                "addrDongmyun", "addrRest", "tel", "gelatoSafeTel", "safeTel", "titlePrice", "recommendationCount", "reviewCount",
                "partnerLevel", "kakaoIdType", "kakaoId", "bizHourMemo", "lastModifiedDate", "bizHours"}) {
            if (s.has(key)) {
                o.add(key, s.get(key).deepCopy());
            }
        }
        if (s.has("kakaoId")) {
            o.addProperty("kakaoId", b.abs(s(s, "kakaoId")));
        }
        o.addProperty("countryCode", "KR");
        o.addProperty("countryNumber", "+82");
        if (s.has("titlePrice")) {
            o.addProperty("titlePriceFormatted", won(l(s, "titlePrice")));
        }
        o.add("profileImage", b.legacy("shop-" + id + "-profile", 200, 200));
        o.add("titleImage", b.legacy("shop-" + id + "-title", 750, 500));
        JsonArray images = new JsonArray();
        for (int i = 1; i <= l(s, "interiorImageCount"); i++) {
            images.add(b.legacy("shop-" + id + "-interior-" + i, 750, 500));
        }
        o.add("images", images);
        o.add("bizAreas", arr(ids(s, "bizAreaIds").stream().map(a -> area(find(areas, a))).collect(Collectors.toList())));
        JsonArray menus = new JsonArray();
        if (s.has("menus")) {
            s.getAsJsonArray("menus").forEach(m -> menus.add(obj("name", s(m.getAsJsonObject(), "name"),
                    "price", won(l(m.getAsJsonObject(), "price")))));
        }
        o.add("menus", menus);
        o.add("amenities", arr(strings(s, "amenities").stream().map(n -> obj("name", n)).collect(Collectors.toList())));
        addEvents(s, o);
        List<JsonObject> own = designsOf(id);
        o.addProperty("totalDesignCount", own.size());
        o.addProperty("activeImageCount", own.size());
        if (withDesigns) {
            o.add("titleDesigns", arr(own.stream().limit(3).map(d -> design(d, user, false)).collect(Collectors.toList())));
        }
        if (s.has("instagram")) {
            o.add("designSourceChannelAccounts", arr(List.of(channel(s))));
        }
        o.addProperty("isScraped", user != null && shopScraps.getOrDefault(user, Map.of()).containsKey(id));
        o.addProperty("isLiked", false);
        return o;
    }

    private JsonObject channel(JsonObject s) {
        return obj("accountName", s(s, "instagram"), "accountProfileImage", b.legacy("shop-" + l(s, "id") + "-profile", 200, 200));
    }

    private JsonObject eventType(long id) {
        return find(eventTypes, id).deepCopy();
    }

    private void addEvents(JsonObject s, JsonObject o) {
        JsonObject group = s.getAsJsonObject("eventGroup");
        JsonArray events = s.getAsJsonArray("events");
        if (group == null || events == null || events.size() == 0) {
            return;
        }
        long groupId = l(group, "id");
        JsonArray out = new JsonArray();
        Set<Long> typeIds = new LinkedHashSet<>();
        int order = 0;
        for (JsonElement e : events) {
            JsonObject ev = e.getAsJsonObject();
            long id = l(ev, "id");
            typeIds.add(l(ev, "eventTypeId"));
            out.add(obj("id", id, "eventGroupId", groupId, "name", s(ev, "name"), "description", s(ev, "description"),
                    "displayOrder", ++order, "normalPrice", l(ev, "normalPrice"), "normalPriceFormatted", won(l(ev, "normalPrice")),
                    "eventPrice", l(ev, "eventPrice"), "eventPriceFormatted", won(l(ev, "eventPrice")), "eventPriceUnit", "FLAT",
                    "isActive", true, "eventType", eventType(l(ev, "eventTypeId")),
                    "titleEventImage", b.legacy("event-" + id, 600, 600),
                    "eventImages", arr(List.of(b.legacy("event-" + id + "-1", 600, 800), b.legacy("event-" + id + "-2", 600, 800))),
                    "totalEventImageCount", 2, "lastModifiedDate", s(s, "lastModifiedDate")));
        }
        JsonArray types = arr(typeIds.stream().map(this::eventType).collect(Collectors.toList()));
        o.add("eventTypes", types);
        o.add("activeEventGroup", obj("id", groupId, "shopId", l(s, "id"), "name", s(group, "name"),
                "beginDate", s(group, "beginDate"), "endDate", s(group, "endDate"), "isActive", true,
                "eventTypes", types.deepCopy(), "events", out));
    }

    /** A shop as a list item, with the group links that RSQL filters on. */
    private JsonObject shopView(JsonObject s, Long user) {
        JsonObject v = shop(s, user, true);
        JsonArray links = new JsonArray();
        groups.values().stream().filter(g -> ids(g, "shopIds").contains(l(s, "id")))
                .forEach(g -> links.add(obj("shopGroup", obj("id", l(g, "id")))));
        v.add("shopGroupShops", links);
        return v;
    }

    private Object shops(Req r) {
        Long user = r.session().userId;
        List<String[]> q = Backend.rsql(r.q("q"));
        List<JsonObject> out = shops.values().stream().map(s -> shopView(s, user)).filter(v -> Backend.matches(v, q))
                .collect(Collectors.toList());
        String sort = r.q("sort");
        JsonObject ref = q.stream().filter(c -> c[0].equals("bizAreas.id") && c[1].equals("==")).findFirst()
                .map(c -> areas.get(Long.parseLong(c[2]))).orElse(null);
        if (sort != null && sort.startsWith("distance") && ref != null) {
            out.forEach(v -> putDistance(v, ref.get("latitude").getAsDouble(), ref.get("longitude").getAsDouble()));
        }
        Backend.sort(out, sort, null);
        return Backend.page(r, out);
    }

    private static void putDistance(JsonObject shop, double lat, double lng) {
        if (shop.has("latitude") && shop.has("longitude")) {
            shop.addProperty("distance", Math.round(Backend.distance(lat, lng,
                    shop.get("latitude").getAsDouble(), shop.get("longitude").getAsDouble())));
        }
    }

    /** Keyword search over name, areas and address; every word must hit; name hits weigh most. */
    private Object searchShops(Req r) {
        Long user = r.session().userId;
        String keyword = keyword(r);
        Map<JsonObject, Integer> scores = new LinkedHashMap<>();
        for (JsonObject s : shops.values()) {
            int score = keyword.isEmpty() || !b(s, "isActive") ? 0 : shopScore(s, keyword);
            if (score > 0) {
                scores.put(shopView(s, user), score);
            }
        }
        List<JsonObject> out = new ArrayList<>(scores.keySet());
        Backend.sort(out, r.q("sort"), Comparator.comparing(v -> -scores.get(v)));
        return Backend.page(r, out);
    }

    private int shopScore(JsonObject s, String keyword) {
        String name = String.valueOf(s(s, "name")).toLowerCase(Locale.ROOT);
        String areaNames = ids(s, "bizAreaIds").stream().map(a -> s(areas.get(a), "name") + " " + s(areas.get(a), "shortName"))
                .collect(Collectors.joining(" ")).toLowerCase(Locale.ROOT);
        String address = (s(s, "addrSido") + " " + s(s, "addrSigugun") + " " + s(s, "addrDongmyun")).toLowerCase(Locale.ROOT);
        int score = 0;
        for (String word : keyword.split("\\s+")) {
            int hit = (name.contains(word) ? 3 : 0) + (areaNames.contains(word) ? 2 : 0) + (address.contains(word) ? 1 : 0);
            if (hit == 0) {
                return 0;
            }
            score += hit;
        }
        return score;
    }

    private Object nearby(Req r) {
        Long user = r.session().userId;
        double lat = r.qd("latitude"), lng = r.qd("longitude");
        int radius = r.qi("distance", 3000);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject s : shops.values()) {
            if (b(s, "isActive") && s.has("latitude")
                    && Backend.distance(lat, lng, s.get("latitude").getAsDouble(), s.get("longitude").getAsDouble()) <= radius) {
                JsonObject v = shopView(s, user);
                putDistance(v, lat, lng);
                out.add(v);
            }
        }
        return sorted(r, out, "distance");
    }

    /** Areas and shops whose names contain the typed text (SearchShopResultDTO). */
    private Object suggestions(Req r) {
        r.session();
        String keyword = keyword(r);
        List<JsonObject> areaHits = new ArrayList<>(), shopHits = new ArrayList<>();
        if (!keyword.isEmpty()) {
            for (JsonObject a : areas.values()) {
                String name = (s(a, "name") + " " + s(a, "shortName")).toLowerCase(Locale.ROOT);
                if (b(a, "isActive") && name.contains(keyword)) {
                    areaHits.add(obj("id", l(a, "id"), "name", s(a, "name"), "score", name.startsWith(keyword) ? 100 : 50,
                            "type", "BIZAREA", "bizAreas", arr(List.of(area(a)))));
                }
            }
            for (JsonObject s : shops.values()) {
                String name = s(s, "name").toLowerCase(Locale.ROOT);
                if (b(s, "isActive") && name.contains(keyword)) {
                    shopHits.add(obj("id", l(s, "id"), "name", s(s, "name"), "score", name.startsWith(keyword) ? 100 : 50,
                            "type", "SHOP", "bizAreas", shop(s, null, false).get("bizAreas")));
                }
            }
        }
        Comparator<JsonObject> byScore = Comparator.comparing((JsonObject o) -> -l(o, "score")).thenComparing(o -> s(o, "name"));
        areaHits.sort(byScore);
        shopHits.sort(byScore);
        return obj("bizarea", arr(areaHits.stream().limit(10).collect(Collectors.toList())),
                "shop", arr(shopHits.stream().limit(10).collect(Collectors.toList())));
    }

    /** The member's scrapped shops or designs, newest scrap first unless sorted otherwise. */
    private Object myScraps(Req r, Map<Long, Map<Long, Long>> scraps, BiFunction<Long, Long, JsonObject> view) {
        long user = r.member();
        List<String[]> q = Backend.rsql(r.q("q"));
        List<JsonObject> out = new ArrayList<>();
        scraps.getOrDefault(user, Map.of()).forEach((id, seq) -> {
            JsonObject v = view.apply(id, user);
            v.add("userScraps", arr(List.of(obj("id", seq))));
            if (Backend.matches(v, q)) {
                out.add(v);
            }
        });
        return sorted(r, out, "userScraps.id,desc");
    }

    /** The typed keyword, trimmed and lower-cased ("" when none). */
    private static String keyword(Req r) {
        return r.q("keyword") == null ? "" : r.q("keyword").trim().toLowerCase(Locale.ROOT);
    }

    /** The design filter selections of a request body, or null. */
    private static JsonObject filters(JsonObject body) {
        return body.has("filters") && body.get("filters").isJsonObject() ? body.getAsJsonObject("filters") : null;
    }

    /** The request's page of items, in the request's sort or else the given one. */
    private static Object sorted(Req r, List<JsonObject> items, String defaultSort) {
        String sort = r.q("sort");
        Backend.sort(items, sort == null || sort.isBlank() ? defaultSort : sort, null);
        return Backend.page(r, items);
    }

    private Object group(Req r) {
        r.session();
        JsonObject g = find(groups, r.id("id"));
        long id = l(g, "id");
        return obj("id", id, "categoryId", l(g, "categoryId"), "name", s(g, "name"),
                "image", b.legacy("group-" + id, 750, 500), "previewImage", b.legacy("group-" + id + "-preview", 300, 200));
    }

    // ---- designs ----

    private long scrapCount(long designId) {
        return l(designs.get(designId), "scrapCount")
                + designScraps.values().stream().filter(m -> m.containsKey(designId)).count();
    }

    private long popularity(JsonObject d) {
        return scrapCount(l(d, "id")) * 10 + l(d, "viewCount");
    }

    /** The shop's designs, most popular first. */
    private List<JsonObject> designsOf(long shopId) {
        return designs.values().stream().filter(d -> d.has("shopId") && l(d, "shopId") == shopId)
                .sorted(Comparator.comparingLong(d -> -popularity(d))).collect(Collectors.toList());
    }

    private JsonObject design(JsonObject d, Long user, boolean withShop) {
        long id = l(d, "id");
        int w = (int) l(d, "width"), h = (int) l(d, "height");
        JsonArray keywords = new JsonArray();
        strings(d, "keywords").forEach(k -> keywords.add(obj("keyword", k, "isVisible", true)));
        strings(d, "hiddenKeywords").forEach(k -> keywords.add(obj("keyword", k, "isVisible", false)));
        JsonObject o = obj("id", id, "sourceCreatedDate", s(d, "sourceCreatedDate"), "viewCount", l(d, "viewCount"),
                "scrapCount", scrapCount(id), "keywords", keywords,
                "image", b.legacy("design-" + id + "-o", w, h), "imageL", b.legacy("design-" + id + "-l", w, h),
                "imageS", b.legacy("design-" + id + "-s", w / 2, h / 2), "isLiked", false,
                "isScraped", user != null && designScraps.getOrDefault(user, Map.of()).containsKey(id));
        JsonObject s = d.has("shopId") ? shops.get(l(d, "shopId")) : null;
        if (s != null) {
            o.addProperty("sourceChannelAccountId", l(s, "id"));
            if (s.has("instagram")) {
                o.add("sourceChannelAccount", channel(s));
            }
            if (withShop) {
                o.add("shop", shop(s, user, false));
            }
        } else {
            o.add("sourceChannelAccount", d.get("sourceChannelAccount"));
        }
        return o;
    }

    private JsonObject simple(JsonObject d) {
        long id = l(d, "id");
        return obj("id", id, "image", obj("originalUrl", b.img("design-" + id + "-o"), "largeUrl", b.img("design-" + id + "-l"),
                "width", l(d, "width"), "height", l(d, "height")));
    }

    private long created(JsonObject d) {
        return LocalDateTime.parse(s(d, "sourceCreatedDate"), Backend.DATE).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /**
     * Home feed in pages of 20, newest first, starting a cycle at initialPage and wrapping round.
     * A first call (-1) or a refresh starts a new cycle (a refresh at the saved nextPage) and stamps
     * nextDate; designs newer than nextDate wait for the next cycle.
     */
    private Object feed(Req r) {
        r.session();
        int initial = r.qi("initialPage", -1), next = r.qi("nextPage", -1);
        long date = Long.parseLong(r.q("nextDate") == null ? "-1" : r.q("nextDate"));
        boolean refresh = "true".equals(r.q("refresh"));
        if (initial < 0 || refresh || date <= 0) {
            date = System.currentTimeMillis();
        }
        final long cutoff = date;
        List<JsonObject> all = designs.values().stream().filter(d -> created(d) <= cutoff)
                .sorted(Comparator.comparingLong(d -> -created(d))).collect(Collectors.toList());
        int pages = Math.max(1, (all.size() + FEED_PAGE - 1) / FEED_PAGE);
        int page;
        if (initial < 0) {
            initial = page = 0;
        } else if (refresh) {
            initial = page = Math.floorMod(next, pages);
        } else {
            page = Math.floorMod(next < 0 ? initial : next, pages);
        }
        List<JsonObject> slice = all.subList(Math.min(all.size(), page * FEED_PAGE), Math.min(all.size(), (page + 1) * FEED_PAGE));
        return obj("designs", arr(slice.stream().map(this::simple).collect(Collectors.toList())), "total", all.size(),
                "initialPage", initial, "nextPage", (page + 1) % pages, "nextDate", cutoff);
    }

    /** Every word of the query must hit a keyword, facet value or the shop name; facets match any selected value. */
    private List<JsonObject> filterDesigns(String query, JsonObject filters, String skipFacet) {
        List<JsonObject> out = new ArrayList<>();
        String[] words = query == null || query.isBlank() ? new String[0] : query.trim().toLowerCase(Locale.ROOT).split("\\s+");
        for (JsonObject d : designs.values()) {
            List<String> terms = new ArrayList<>(strings(d, "keywords"));
            terms.addAll(strings(d, "hiddenKeywords"));
            for (String f : FACETS) {
                terms.addAll(strings(d, f));
            }
            JsonObject shop = d.has("shopId") ? shops.get(l(d, "shopId")) : null;
            if (shop != null) {
                terms.add(s(shop, "name"));
            }
            String haystack = String.join(" ", terms).toLowerCase(Locale.ROOT);
            boolean ok = true;
            for (String w : words) {
                ok &= haystack.contains(w);
            }
            for (String f : FACETS) {
                List<String> wanted = filters == null || f.equals(skipFacet) ? List.of() : strings(filters, f);
                ok &= wanted.isEmpty() || strings(d, f).stream().anyMatch(wanted::contains);
            }
            if (ok) {
                out.add(d);
            }
        }
        return out;
    }

    private Object searchDesigns(Req r) throws IOException {
        r.session();
        JsonObject body = r.body();
        String query = r.str("query");
        JsonObject filters = filters(body);
        List<JsonObject> found = filterDesigns(query, filters, null);
        String sort = r.str("sort") == null ? "popular" : r.str("sort");
        JsonObject location = body.has("location") && body.get("location").isJsonObject() ? body.getAsJsonObject("location") : null;
        if (sort.equals("published")) {
            found.sort(Comparator.comparingLong(d -> -created(d)));
        } else if (sort.equals("distance") && location != null) {
            double lat = location.get("latitude").getAsDouble(), lng = location.get("longitude").getAsDouble();
            found.sort(Comparator.comparingDouble(d -> {
                JsonObject s = d.has("shopId") ? shops.get(l(d, "shopId")) : null;
                return s == null || !s.has("latitude") ? Double.MAX_VALUE
                        : Backend.distance(lat, lng, s.get("latitude").getAsDouble(), s.get("longitude").getAsDouble());
            }));
        } else {
            found.sort(Comparator.comparingLong(d -> -popularity(d)));
        }
        int offset = 0;
        try {
            offset = Math.max(0, Integer.parseInt(String.valueOf(r.str("cursor"))));
        } catch (NumberFormatException ignored) {
            // no cursor: first page
        }
        int limit = body.has("limit") && !body.get("limit").isJsonNull() && body.get("limit").getAsInt() > 0
                ? body.get("limit").getAsInt() : 20;
        int to = Math.min(found.size(), offset + limit);
        if (query != null && !query.isBlank() && !found.isEmpty()) {
            searches.merge(query.trim(), 1, Integer::sum);
        }
        return obj("designs", arr(found.subList(Math.min(offset, to), to).stream().map(this::simple).collect(Collectors.toList())),
                "total", found.size(), "nextCursor", to < found.size() ? String.valueOf(to) : null, "filters", filters,
                "initialPage", -1, "nextPage", -1, "nextDate", -1);
    }

    /** Facet counts: each value counted over the designs that match the query and the other facets' selections. */
    private Object filterCategories(Req r) throws IOException {
        r.session();
        JsonObject body = r.body();
        String query = r.str("query");
        JsonObject filters = filters(body);
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("filterCategories")) {
            JsonObject c = e.getAsJsonObject();
            String code = s(c, "code");
            List<JsonObject> base = filterDesigns(query, filters, code);
            List<JsonObject> values = new ArrayList<>();
            List<String> names = strings(c, "values");
            for (int i = 0; i < names.size(); i++) {
                String name = names.get(i);
                String img = "filter-" + code + "-" + (i + 1);
                values.add(obj("name", name, "count", base.stream().filter(d -> strings(d, code).contains(name)).count(),
                        "image", obj("originalUrl", b.img(img), "largeUrl", b.img(img), "width", 96, "height", 96),
                        "selectedImage", obj("originalUrl", b.img(img + "-on"), "largeUrl", b.img(img + "-on"), "width", 96, "height", 96)));
            }
            out.add(obj("code", code, "name", s(c, "name"), "filters", arr(values)));
        }
        return obj("designFilterCategories", arr(out), "total", filterDesigns(query, filters, null).size());
    }

    private JsonObject designView(JsonObject d, Long user) {
        JsonObject v = design(d, user, true);
        if (d.has("shopId")) {
            v.addProperty("shopId", l(d, "shopId"));
        }
        return v;
    }

    private Object designList(Req r) {
        Long user = r.session().userId;
        List<String[]> q = Backend.rsql(r.q("q"));
        List<JsonObject> out = designs.values().stream().map(d -> designView(d, user)).filter(v -> Backend.matches(v, q))
                .collect(Collectors.toList());
        return sorted(r, out, "sourceCreatedDate,desc");
    }

    /** Other designs of the given design's shop, most popular first (at most 10). */
    private Object popularOfShop(Req r) {
        Long user = r.session().userId;
        JsonObject d = find(designs, r.id("id"));
        List<JsonObject> out = d.has("shopId") ? designsOf(l(d, "shopId")) : new ArrayList<>();
        return arr(out.stream().filter(x -> l(x, "id") != l(d, "id")).limit(10).map(x -> design(x, user, false))
                .collect(Collectors.toList()));
    }

    // ---- keywords, styles, carousels ----

    private Object hints(Req r) {
        r.session();
        String typed = keyword(r);
        Map<String, Integer> counts = new HashMap<>();
        if (!typed.isEmpty()) {
            for (JsonObject d : designs.values()) {
                Set<String> terms = new LinkedHashSet<>(strings(d, "keywords"));
                for (String f : FACETS) {
                    terms.addAll(strings(d, f));
                }
                terms.stream().filter(t -> t.toLowerCase(Locale.ROOT).contains(typed)).forEach(t -> counts.merge(t, 1, Integer::sum));
            }
        }
        List<JsonObject> out = counts.entrySet().stream()
                .sorted(Comparator.comparing((Map.Entry<String, Integer> e) -> !e.getKey().toLowerCase(Locale.ROOT).startsWith(typed))
                        .thenComparing(e -> -e.getValue()).thenComparing(Map.Entry::getKey))
                .limit(10).map(e -> obj("name", e.getKey(), "count", e.getValue())).collect(Collectors.toList());
        return obj("keywords", arr(out));
    }

    /** Most searched queries (that found designs) first, then the data file's popular keywords. */
    private Object recommendations(Req r) {
        r.session();
        Set<String> names = new LinkedHashSet<>();
        searches.entrySet().stream().sorted(Comparator.comparing(e -> -e.getValue())).forEach(e -> names.add(e.getKey()));
        names.addAll(strings(data, "popularKeywords"));
        return obj("recommendations", arr(names.stream().limit(10).map(n -> obj("name", n)).collect(Collectors.toList())));
    }

    private Object requestKeyword(Req r) throws IOException {
        r.session();
        String keyword = r.str("keyword");
        if (keyword == null || keyword.isBlank()) {
            throw new HttpError(400, "bad_request", "keyword is required");
        }
        keywordRequests.merge(keyword.trim(), 1, Integer::sum);
        return Backend.ok();
    }

    private static JsonObject style(JsonObject st) {
        return obj("id", l(st, "id"), "keyword", s(st, "keyword"), "keywords", s(st, "keyword"));
    }

    private Object currentCarousel(Req r) {
        r.session();
        String area = String.valueOf(r.q("area"));
        JsonObject c = carousels.values().stream().filter(x -> area.equals(s(x, "area")) && b(x, "isActive")).findFirst()
                .orElseThrow(() -> new HttpError(404, "not_found", "no active carousel in " + area));
        return obj("id", l(c, "id"), "area", area, "rollingMillis", l(c, "rollingMillis"), "isActive", true);
    }

    private Object carouselItems(Req r) {
        r.session();
        JsonObject c = find(carousels, r.id("id"));
        List<String[]> q = Backend.rsql(r.q("q"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : c.getAsJsonArray("items")) {
            JsonObject it = e.getAsJsonObject();
            String type = s(it, "contentType");
            JsonObject survey = it.getAsJsonObject("survey");
            JsonObject o = obj("id", l(it, "id"), "displayOrder", l(it, "displayOrder"), "contentType", type,
                    "contentId", l(it, "contentId"), "isActive", b(it, "isActive"),
                    "image", b.legacy("banner-" + l(c, "id") + "-" + l(it, "id"), 750, 400),
                    "survey", survey == null ? null : obj("surveyUrl", b.abs(s(survey, "surveyUrl")), "title", s(survey, "title")),
                    "designStyle", "DESIGN_STYLE".equals(type) ? style(find(styles, l(it, "contentId"))) : null);
            if (Backend.matches(o, q)) {
                out.add(o);
            }
        }
        Backend.sort(out, r.q("sort") == null || r.q("sort").isBlank() ? "displayOrder" : r.q("sort"), null);
        return Backend.page(r, out);
    }
}
