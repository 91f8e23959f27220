/*
 * Builds share intents for a design, a shop, a shop portfolio and a shop group. Each method starts
 * from the same plain-text ACTION_SEND intent and adds text built by ShareUtil. The result is
 * wrapped in a system chooser titled "공유하기", which the caller starts. The shared instance comes
 * from a nested holder class.
 */
package com.veltevik.gelato.android.common.module;

import android.content.Intent;

import com.veltevik.gelato.android.common.utils.ShareUtil;
import com.veltevik.gelato.android.data.remote.Design;
import com.veltevik.gelato.android.shop.dto.Shop;
import com.veltevik.gelato.android.shop.dto.ShopGroup;

/**
 * 공유하기 인텐트를 생성하는 Singleton Factory
 */
public class ShareIntentFactory {

    /**
     * The holder class is loaded only on the first call, so the instance is created lazily, and
     * JVM class initialization creates it once.
     */
    public static ShareIntentFactory getInstance() {
        return SingletonHelper.INSTANCE;
    }

    private static class SingletonHelper {
        private static final ShareIntentFactory INSTANCE = new ShareIntentFactory();
    }

    /* 인텐트 공통 값 정의 */
    private Intent createBaseIntent() {
        // Each call returns a new intent, so extras from one share do not carry into another.
        Intent sharingIntent = new Intent();
        sharingIntent.setAction(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        return sharingIntent;
    }

    /**
     * 디자인 공유 인텐트 생성
     */
    public Intent shareDesign(Design design) {
        // Only the text extra is set; unlike the shop and group methods, no subject extra is
        // added.
        Intent sharingIntent = createBaseIntent();
        sharingIntent.putExtra(Intent.EXTRA_TEXT, ShareUtil.designShareUrl(design));

        return Intent.createChooser(sharingIntent, "공유하기");
    }

    /**
     * 포트폴리오 공유 인텐트 생성
     */
    public Intent shareShopWithSubject(Shop shop) {
        // The subject and the text come from separate ShareUtil calls. Apps that read
        // EXTRA_SUBJECT, such as mail apps, get a title, while other apps may show only the text.
        Intent sharingIntent = createBaseIntent();
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, ShareUtil.shopPortfolioShareText(shop));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, ShareUtil.shopPortfolioUrl(shop));

        return Intent.createChooser(sharingIntent, "공유하기");
    }

    /**
     * 단체예약 공유 인텐트 생성
     */
    public Intent shareShopGroup(ShopGroup shopGroup) {
        Intent sharingIntent = createBaseIntent();
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, ShareUtil.shopGroupShareText(shopGroup));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, ShareUtil.shopGroupShareUrl(shopGroup));

        return Intent.createChooser(sharingIntent, "공유하기");
    }

    /**
     * 샵 공유 인텐트 생성
     */
    public Intent shareShop(Shop shop) {
        Intent sharingIntent = createBaseIntent();
        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, ShareUtil.shopInfoShareText(shop));
        sharingIntent.putExtra(Intent.EXTRA_TEXT, ShareUtil.shopShareUrl(shop));

        return Intent.createChooser(sharingIntent, "공유하기");
    }
}
