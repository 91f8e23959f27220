/*
 * Keeps one lazily created instance that holds a shop and a MethodProcessor. It builds two popups
 * whose confirm and cancel buttons call that processor's execute and cancel. Callers set the shop
 * and processor first, then call a show method with a context.
 */
package com.veltevik.gelato.android.common.module.dialog;

import android.content.Context;

import com.veltevik.gelato.android.common.module.MethodProcessor;
import com.veltevik.gelato.android.common.utils.permission.Permission;
import com.veltevik.gelato.android.common.view.GelatoPopupDialog;
import com.veltevik.gelato.android.shop.dto.Shop;

import timber.log.Timber;

public class GelatoPopupManager {
    private static GelatoPopupManager instance;
    private Shop shop;
    private MethodProcessor processor;

    /**
     * Creates the instance on the first call; later calls return the same object, so a shop and
     * processor set earlier carry over between popups.
     */
    public static GelatoPopupManager getInstance() {
        if (instance == null) {
            instance = new GelatoPopupManager();
        }

        return instance;
    }

    /**
     * 콜 팝업
     */
    public void showCallPopup(Context context) {
        // Reads shop immediately for the title and phone, so setShop must already have been
        // called. The processor is read only when a button is clicked.
        Timber.d("call");
        GelatoPopupBuilder builder = GelatoPopupDialog.createBuilder(context);
        builder.setTitle(shop.getName());
        builder.setPhone(shop.getTel());

        builder.setConfirmText("통화하기");
        builder.setCancelText("취소");

        builder.setConfirmCallback(() -> processor.execute());
        builder.setCancelCallback(() -> processor.cancel());

        builder
                .build()
                .show();
    }

    public void showLocationTermsPopup(Context context) {
        Timber.d("call");

        // Uses CENTER_SPACE with the LOCATION terms type, so build returns
        // GelatoCenterSpacePopupDialog carrying the permission message and its link range.
        GelatoPopupBuilder builder = GelatoPopupDialog.createBuilder(context);
        builder.setTitle(Permission.consentTitle);
        builder.setPhone(Permission.permissionMessage);
        // The link runs from Permission's message start index to its end index.
        builder.setLinkRange(Permission.messageStartIndex, Permission.messageEndIndex);
        builder.setTermsType(TermsType.LOCATION);
        builder.setDismissCallback(() -> {

        });
        builder.setDialogType(GelatoDialogType.CENTER_SPACE);

        builder.setConfirmText("동의");
        builder.setCancelText("동의안함");
        builder.setDimBackground(true);

        builder.setConfirmCallback(() -> {
            processor.execute();
            Timber.d("onConfirm call");
        });

        builder.setCancelCallback(() -> processor.cancel());
        builder.build().show();
    }

    public GelatoPopupManager setProcessor(MethodProcessor processor) {
        this.processor = processor;
        return this;
    }

    public GelatoPopupManager setShop(Shop shop) {
        this.shop = shop;
        return this;
    }
}
