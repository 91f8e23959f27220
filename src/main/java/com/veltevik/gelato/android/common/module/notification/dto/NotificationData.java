package com.veltevik.gelato.android.common.module.notification.dto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.Keep;

import com.veltevik.gelato.android.R;
import com.veltevik.gelato.android.common.utils.BitmapUtil;
import com.veltevik.gelato.android.common.utils.GsonConvertor;
import com.veltevik.gelato.android.common.utils.StringUtil;

import java.util.List;
import java.util.Map;

import lombok.AccessLevel;
import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;
import timber.log.Timber;

/**
 * 푸시 notification data
 * <p>
 * ##### Getter #####
 * - getBody, getTitle, getTicker
 *      - getTitle, getTicker 는 비어 있을 시 기본 문구를 반환합니다.
 * - getMessageId
 *      - *optional: 반드시 있는 값 아닙니다.
 * - getContentAction
 *      - *optional: 반드시 있는 값 아닙니다
 *      - 클릭했을 때 할 액션입니다. 비어 있을 시 DEFAULT_ACTION 을 반환합니다.
 * - getButtonActions
 *      - *optional: 반드시 있는 값 아닙니다
 *      - contentAction과 같이 액션의 형태를 지닌 버튼의 배열입니다.
 * - getDefaults
 *      - 전달받은 정수 코드로 알림을 받았을 때 취할 동작을 결정합니다.
 *          - 1(DEFAULT_SOUND): 소리로 알림
 *          - 2(DEFAULT_VIBRATE): 진동
 *          - 4(DEFAULT_LIGHTS): 불빛
 * - getLargeIconUrl, getLargeIconBitmap
 * - getContentImageUrl, isBigPictureStyle
 * <p>
 */
@Keep
@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor(access = AccessLevel.PACKAGE)
public class NotificationData {

    private static final String MAP_KEY_TITLE = "title";
    private static final String MAP_KEY_BODY = "body";
    private static final String MAP_KEY_MESSAGE_ID = "messageId";
    private static final String MAP_KEY_TICKER= "ticker";
    private static final String MAP_KEY_TITLE_ON_EXPAND = "titleOnExpand";
    private static final String MAP_KEY_BODY_ON_EXPAND = "bodyOnExpand";
    private static final String MAP_KEY_DEFAULTS = "defaults";
    private static final String MAP_KEY_LARGE_ICON_URL = "largeIconUrl";
    /**
     * The payload key is "contentImgUrl", while the field is contentImageUrl. Keep the key in step
     * with the sender, not with the field name.
     */
    private static final String MAP_KEY_CONTENT_IMG_URL = "contentImgUrl";
    private static final String MAP_KEY_CONTENT_ACTION = "contentAction";
    private static final String MAP_KEY_BUTTON_ACTIONS = "buttonActions";

    private Long messageId;
    private String title;
    private String body;
    private String ticker;
    private String titleOnExpand;
    private String bodyOnExpand;
    // DEFAULT_SOUND | DEFAULT_VIBRATE
    @Builder.Default
    private int defaults = 3;
    private String largeIconUrl;
    private String contentImageUrl;
    private Action contentAction;
    private List<Action> buttonActions;

    public NotificationData setTitle(String title) {
        this.title = title;
        return this;
    }

    public NotificationData setBody(String body) {
        this.body = body;
        return this;
    }

    public NotificationData setMessageId(Long messageId) {
        this.messageId = messageId;
        return this;
    }

    public NotificationData setTicker(String ticker) {
        this.ticker = ticker;
        return this;
    }

    public NotificationData setTitleOnExpand(String titleOnExpand) {
        this.titleOnExpand = titleOnExpand;
        return this;
    }

    public NotificationData setBodyOnExpand(String bodyOnExpand) {
        this.bodyOnExpand = bodyOnExpand;

        return this;
    }

    /**
     * Unlike the other setters, this takes a String and returns void. Null or non-numeric input
     * keeps the previous value, e.g. "abc" leaves 3. "5" gives sound plus lights.
     */
    public void setDefaults(String defaults) {
        try {
            this.defaults = Integer.parseInt(defaults);
        } catch (Exception ignored) {
        }
    }

    public NotificationData setLargeIconUrl(String largeIconUrl) {
        this.largeIconUrl = largeIconUrl;
        return this;
    }

    public NotificationData setContentImageUrl(String contentImageUrl) {
        this.contentImageUrl = contentImageUrl;
        return this;
    }

    public NotificationData setContentAction(Action contentAction) {
        this.contentAction = contentAction;
        return this;
    }

    public NotificationData setButtonActions(List<Action> buttonActions) {
        this.buttonActions = buttonActions;
        return this;
    }

    /**
     * field 를 Data Map 의 값들로 채웁니다.
     */
    public void fillFrom(Map<String, String> dataMap) {
        // Title and body are set only when the key exists. A key mapped to null still overwrites
        // the field with null.
        if (dataMap.containsKey(MAP_KEY_TITLE)) {
            setTitle(dataMap.get(MAP_KEY_TITLE));
        }

        if (dataMap.containsKey(MAP_KEY_BODY)) {
            setBody(dataMap.get(MAP_KEY_BODY));
        }

        // A missing id makes Long.valueOf(null) throw. That exception is swallowed, so a missing
        // or non-numeric id keeps the previous messageId.
        try {
            setMessageId(Long.valueOf(dataMap.get(MAP_KEY_MESSAGE_ID)));
        } catch (Exception ignored) {
        }

        // From here on there is no containsKey check. An absent key sets the field to null,
        // overwriting any earlier value.
        try {
            setTicker(dataMap.get(MAP_KEY_TICKER));
        } catch (Exception ignored) {
        }

        try {
            setTitleOnExpand(dataMap.get(MAP_KEY_TITLE_ON_EXPAND));
        } catch (Exception ignored) {
        }

        try {
            setBodyOnExpand(dataMap.get(MAP_KEY_BODY_ON_EXPAND));
        } catch (Exception ignored) {
        }

        try {
            setDefaults(dataMap.get(MAP_KEY_DEFAULTS));
        } catch (Exception ignored) {
        }

        try {
            setLargeIconUrl(dataMap.get(MAP_KEY_LARGE_ICON_URL));
        } catch (Exception ignored) {
        }

        try {
            setContentImageUrl(dataMap.get(MAP_KEY_CONTENT_IMG_URL));
        } catch (Exception ignored) {
        }

        // If parsing throws, DEFAULT_ACTION is used. A null result is left as is, and
        // getContentAction maps it to DEFAULT_ACTION.
        try {
            setContentAction(GsonConvertor.fromJson(dataMap.get(MAP_KEY_CONTENT_ACTION), Action.class));
        } catch (Exception e) {
            Timber.d(e, "cannot parse %s from Notification Data : %s", MAP_KEY_CONTENT_ACTION, dataMap);
            setContentAction(Action.DEFAULT_ACTION);
        }

        // On failure buttonActions keeps its previous value, which may be null. Callers must
        // handle a null list.
        try {
            setButtonActions(GsonConvertor.fromJsonArray(dataMap.get(MAP_KEY_BUTTON_ACTIONS), Action[].class));
        } catch (Exception e) {
            Timber.d(e, "cannot parse %s from Notification Data : %s", MAP_KEY_BUTTON_ACTIONS, dataMap);
            // ignore this
        }
    }

    /**
     * 큰 아이콘 비트맵을 반환합니다. url 이 비어 있거나 불러오지 못하면 기본 리소스를 사용합니다.
     */
    public Bitmap getLargeIconBitmap(final Context context) {
        // Falls back to the bundled drawable when the URL is blank or loadBitmapFromUrl returns
        // null.
        Bitmap bitmap = null;
        if (!StringUtil.isBlank(largeIconUrl)) {
            bitmap = BitmapUtil.loadBitmapFromUrl(largeIconUrl);
        }
        return bitmap != null ? bitmap : BitmapFactory.decodeResource(context.getResources(), R.drawable.common_noti_large, null);
    }

    /**
     * 확장 형태 노티( 이미지 노출형태 ) 로 그릴지 결정합니다.
     */
    public boolean isBigPictureStyle() {
        // This only checks that the URL is non-blank. It does not check whether the image can be
        // loaded.
        return !StringUtil.isBlank(contentImageUrl);
    }

    /**
     * 클릭 액션이 null 일 시, DEFAULT_ACTION 반환합니다.
     */
    public Action getContentAction() {
        // Never returns null, so callers can read the action code directly.
        return contentAction == null ? Action.DEFAULT_ACTION : contentAction;
    }

    /**
     * titleOnExpand 가 비어 있을 시 title 을 반환합니다.
     */
    public String getTitleOnExpand() {
        // Falls back to the raw title field, not getTitle(). This can return null when both fields
        // are blank.
        return StringUtil.isBlank(titleOnExpand) ? title : titleOnExpand;
    }

    /**
     * bodyOnExpand 가 비어 있을 시 body 를 반환합니다.
     */
    public String getBodyOnExpand() {
        return StringUtil.isBlank(bodyOnExpand) ? body : bodyOnExpand;
    }

    /**
     * 노티피케이션 타이틀을 반환합니다
     */
    public String getTitle() {
        // Unlike getTitleOnExpand, this always yields non-blank text.
        return StringUtil.isBlank(title) ? "젤라또" : title;
    }

    /**
     * 노티피케이션 ticker 문자열을 반환합니다. 비어 있을 시 기본 문구를 반환합니다.
     */
    public String getTicker() {
        return StringUtil.isBlank(ticker) ? "젤라또 소식이 도착 했습니다" : ticker;
    }
}
