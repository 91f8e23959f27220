/*
 * Turns the action code carried by a notification into the Actable that later builds its
 * PendingIntent. One eagerly created instance is shared. createActionFromNotification resolves the
 * raw number through ActionCode.valueOf(int) and hands the result to createAction. createAction
 * picks the action class by switching on the code and gives that class's builder the same context
 * and code. Any failure during resolution falls back to the design home action.
 */
package com.veltevik.gelato.android.common.module.notification.action;

import android.content.Context;

import com.veltevik.gelato.android.common.module.notification.dto.Action;

import timber.log.Timber;

/**
 * {@link Action}의 {@link ActionCode} 에 맞고 사전에 정의된 {@link Actable} 생성
 *
 */
public class ActionFactory {
  private final static ActionFactory instance = new ActionFactory();

  private ActionFactory() {
  }

  public static ActionFactory getInstance() {
    return instance;
  }

  /**
   * A null action, a null code or a number with no ActionCode all end in a NullPointerException
   * here, from unboxing or from switching on a null enum. The catch turns any of these into the
   * fallback.
   */
  public Actable createActionFromNotification(Context context, Action action) {
    Actable result;

    try {
      result = createAction(context, ActionCode.valueOf(action.getActionCode().intValue()));
    } catch (Exception e) {
      Timber.d(e, "cannot get ActionCode from Notification Data : %s", action);

      // The fallback always carries OPEN_DESIGN_HOME as its code, whatever the notification asked
      // for, and the failure is only logged at debug level.
      result = OpenDesignHomeAction.newBuilder().setContext(context).setCode(ActionCode.OPEN_DESIGN_HOME).build();
    }

    return result;
  }

  /**
   * Switching on a null code throws NullPointerException, and callers other than
   * createActionFromNotification get no fallback for it.
   */
  public Actable createAction(Context context, ActionCode code) {
    switch (code) {
      case OPEN_DESIGN_HOME:
        return OpenDesignHomeAction.newBuilder()
            .setContext(context)
            .setCode(code)
            .build();
      case OPEN_DESIGN_STYLE:
        return OpenDesignStyleAction.newBuilder()
            .setContext(context)
            .setCode(code)
            .build();
      case OPEN_SHOP_HOME:
        return OpenShopHomeAction.builder()
            .setContext(context)
            .setCode(code)
            .build();
      case OPEN_SHOP_GROUP:
        return OpenShopGroupAction.builder()
            .setContext(context)
            .setCode(code)
            .build();
      case OPEN_MARKET:
        return OpenMarketAction.builder()
            .setContext(context)
            .setCode(code)
            .build();
      case OPEN_DESIGN_DETAIL:
        return OpenDesignDetailAction.newBuilder()
            .setContext(context)
            .setCode(code)
            .build();
      case OPEN_DESIGN_KEYWORD_LIST:
        return OpenDesignKeywordListAction.newBuilder()
            .setContext(context)
            .setCode(code)
            .build();
      case OPEN_SHOP_DETAIL:
        return OpenShopDetailAction.builder()
            .setContext(context)
            .setCode(code)
            .build();
      case OPEN_DESIGN_KEYWORD_HISTORY:
        return OpenDesignKeywordHistoryAction.newBuilder()
            .setContext(context)
            .setCode(code)
            .build();
      case OPEN_SHOP_PORTFOLIO:
        return OpenShopPortfolioAction.builder()
            .setContext(context)
            .setCode(code)
            .build();
      case OPEN_STORY_HOME:
        return OpenStoryHomeAction.builder()
            .setContext(context)
            .setCode(code)
            .build();
      case OPEN_MY_HOME:
        return OpenMyHomeAction.builder()
            .setContext(context)
            .setCode(code)
            .build();
      case OPEN_MY_SETTING:
        return OpenMySettingAction.builder()
            .setContext(context)
            .setCode(code)
            .build();
      case OPEN_AUTH_LOGIN:
        return OpenAuthLoginAction.newBuilder()
            .setContext(context)
            .setCode(code)
            .build();
      case OPEN_AUTH_SIGNUP:
        return OpenAuthSignupAction.newBuilder()
            .setContext(context)
            .setCode(code)
            .build();
      case OPEN_EXTERNAL_LINK:
        return OpenExternalLinkAction.builder()
            .setContext(context)
            .setCode(code)
            .build();
      // Of the current constants, only OPEN_CODE_OPEN_HOME reaches this branch. It gets a design
      // home action that keeps OPEN_CODE_OPEN_HOME as its code. A new constant added without its
      // own case lands here too.
      default:
        return OpenDesignHomeAction.newBuilder()
            .setContext(context)
            .setCode(code)
            .build();
    }
  }
}
