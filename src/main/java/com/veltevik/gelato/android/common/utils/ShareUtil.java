/*
 * Builds KakaoLink feed messages for sharing a shop, a shop's portfolio, a single design or a shop
 * group. Each public share method gathers four pieces from the text, URL and image helpers:
 * message text, target URL, a thumbnail with its size, and a button title. It then hands them to
 * sendKakaoLink, which wraps them in a FeedTemplate and sends it. The image helpers fall back to a
 * fixed 750x400 default picture when no usable image exists. The text and URL builders are public
 * and keep no state, so they can also be called on their own.
 */
package com.veltevik.gelato.android.common.utils;

import android.content.Context;

import com.kakao.kakaolink.v2.KakaoLinkResponse;
import com.kakao.kakaolink.v2.KakaoLinkService;
import com.kakao.message.template.ButtonObject;
import com.kakao.message.template.ContentObject;
import com.kakao.message.template.FeedTemplate;
import com.kakao.message.template.LinkObject;
import com.kakao.network.ErrorResult;
import com.kakao.network.callback.ResponseCallback;
import com.veltevik.gelato.android.common.dto.BaseImage;
import com.veltevik.gelato.android.common.dto.LegacyImage;
import com.veltevik.gelato.android.common.dto.ShareImage;
import com.veltevik.gelato.android.data.remote.Design;
import com.veltevik.gelato.android.design.dto.DesignKeyword;
import com.veltevik.gelato.android.shop.dto.Shop;
import com.veltevik.gelato.android.shop.dto.ShopGroup;

import timber.log.Timber;

public class ShareUtil {

    /**
     * Shares the shop's name, address and phone number, linking to the shop page.
     */
    public static void shareShopInfo(Context context, Shop shop) {
        String content = shopInfoShareText(shop);
        String url = shopShareUrl(shop);
        ShareImage image = shopShareImage(shop);
        String buttonTitle = "샵 정보 보러가기";
        sendKakaoLink(context, content, url, image, buttonTitle);
    }

    public static void shareShopDesigns(Context context, Shop shop) {
        String content = shopPortfolioShareText(shop);
        String url = shopPortfolioUrl(shop);
        // Uses the large image of the first title design as thumbnail, so the shop must have at
        // least one title design.
        ShareImage image = toShareImage(shop.getTitleDesigns().get(0).getImageL());
        String buttonTitle = "디자인 보러가기";
        sendKakaoLink(context, content, url, image, buttonTitle);
    }

    public static void shareDesign(Context context, Design design) {
        String content = designShareText(design);
        String url = designShareUrl(design);
        ShareImage image = toShareImage(design.getImageL());
        String buttonTitle = "디자인 보러가기";
        sendKakaoLink(context, content, url, image, buttonTitle);
    }

    public static void shareShopGroup(Context context, ShopGroup shopGroup) {
        String content = shopGroupShareText(shopGroup);
        String url = shopGroupShareUrl(shopGroup);
        // Prefers the group's preview image and falls back to its main image.
        ShareImage image = pickShareImage(shopGroup.getPreviewImage(), shopGroup.getImage());
        String buttonTitle = "샵 정보 보러가기";
        sendKakaoLink(context, content, url, image, buttonTitle);
    }

    /**
     * A design with a shop is credited to that shop's name; one without a shop is credited to the
     * account name of its source channel.
     */
    private static String designShopName(Design design) {
        final Shop shop = design.getShop();
        if (shop != null) {
            return shop.getName();
        } else {
            return design.getSourceChannelAccount().getAccountName();
        }
    }

    /**
     * Zero active images always yields the default 750x400 picture, even if the image list is
     * filled. Otherwise the first listed image is used, and a null or empty list also falls back
     * to the default.
     */
    private static ShareImage shopShareImage(Shop shop) {
        if (shop.getActiveImageCount() == 0) {
            return ShareImage.builder()
                    .url("http://img.nailapp.example/unsafe/images.nailapp.example/default/default_shop_share_title_image.jpg")
                    .width(750)
                    .height(400)
                    .build();
        } else if (shop.getImages() != null && shop.getImages().size() > 0) {
            return toShareImage(shop.getImages().get(0));
        }
        return ShareImage.builder()
                .url("http://img.nailapp.example/unsafe/images.nailapp.example/default/default_shop_share_title_image.jpg")
                .width(750)
                .height(400)
                .build();
    }

    /**
     * Takes the first of the two images, in argument order, that is non-null with a non-empty URL,
     * and otherwise returns the default picture.
     */
    private static ShareImage pickShareImage(LegacyImage previewImage, LegacyImage fallbackImage) {
        if (previewImage != null && !previewImage.getImageUrl().equals("")) {
            return toShareImage(previewImage);
        } else if (fallbackImage != null && !fallbackImage.getImageUrl().equals("")) {
            return toShareImage(fallbackImage);
        }
        return ShareImage.builder()
                     .url("http://img.nailapp.example/unsafe/images.nailapp.example/default/default_shop_share_title_image.jpg")
                     .width(750)
                     .height(400)
                     .build();
    }

    private static ShareImage toShareImage(BaseImage image) {
        // Missing dimensions default to 750 wide and 400 high independently, so an image reporting
        // width 1080 and no height is shared as 1080x400.
        int width = image.getImageWidth() == null ? 750 : image.getImageWidth();
        int height = image.getImageHeight() == null ? 400 : image.getImageHeight();
        return ShareImage.builder()
                       .url(image.getImageUrl())
                       .width(width)
                       .height(height)
                       .build();
    }

    /**
     * Joins the visible keywords as hashtags separated by single spaces and skips hidden ones. For
     * keywords a, hidden b and c the result is "#a #c". A null design, a null list or no visible
     * keyword gives an empty string.
     */
    private static String buildKeywordHashtags(Design design) {
        if (design == null || design.getKeywords() == null) {
            return "";
        }

        String result = "";
        for (DesignKeyword keyword : design.getKeywords()) {
            if (keyword.isVisible()) {
                // The first tag gets no leading space, so the result never starts with one.
                if (result.equals("")) {
                    result = "#" + keyword.getKeyword();
                } else {
                    result += " #" + keyword.getKeyword();
                }
            }
        }

        return result;
    }

    public static String shopInfoShareText(Shop shop) {
        String text = "\"%s\"\n%s\n%s";
        // The safe number replaces the regular phone number when the shop's safe-phone flag is
        // set. The name is wrapped in quotes, and each part sits on its own line.
        return String.format(text, shop.getName(), shop.getAddressText(),
                        shop.getGelatoSafeTel() ? shop.getSafeTel() : shop.getTel());
    }

    public static String shopPortfolioShareText(Shop shop) {
        String text = "네일앱에서 공유한 \"%s\"의 포트폴리오 디자인 목록입니다.";
        return String.format(text, shop.getName());
    }

    public static String shopGroupShareText(ShopGroup shopGroup) {
        String text = "네일앱에서 공유한 %s 모음입니다.";
        return String.format(text, shopGroup.getName());
    }

    public static String designShareText(Design design) {
        // Without hashtags the text still ends with the blank line, since the format always
        // inserts two line breaks.
        String text = "\"%s\"의 디자인\n\n%s";
        String keywordHashtags = buildKeywordHashtags(design);
        return String.format(text, designShopName(design), keywordHashtags);
    }

    public static String shopShareUrl(Shop shop) {
        String template = "%s/shops/%d";
        // The shop, portfolio and group URLs format the ID with %d, so it must be an integer type;
        // shop 42 becomes /shops/42 under the share host.
        return String.format(template, "https://share.nailapp.example", shop.getId());
    }

    public static String shopPortfolioUrl(Shop shop) {
        String template = "%s/shops/%d/portfolio";
        return String.format(template, "https://share.nailapp.example", shop.getId());
    }

    public static String shopGroupShareUrl(ShopGroup shopGroup) {
        String template = "%s/shop-groups/%d";
        return String.format(template, "https://share.nailapp.example", shopGroup.getId());
    }

    public static String designShareUrl(Design design) {
        String template = "%s/designs/%s";
        // The ID is turned into a string first and inserted with %s, so any ID type formats
        // without error.
        return String.format(template, "https://share.nailapp.example", String.valueOf(design.getId()));
    }

    private static void sendKakaoLink(Context context,
                                       String text,
                                       String url,
                                       ShareImage image,
                                       String buttonTitle) {
        final String thumbnailImageUrl = image.getUrl();
        final int imageWidth = image.getWidth();
        final int imageHeight = image.getHeight();

        // Web and mobile web links are set to the same URL for both the content and the button, so
        // tapping the card or the button opens the same page.
        final FeedTemplate template = FeedTemplate
                .newBuilder(ContentObject
                        .newBuilder(text, thumbnailImageUrl,
                                LinkObject.newBuilder().setWebUrl(url).setMobileWebUrl(url).build()).setImageWidth(imageWidth).setImageHeight(imageHeight).build())
                .addButton(new ButtonObject(buttonTitle, LinkObject.newBuilder().setWebUrl(url).setMobileWebUrl(url).build()))
                .build();

        // Sending is asynchronous and results are only logged, so callers are not told whether
        // sharing failed.
        KakaoLinkService.getInstance().sendDefault(context, template, new ResponseCallback<KakaoLinkResponse>() {
            @Override
            public void onFailure(ErrorResult errorResult) {
                Timber.e("카카오 공유 실패: %s", errorResult.getErrorMessage());
            }

            @Override
            public void onSuccess(KakaoLinkResponse result) {
                Timber.d("카카오 공유 성공");
            }
        });
    }
}
