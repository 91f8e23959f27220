/*
 * Retrofit declaration of the service host's REST calls for accounts, app check-in, shops,
 * designs, keywords, carousels, notifications, terms and inquiries. Each method returns an RxJava
 * Single of a Retrofit Response, so an HTTP error status arrives as a normal emission that callers
 * must check. Only transport or conversion failures end the Single with an error. Null @Query
 * values are left out of the URL, while a null @Path value makes Retrofit throw.
 */
package com.veltevik.gelato.android.api;

import com.veltevik.gelato.android.auth.dto.AuthResponse;
import com.veltevik.gelato.android.auth.dto.ConsumerRegister;
import com.veltevik.gelato.android.auth.dto.EmailConfirmDTO;
import com.veltevik.gelato.android.auth.dto.NameChangeDTO;
import com.veltevik.gelato.android.auth.dto.PasswordChangeDTO;
import com.veltevik.gelato.android.auth.dto.PasswordResetDTO;
import com.veltevik.gelato.android.common.dto.AckEditDto;
import com.veltevik.gelato.android.common.dto.Carousel;
import com.veltevik.gelato.android.common.dto.CarouselArea;
import com.veltevik.gelato.android.common.dto.CarouselItem;
import com.veltevik.gelato.android.common.dto.checkin.response.Account;
import com.veltevik.gelato.android.common.dto.checkin.response.AppCheckInResult;
import com.veltevik.gelato.android.common.module.notification.dto.NotificationTokenRegisterDTO;
import com.veltevik.gelato.android.data.remote.AppCheckIn;
import com.veltevik.gelato.android.data.remote.Design;
import com.veltevik.gelato.android.data.remote.DesignFilterCategories;
import com.veltevik.gelato.android.data.remote.DesignFilterRequest;
import com.veltevik.gelato.android.data.remote.Designs;
import com.veltevik.gelato.android.data.remote.Hint;
import com.veltevik.gelato.android.data.remote.KeywordRequest;
import com.veltevik.gelato.android.data.remote.Recommendations;
import com.veltevik.gelato.android.data.remote.TermsRevision;
import com.veltevik.gelato.android.design.dto.DesignStyle;
import com.veltevik.gelato.android.my.settings.dto.WithdrawDTO;
import com.veltevik.gelato.android.my.settings.help.dto.InquiryDTO;
import com.veltevik.gelato.android.my.settings.notification.dto.NotificationEndpointPermissionDTO;
import com.veltevik.gelato.android.my.settings.notification.dto.NotificationEndpointPermissionUpdateDTO;
import com.veltevik.gelato.android.shop.dto.BizAreaCategory;
import com.veltevik.gelato.android.shop.dto.SearchShopResultDTO;
import com.veltevik.gelato.android.shop.dto.Shop;
import com.veltevik.gelato.android.shop.dto.ShopGroup;

import io.reactivex.Single;

import java.util.List;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Calls on the service host. Lists are paged from page 0 and carry LINK and X-TOTAL-COUNT
 * headers; q is an RSQL filter such as "isActive==true;bizAreas.id==12", sort is "prop[,desc]".
 */
public interface ServiceApi {
    // Account
    @GET("accounts/me")
    Single<Response<Account>> account();

    /**
     * The reply has a Void body, so success is read from the status alone, and this call hands
     * back no tokens for the new account.
     */
    @POST("accounts")
    Single<Response<Void>> registerConsumer(@Body ConsumerRegister consumerRegister);

    /**
     * Returns the changed Account, the same type accounts/me returns.
     */
    @PUT("accounts/me/name")
    Single<Response<Account>> accountChangeName(@Body NameChangeDTO nameChangeDTO);

    /**
     * Unlike the other account changes, the reply is an AuthResponse, a token set rather than the
     * account.
     */
    @PUT("accounts/me/password")
    Single<Response<AuthResponse>> accountChangePassword(@Body PasswordChangeDTO passwordChangeDTO);

    @POST("accounts/me/email-confirmations")
    Single<Response<Void>> accountEmailConfirm(@Body EmailConfirmDTO emailConfirmDTO);

    @POST("accounts/password-resets")
    Single<Response<Void>> accountResetPassword(@Body PasswordResetDTO passwordResetDTO);

    @POST("accounts/me/withdrawal")
    Single<Response<Void>> withdrawConsumer(@Body WithdrawDTO withdrawDTO);

    // App
    @POST("app/check-in")
    Single<Response<AppCheckInResult>> checkin(@Body AppCheckIn appCheckIn);

    /**
     * Void reply, so only the response status tells whether the host is up.
     */
    @GET("health")
    Single<Response<Void>> checkHealth();

    /**
     * Here page and size are boxed Integers, so passing null drops them from the query. getShops
     * takes primitive ints and always sends them.
     */
    @GET("biz-area-categories")
    Single<Response<List<BizAreaCategory>>> getBizAreaCategoriesWithItems(@Query("q") String q, @Query("page") Integer page,
            @Query("size") Integer size, @Query("sort") String sort);

    // Shops
    @GET("shops")
    Single<Response<List<Shop>>> getShops(@Query("q") String q, @Query("page") int page, @Query("size") int size,
            @Query("sort") String sort);

    /**
     * Searches by a plain keyword instead of an RSQL q. With sort null, only keyword, page and
     * size are sent.
     */
    @GET("shops/search")
    Single<Response<List<Shop>>> getSearchShops(@Query("keyword") String keyword, @Query("page") int page,
            @Query("size") int size, @Query("sort") String sort);

    /**
     * All parameters but sort are primitives and always sent. The doubles go out as their text,
     * e.g. latitude 37.5 becomes latitude=37.5.
     */
    @GET("shops/nearby")
    Single<Response<List<Shop>>> getShopsNearBy(@Query("latitude") double latitude, @Query("longitude") double longitude,
            @Query("distance") int distance, @Query("page") int page, @Query("size") int size, @Query("sort") String sort);

    /**
     * Returns one result object, not a page, so it takes no paging arguments.
     */
    @GET("shops/suggestions")
    Single<Response<SearchShopResultDTO>> getShopSuggestions(@Query("keyword") String keyword);

    @GET("shops/{id}")
    Single<Response<Shop>> getShop(@Path("id") long id);

    /**
     * Shares its path with unscrapShop, and the HTTP method alone decides whether the scrap is
     * added (POST) or removed (DELETE).
     */
    @POST("shops/{id}/scraps")
    Single<Response<Void>> scrapShop(@Path("id") long id);

    @DELETE("shops/{id}/scraps")
    Single<Response<Void>> unscrapShop(@Path("id") long id);

    @POST("shops/{id}/views")
    Single<Response<Void>> increaseShopViewCount(@Path("id") long id);

    /**
     * The signed-in account's scrapped shops, filtered and paged with the same four arguments as
     * getShops.
     */
    @GET("accounts/me/scraps/shops")
    Single<Response<List<Shop>>> getMyScrapedShops(@Query("q") String q, @Query("page") int page, @Query("size") int size,
            @Query("sort") String sort);

    @GET("shop-groups/{id}")
    Single<Response<ShopGroup>> getShopGroup(@Path("id") long id);

    // Designs
    @GET("designs/feed")
    Single<Response<Designs>> getDesigns(@Query("initialPage") int initialPage, @Query("nextPage") int nextPage,
            @Query("nextDate") long nextDate, @Query("refresh") boolean refresh);

    /**
     * getDesigns has three overloads, told apart by their parameters. This one sends the filter as
     * a POST body and, like the feed call, returns a Designs wrapper.
     */
    @POST("designs/search")
    Single<Response<Designs>> getDesigns(@Body DesignFilterRequest designFilterRequest);

    /**
     * The only getDesigns overload that returns a plain List, paged by page and size.
     */
    @GET("designs")
    Single<Response<List<Design>>> getDesigns(@Query("q") String q, @Query("page") int page, @Query("size") int size,
            @Query("sort") String sort);

    /**
     * Takes the same DesignFilterRequest as the search overload.
     */
    @POST("designs/filter-categories")
    Single<Response<DesignFilterCategories>> getDesignFilterCategories(@Body DesignFilterRequest designFilterRequest);

    @GET("accounts/me/scraps/designs")
    Single<Response<List<Design>>> getMyScrapedDesigns(@Query("q") String q, @Query("page") int page, @Query("size") int size,
            @Query("sort") String sort);

    @GET("designs/{id}")
    Single<Response<Design>> getDesign(@Path("id") long id);

    /**
     * The path takes a design id (designId), not a shop id.
     */
    @GET("designs/{id}/popular-of-shop")
    Single<Response<List<Design>>> getPopularDesignsOfShop(@Path("id") long designId);

    /**
     * Paired with unscrapDesign on the same path and split by POST and DELETE, as for shops.
     */
    @POST("designs/{id}/scraps")
    Single<Response<Void>> scrapDesign(@Path("id") long id);

    @DELETE("designs/{id}/scraps")
    Single<Response<Void>> unscrapDesign(@Path("id") long id);

    /**
     * A separate path from captureDesignPhoto; each call is one Void POST.
     */
    @POST("designs/{id}/captures")
    Single<Response<Void>> captureDesign(@Path("id") long id);

    @POST("designs/{id}/photo-captures")
    Single<Response<Void>> captureDesignPhoto(@Path("id") long id);

    /**
     * DesignViewCountUpdater sends this with retry(3), so a transport failure can make one view go
     * out up to four times. An error status does not retry, since it is not a Single error.
     */
    @POST("designs/{id}/views")
    Single<Response<Void>> increaseDesignViewCount(@Path("id") long id);

    /**
     * A null keyword drops the only query parameter.
     */
    @GET("keywords/hints")
    Single<Response<Hint>> getHint(@Query("keyword") String keyword);

    @GET("keywords/recommendations")
    Single<Response<Recommendations>> getRecommendations();

    @POST("keywords/requests")
    Single<Response<Void>> requestKeyword(@Body KeywordRequest keywordRequest);

    @GET("design-styles/{id}")
    Single<Response<DesignStyle>> getDesignStyle(@Path("id") long id);

    // Carousels
    @GET("carousels/current")
    Single<Response<Carousel>> getCurrentActiveCarousel(@Query("area") CarouselArea area);

    /**
     * q narrows the items with the same RSQL syntax. CarouselItem sorts by displayOrder with
     * unordered items last, so callers can order the returned list.
     */
    @GET("carousels/{id}/items")
    Single<Response<List<CarouselItem>>> getCarouselItems(@Path("id") long carouselId, @Query("q") String q);

    // Notifications, terms, inquiries
    @POST("notifications/tokens")
    Single<Response<Void>> registerToken(@Body NotificationTokenRegisterDTO notificationTokenRegisterDTO);

    /**
     * deviceId is URL-encoded into the path, and the same value keys the PUT below.
     */
    @GET("notifications/endpoints/{deviceId}/permissions")
    Single<Response<List<NotificationEndpointPermissionDTO>>> getEndpointPermissions(@Path("deviceId") String deviceId);

    /**
     * A PUT to the path getEndpointPermissions reads, with the changes in the body.
     */
    @PUT("notifications/endpoints/{deviceId}/permissions")
    Single<Response<Void>> updateEnpointPermissions(@Path("deviceId") String deviceId,
            @Body NotificationEndpointPermissionUpdateDTO notificationEndpointPermissionUpdateDTO);

    /**
     * Both path values must be non-null even though messageId is a boxed Long. The AckEditDto body
     * carries the receipt time.
     */
    @PUT("notifications/messages/{messageId}/acks/{endpointKey}")
    Single<Response<Void>> acknowledgeNotification(@Path("messageId") Long messageId, @Path("endpointKey") String endpointKey,
            @Body AckEditDto ackEditDto);

    /**
     * Returns the current TermsRevision for the type given as the path segment.
     */
    @GET("terms/{type}/current")
    Single<Response<TermsRevision>> getCompanyInfo(@Path("type") String type);

    @POST("inquiries")
    Single<Response<Void>> inquire(@Body InquiryDTO inquiryDTO);
}
