package com.veltevik.gelato.android.common.module.notification.dto;

import androidx.annotation.Keep;

import com.veltevik.gelato.android.common.module.notification.action.ActionCode;

import lombok.Builder;
import lombok.Data;
import lombok.experimental.Accessors;

/**
 * 푸시 액션
 * <p>
 * ##### Getter #####
 * - getActionCode
 *      - ActionCode 에 등록된 코드가 해당됩니다.
 * - getActionData
 *      - 액션이 동작 할 데이터가 담겨 있습니다.
 * - getActionIcon
 *      - 아이콘 이미지 url 정보 입니다.
 * - getActionText
 *      - 버튼에보여질 텍스트 정보 입니다.
 * <p>
 */
@Keep
@Data
@Builder
@Accessors(chain = true)
public class Action {
    /**
     * Shared instance returned by every fallback in NotificationData. Lombok generates setters for
     * it, so changing a field here changes the fallback for all callers.
     */
    public static final Action DEFAULT_ACTION = Action
        .builder()
        .actionCode(ActionCode.OPEN_DESIGN_HOME.getCode())
        .build();

    private Integer actionCode;
    private String actionData;
    private String actionIcon;
    private String actionText;
}
