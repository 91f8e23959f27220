/*
 * Maps each notification action to a fixed integer code and back again. Each constant takes its
 * number from a static field of the nested holder class. Its constructor registers the constant in
 * that holder's map while the enum initializes, and valueOf(int) and toString later read the same
 * map. The holder is needed because an enum constructor cannot read the enum's own non-constant
 * static fields, and those fields would not be assigned yet while the constants are built.
 */
package com.veltevik.gelato.android.common.module.notification.action;

import androidx.annotation.Keep;

import java.util.HashMap;
import java.util.Map;

/**
 * ActionCode 정의 (각 코드별 상세 동작 정의 : {@link Actable})
 * ==================================================
 * 1000번대 기타
 *      OPEN_MARKET                        : 1000
 *      OPEN_CODE_OPEN_HOME                : 1001
 *      OPEN_EXTERNAL_LINK                 : 1002
 *
 * 1100번대 디자인
 *      OPEN_DESIGN_HOME                   : 1101
 *      OPEN_DESIGN_STYLE                  : 1102
 *      OPEN_DESIGN_DETAIL                 : 1103
 *      OPEN_DESIGN_KEYWORD_LIST           : 1104
 *      OPEN_DESIGN_KEYWORD_HISTORY        : 1105
 *
 * 1200번대 샵
 *      OPEN_SHOP_HOME                     : 1201
 *      OPEN_SHOP_GROUP                    : 1202
 *      OPEN_SHOP_DETAIL                   : 1203
 *      OPEN_SHOP_PORTFOLIO                : 1204
 *
 * 1300번대 스토리
 *      OPEN_STORY_HOME                    : 1301
 *
 * 1400번대 마이 홈
 *      OPEN_MY_HOME                       : 1401
 *      OPEN_MY_SETTING                    : 1402
 *
 * 1500번대 회원
 *      OPEN_AUTH_LOGIN                    : 1501
 *      OPEN_AUTH_SIGNUP                   : 1502
 */

@Keep
public enum ActionCode {
  /**
   * Constants are not declared in numeric order, so ordinal() does not match the codes; look a
   * code up through getCode or valueOf(int).
   */
  OPEN_DESIGN_HOME(InternalUtil.designHomeCode),
  OPEN_DESIGN_STYLE(InternalUtil.designStyleCode),
  OPEN_SHOP_HOME(InternalUtil.shopHomeCode),
  OPEN_SHOP_GROUP(InternalUtil.shopGroupCode),
  OPEN_MARKET(InternalUtil.marketCode),
  OPEN_DESIGN_DETAIL(InternalUtil.designDetailCode),
  OPEN_DESIGN_KEYWORD_LIST(InternalUtil.designKeywordListCode),
  OPEN_SHOP_DETAIL(InternalUtil.shopDetailCode),
  OPEN_DESIGN_KEYWORD_HISTORY(InternalUtil.designKeywordHistoryCode),
  OPEN_SHOP_PORTFOLIO(InternalUtil.shopPortfolioCode),
  OPEN_STORY_HOME(InternalUtil.storyHomeCode),
  OPEN_MY_HOME(InternalUtil.myHomeCode),
  OPEN_MY_SETTING(InternalUtil.mySettingCode),
  OPEN_AUTH_LOGIN(InternalUtil.authLoginCode),
  OPEN_AUTH_SIGNUP(InternalUtil.authSignupCode),
  OPEN_EXTERNAL_LINK(InternalUtil.externalLinkCode),
  OPEN_CODE_OPEN_HOME(InternalUtil.codeOpenHomeCode),
  ;


  private int code;

  /**
   * Runs once per constant during class initialization. Reading the first code makes the holder
   * class initialize fully, map included, before any put runs. A duplicate code would overwrite
   * the earlier constant's map entry.
   */
  ActionCode(int code) {
    this.code = code;
    InternalUtil.actionCodesByValue.put(code, this);
  }

  public int getCode() {
    return code;
  }

  @Override
  public String toString() {
    // Finds the name through the code rather than calling name() directly. The codes are distinct,
    // so this returns the constant's own name, for example OPEN_SHOP_DETAIL for 1203.
    ActionCode internalCode = InternalUtil.actionCodesByValue.get(this.code);

    return internalCode == null ? null : internalCode.name();
  }

  /**
   * Reverse lookup from a raw code: 1203 gives OPEN_SHOP_DETAIL, and an unknown code such as 9999
   * gives null rather than throwing. The generated valueOf(String) still exists alongside this
   * overload.
   */
  public static ActionCode valueOf(int code) {
    return InternalUtil.actionCodesByValue.get(code);
  }

  private static class InternalUtil {
    static int designHomeCode = 1101;
    static int designStyleCode = 1102;
    static int designDetailCode = 1103;
    static int designKeywordListCode = 1104;
    static int designKeywordHistoryCode = 1105;

    static int shopHomeCode = 1201;
    static int shopGroupCode = 1202;
    static int shopDetailCode = 1203;
    static int shopPortfolioCode = 1204;

    static int storyHomeCode = 1301;

    static int myHomeCode = 1401;
    static int mySettingCode = 1402;

    static int authLoginCode = 1501;
    static int authSignupCode = 1502;

    static int marketCode = 1000;

    static int codeOpenHomeCode = 1001;

    static int externalLinkCode = 1002;

    private static Map<Integer, ActionCode> actionCodesByValue = new HashMap<>();
  }

}
