/*
 * Exercises parsing rules that need no screen. The Link and error headers go through
 * GelatoHeaderParser into paging URLs and error fields. Deep-link paths map to DeepLinkActionCode
 * values. A push payload map is read by NotificationData.fillFrom, which falls back to defaults
 * for blank, non-numeric or malformed entries. Each test builds its input inline and asserts on
 * the parsed objects, so the tests share no state and their order does not matter.
 */
package com.veltevik.gelato.android.shared;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.veltevik.gelato.android.common.module.deeplink.action.DeepLinkActionCode;
import com.veltevik.gelato.android.common.module.notification.action.ActionCode;
import com.veltevik.gelato.android.common.module.notification.dto.Action;
import com.veltevik.gelato.android.common.module.notification.dto.NotificationData;
import com.veltevik.gelato.android.common.module.rest.core.GelatoHeaderParser;
import com.veltevik.gelato.android.common.module.rest.model.GelatoHeader;
import com.veltevik.gelato.android.common.module.rest.model.GelatoLinkHeader;
import com.veltevik.gelato.android.common.view.web.UrlParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Headers;

/** The rules the shared jobs rest on: paging headers, deep-link paths, push action codes and payloads. */
@RunWith(RobolectricTestRunner.class)
public class SharedRulesTest {

    @Test
    public void pagingAndErrorHeadersAreParsed() {
        // One base URL is shared by every rel, so each expected value differs only by its page
        // number, and a rel read into the wrong getter shows up as a wrong page.
        String base = "http://127.0.0.1:8089/api/designs?size=20&page=";
        // Headers.of takes alternating name/value pairs. With size=20 and a total of 95 there are
        // five pages, 0 through 4, so this Link header is what a middle page would carry: first
        // and prev 0, next 2, last 4.
        GelatoHeader middle = GelatoHeaderParser.parse(Headers.of(
            "Link", "<" + base + "0>; rel=\"first\",<" + base + "0>; rel=\"prev\",<" + base + "2>; rel=\"next\",<" + base + "4>; rel=\"last\"",
            "X-Total-Count", "95"));
        GelatoLinkHeader link = middle.getLink();
        assertEquals(base + "0", link.getFirstUrl());
        assertEquals(base + "0", link.getPrevUrl());
        assertEquals(base + "2", link.getNextUrl());
        assertEquals(base + "4", link.getLastUrl());
        assertTrue(link.hasNextUrl());
        // The count header's text is expected back as a Long, not a String.
        assertEquals(Long.valueOf(95), middle.getTotalCount());

        // parseLinkHeader takes the raw header value alone. A last page lists no next rel, so
        // hasNextUrl must be false while the other rels still parse.
        GelatoLinkHeader last = GelatoHeaderParser.parseLinkHeader("<" + base + "0>; rel=\"first\",<" + base + "3>; rel=\"prev\",<" + base + "4>; rel=\"last\"");
        assertFalse(last.hasNextUrl());
        assertEquals(base + "4", last.getLastUrl());

        // An X-Total-Count of "many" is not a number; the test expects a null count rather than an
        // exception. With no Link header present, the link is expected to be null too.
        GelatoHeader error = GelatoHeaderParser.parse(Headers.of("X-GELATO-ERROR-CODE", "bad_credential",
            "X-GELATO-ERROR-MESSAGE", "wrong password", "X-Total-Count", "many"));
        assertEquals("bad_credential", error.getErrorCode());
        assertEquals("wrong password", error.getErrorMessage());
        assertNull(error.getTotalCount());
        assertNull(error.getLink());
    }

    @Test
    public void deepLinkPathsMatchTheirCodes() {
        // A HashMap gives no iteration order, so each path is checked on its own; the path is
        // passed as the assertion message so a failure names it.
        Map<String, DeepLinkActionCode> paths = new HashMap<>();
        paths.put("/home", DeepLinkActionCode.DEEP_LINK_DESIGN_HOME);
        paths.put("/designs", DeepLinkActionCode.DEEP_LINK_DESIGN_HOME_NEW);
        paths.put("/designs/1001", DeepLinkActionCode.DEEP_LINK_DESIGN_DETAIL);
        // The same id without a leading slash is expected to map to the same code.
        paths.put("designs/1001", DeepLinkActionCode.DEEP_LINK_DESIGN_DETAIL);
        paths.put("/designs/keywords/프렌치", DeepLinkActionCode.DEEP_LINK_DESIGN_KEYWORD_LIST);
        paths.put("/design-styles", DeepLinkActionCode.DEEP_LINK_DESIGN_HISTORY);
        paths.put("/design-styles/3", DeepLinkActionCode.DEEP_LINK_DESIGN_STYLE);
        paths.put("/shop-home", DeepLinkActionCode.DEEP_LINK_SHOP_HOME);
        paths.put("/shops", DeepLinkActionCode.DEEP_LINK_SHOP_HOME_NEW);
        paths.put("/shops/101", DeepLinkActionCode.DEEP_LINK_SHOP_DETAIL);
        paths.put("/shops/101/portfolio", DeepLinkActionCode.DEEP_LINK_SHOP_PORTFOLIO);
        paths.put("/shop-groups/42", DeepLinkActionCode.DEEP_LINK_SHOP_GROUP);
        // Web-view paths carry a full URL after their prefix; the plural /links and singular /link
        // prefixes map to two different codes.
        paths.put("/links/https://app.example/links/7", DeepLinkActionCode.DEEP_LINK_WEB_VIEW);
        paths.put("/link/https://app.example/a", DeepLinkActionCode.DEEP_LINK_WEB_VIEW_LEGACY);
        paths.put("/story", DeepLinkActionCode.DEEP_LINK_STORY_HOME);
        paths.put("/my", DeepLinkActionCode.DEEP_LINK_MY_HOME);
        paths.put("/setting", DeepLinkActionCode.DEEP_LINK_SETTING);
        paths.put("/auth/login", DeepLinkActionCode.DEEP_LINK_SIGN_IN);
        paths.put("/auth/signup", DeepLinkActionCode.DEEP_LINK_SIGN_UP);
        // unknown paths, non-numeric ids and non-Hangul keywords fall back to the design home
        paths.put("/designs/keywords/abc", DeepLinkActionCode.DEEP_LINK_DESIGN_HOME_NEW);
        paths.put("/shops/abc", DeepLinkActionCode.DEEP_LINK_DESIGN_HOME_NEW);
        paths.put("/nowhere", DeepLinkActionCode.DEEP_LINK_DESIGN_HOME_NEW);
        paths.forEach((path, code) -> assertEquals(path, code, DeepLinkActionCode.getValue(path)));

        // extractDeepLinkPath drops the scheme and host and keeps the path with its leading slash.
        assertEquals("/shops/101/portfolio", UrlParser.extractDeepLinkPath("sorbet://sorbet.example/shops/101/portfolio"));
        assertEquals(DeepLinkActionCode.DEEP_LINK_MY_HOME, DeepLinkActionCode.getValue(UrlParser.extractDeepLinkPath("sorbet://sorbet.example/my")));
        // A URI with no path is expected to give DEEP_LINK_HOME, a different code from the
        // DEEP_LINK_DESIGN_HOME_NEW fallback for unknown paths.
        assertEquals(DeepLinkActionCode.DEEP_LINK_HOME, DeepLinkActionCode.getValue(UrlParser.extractDeepLinkPath("sorbet://sorbet.example")));
    }

    @Test
    public void pushActionCodesAndPayloadsAreRead() {
        // valueOf here takes the numeric code, not an enum name, and gives null for a code it does
        // not know.
        assertEquals(ActionCode.OPEN_SHOP_PORTFOLIO, ActionCode.valueOf(1204));
        assertNull(ActionCode.valueOf(9999));

        Map<String, String> payload = new HashMap<>();
        // Every entry of this first payload is blank or malformed except buttonActions and
        // defaults, so the fallbacks of fillFrom show in the asserts below.
        payload.put("title", "");
        payload.put("messageId", "not-a-number");
        payload.put("contentAction", "{broken");
        // actionData is JSON held as a string inside the JSON array, hence the doubled escapes; it
        // is expected back as the inner string, unparsed.
        payload.put("buttonActions", "[{\"actionCode\":1203,\"actionData\":\"{\\\"id\\\":101}\",\"actionText\":\"샵 보기\"}]");
        payload.put("defaults", "5");
        NotificationData data = new NotificationData();
        data.fillFrom(payload);
        // A blank title is expected to be replaced by the default title, and the ticker gets its
        // default text as well.
        assertEquals("젤라또", data.getTitle());
        assertEquals("젤라또 소식이 도착 했습니다", data.getTicker());
        assertNull(data.getMessageId());
        // Content action JSON that cannot be parsed falls back to Action.DEFAULT_ACTION, whose
        // code is 1101.
        assertEquals(Action.DEFAULT_ACTION, data.getContentAction());
        assertEquals(Integer.valueOf(1101), data.getContentAction().getActionCode());
        assertEquals(1, data.getButtonActions().size());
        assertEquals("{\"id\":101}", data.getButtonActions().get(0).getActionData());
        assertEquals(5, data.getDefaults());
        // With no contentImgUrl in the payload, the big-picture style stays off.
        assertFalse(data.isBigPictureStyle());

        // The same map is reused, so only the keys put here change; contentAction is still broken
        // and defaults is still "5".
        payload.put("title", "새 소식");
        payload.put("messageId", "12");
        payload.put("contentImgUrl", "http://127.0.0.1/img/design-1.png");
        // Button actions that are not JSON are expected as null, not as an empty list.
        payload.put("buttonActions", "not json");
        NotificationData second = new NotificationData();
        second.fillFrom(payload);
        // A non-blank title is expected as the expanded title.
        assertEquals("새 소식", second.getTitleOnExpand());
        assertEquals(Long.valueOf(12), second.getMessageId());
        assertNull(second.getButtonActions());
        assertTrue(second.isBigPictureStyle());
    }
}
