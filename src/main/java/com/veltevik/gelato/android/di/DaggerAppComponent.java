/*
 * Builds the app's object graph and hands shared objects to screens and helpers when they ask. The
 * shared objects are the context, analytics helper, preference manager, HTTP client, two Retrofit
 * instances and two API interfaces. A component comes only from Builder, which requires the
 * Application, and initialize then fills every provider field in dependency order. Activities and
 * fragments are injected indirectly: a class-keyed map of subcomponent factories feeds a
 * dispatching injector that is set on GelatoApplication. Each per-screen subcomponent then copies
 * the shared singletons into that screen's fields. Four other types are filled through the public
 * inject overloads, and every shared object is created lazily on its first request and reused
 * afterwards.
 */
package com.veltevik.gelato.android.di;

import android.app.Application;
import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.veltevik.gelato.android.GelatoApplication;
import com.veltevik.gelato.android.GelatoApplication_MembersInjector;
import com.veltevik.gelato.android.api.AuthApi;
import com.veltevik.gelato.android.api.ServiceApi;
import com.veltevik.gelato.android.auth.view.AuthBridgeActivity;
import com.veltevik.gelato.android.auth.view.AuthBridgeActivity_MembersInjector;
import com.veltevik.gelato.android.auth.view.AuthFacebookConnectActivity;
import com.veltevik.gelato.android.auth.view.AuthFacebookConnectActivity_MembersInjector;
import com.veltevik.gelato.android.auth.view.AuthSignInActivity;
import com.veltevik.gelato.android.auth.view.AuthSignInActivity_MembersInjector;
import com.veltevik.gelato.android.auth.view.AuthSignUpActivity;
import com.veltevik.gelato.android.auth.view.AuthSignUpActivity_MembersInjector;
import com.veltevik.gelato.android.auth.view.FacebookSignUpActivity;
import com.veltevik.gelato.android.auth.view.FacebookSignUpActivity_MembersInjector;
import com.veltevik.gelato.android.common.module.deeplink.action.DesignStyleDeepLinkAction;
import com.veltevik.gelato.android.common.module.deeplink.action.DesignStyleDeepLinkAction_MembersInjector;
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter_MembersInjector;
import com.veltevik.gelato.android.data.local.SharedPreferenceManager;
import com.veltevik.gelato.android.main.view.WebViewFragment;
import com.veltevik.gelato.android.main.view.WebViewFragment_MembersInjector;
import com.veltevik.gelato.android.my.settings.notification.view.NotificationSettingFragment;
import com.veltevik.gelato.android.my.settings.notification.view.NotificationSettingFragment_MembersInjector;
import com.veltevik.gelato.android.my.view.MyPageFragment;
import com.veltevik.gelato.android.my.view.MyPageFragment_MembersInjector;
import com.veltevik.gelato.android.shop.ShopFragment;
import com.veltevik.gelato.android.shop.ShopFragment_MembersInjector;
import com.veltevik.gelato.android.shop.detail.design.view.ShopPortfolioFragment;
import com.veltevik.gelato.android.shop.detail.design.view.ShopPortfolioFragment_MembersInjector;
import com.veltevik.gelato.android.shop.detail.event.view.ShopEventImageDetailActivity;
import com.veltevik.gelato.android.shop.detail.event.view.ShopEventImageDetailSwipeFragment;
import com.veltevik.gelato.android.shop.detail.event.view.ShopEventImagesFragment;
import com.veltevik.gelato.android.shop.detail.view.DetailShopFragment;
import com.veltevik.gelato.android.shop.detail.view.DetailShopFragment_MembersInjector;
import com.veltevik.gelato.android.shop.location.view.ShopCategoryAreaSelectActivity;
import com.veltevik.gelato.android.shop.location.view.ShopCategoryAreaSelectActivity_MembersInjector;
import com.veltevik.gelato.android.shop.map.view.ShopMapFragment;
import com.veltevik.gelato.android.shop.map.view.ShopMapFragment_MembersInjector;
import com.veltevik.gelato.android.shop.recommend.view.ShopRecommendFragment;
import com.veltevik.gelato.android.shop.search.view.ShopSearchResultFragment;
import com.veltevik.gelato.android.shop.search.view.ShopSearchResultFragment_MembersInjector;
import com.veltevik.gelato.android.splash.view.SplashActivity;
import com.veltevik.gelato.android.story.view.StoryFragment;
import com.veltevik.gelato.android.story.view.StoryFragment_MembersInjector;
import com.veltevik.gelato.android.ui.design.DesignFragment;
import com.veltevik.gelato.android.ui.design.DesignFragment_MembersInjector;
import com.veltevik.gelato.android.ui.detail.activity.DetailDesignContainerFragment;
import com.veltevik.gelato.android.ui.detail.activity.DetailDesignContainerFragment_MembersInjector;
import com.veltevik.gelato.android.ui.detail.fragment.DetailDesignFragment;
import com.veltevik.gelato.android.ui.detail.fragment.DetailDesignFragment_MembersInjector;
import com.veltevik.gelato.android.ui.detail.image.DetailDesignImageActivity;
import com.veltevik.gelato.android.ui.detail.image.DetailDesignImageActivity_MembersInjector;
import com.veltevik.gelato.android.ui.filter.FilterActivity;
import com.veltevik.gelato.android.ui.filter.FilterActivity_MembersInjector;
import com.veltevik.gelato.android.ui.main.MainActivity;
import com.veltevik.gelato.android.ui.main.MainActivity_MembersInjector;
import com.veltevik.gelato.android.ui.search.SearchFragment;
import com.veltevik.gelato.android.ui.search.SearchFragment_MembersInjector;
import com.veltevik.gelato.android.ui.settings.SettingsFragment;
import com.veltevik.gelato.android.ui.settings.SettingsFragment_MembersInjector;
import com.veltevik.gelato.android.ui.settings.account.AccountInfoFragment;
import com.veltevik.gelato.android.ui.settings.account.AccountInfoFragment_MembersInjector;
import com.veltevik.gelato.android.ui.settings.account.email.AccountEmailFragment;
import com.veltevik.gelato.android.ui.settings.account.email.AccountEmailFragment_MembersInjector;
import com.veltevik.gelato.android.ui.settings.account.insert.InsertPasswordFragment;
import com.veltevik.gelato.android.ui.settings.account.modify.all.AccountModifyAllFragment;
import com.veltevik.gelato.android.ui.settings.account.modify.email.AccountModifyEmailFragment;
import com.veltevik.gelato.android.ui.settings.account.modify.nickname.ModifyNicknameFragment;
import com.veltevik.gelato.android.ui.settings.account.modify.nickname.ModifyNicknameFragment_MembersInjector;
import com.veltevik.gelato.android.ui.settings.account.modify.password.ModifyPasswordFragment;
import com.veltevik.gelato.android.ui.settings.account.search.SearchPasswordFragment;
import com.veltevik.gelato.android.ui.settings.help.HelpFragment;
import com.veltevik.gelato.android.ui.settings.help.HelpFragment_MembersInjector;
import com.veltevik.gelato.android.ui.settings.policy.PolicyFragment;
import com.veltevik.gelato.android.ui.settings.unregister.UnregisterFragment;
import com.veltevik.gelato.android.ui.settings.unregister.UnregisterFragment_MembersInjector;
import com.veltevik.gelato.android.utils.analytics.FirebaseAnalyticsHelper;
import com.veltevik.gelato.android.utils.network.OkHttpInterceptor;
import com.veltevik.gelato.android.widget.ShareView;
import com.veltevik.gelato.android.widget.ShareView_MembersInjector;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;
import javax.net.ssl.TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * The only AppComponent implementation; its private constructor means instances come from
 * builder() alone. Every provider field is written once in initialize and only read afterwards, so
 * each method here assumes initialize has finished, which the constructor ensures before it
 * returns.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Supplies the factory for WebViewFragment subcomponents, whose injection sets only the
   * analytics helper. Like every field named *SubcomponentFactoryProvider, its get() builds a new
   * factory each time, and the dispatching injector reaches it through the WebViewFragment key in
   * subcomponentFactories().
   */
  private Provider<ActivityModule_BindWebViewActivity.WebViewFragmentSubcomponent.Factory>
      webViewFragmentSubcomponentFactoryProvider;

  /**
   * Factory source for ShopRecommendFragment; the subcomponent it yields sets no fields on the
   * fragment, so the map entry only gives the dispatching injector something to find for that
   * class.
   */
  private Provider<ActivityModule_BindShopRecommendFragment.ShopRecommendFragmentSubcomponent.Factory>
      shopRecommendFragmentSubcomponentFactoryProvider;

  /**
   * Factory source for ShopSearchResultFragment, whose subcomponent injects the shared analytics
   * helper.
   */
  private Provider<ActivityModule_BindShopSearchResultFragment.ShopSearchResultFragmentSubcomponent.Factory>
      shopSearchResultFragmentSubcomponentFactoryProvider;

  /**
   * Factory source for AccountInfoFragment, whose subcomponent injects only ServiceApi, so the
   * first injection of this fragment may build the whole network chain.
   */
  private Provider<ActivityModule_BindAccountInfoFragment.AccountInfoFragmentSubcomponent.Factory>
      accountInfoFragmentSubcomponentFactoryProvider;

  /**
   * Factory source for AccountEmailFragment, whose subcomponent injects only ServiceApi.
   */
  private Provider<ActivityModule_BindAccountEmailFragment.AccountEmailFragmentSubcomponent.Factory>
      accountEmailFragmentSubcomponentFactoryProvider;

  /**
   * Factory source for UnregisterFragment, whose subcomponent injects the analytics helper.
   */
  private Provider<ActivityModule_BindUnregisterFragment.UnregisterFragmentSubcomponent.Factory>
      unregisterFragmentSubcomponentFactoryProvider;

  /**
   * Factory source for InsertPasswordFragment; its subcomponent sets no fields.
   */
  private Provider<ActivityModule_BindInsertPasswordFragment.InsertPasswordFragmentSubcomponent.Factory>
      insertPasswordFragmentSubcomponentFactoryProvider;

  /**
   * Factory source for ModifyNicknameFragment, whose subcomponent passes the analytics helper to
   * that fragment's injectAnalytics setter.
   */
  private Provider<ActivityModule_BindModifyNicknameFragment.ModifyNicknameFragmentSubcomponent.Factory>
      modifyNicknameFragmentSubcomponentFactoryProvider;

  /**
   * Factory source for AccountModifyEmailFragment; its subcomponent sets no fields.
   */
  private Provider<ActivityModule_BindAccountModifyEmailFragment.AccountModifyEmailFragmentSubcomponent.Factory>
      accountModifyEmailFragmentSubcomponentFactoryProvider;

  /**
   * Factory source for AccountModifyAllFragment; its subcomponent sets no fields.
   */
  private Provider<ActivityModule_BindAccountModifyAllFragment.AccountModifyAllFragmentSubcomponent.Factory>
      accountModifyAllFragmentSubcomponentFactoryProvider;

  /**
   * Factory source for ShopEventImageDetailSwipeFragment; its subcomponent sets no fields.
   */
  private Provider<ActivityModule_BindShopEventImageDetailSwipeFragment.ShopEventImageDetailSwipeFragmentSubcomponent.Factory>
      shopEventImageDetailSwipeFragmentSubcomponentFactoryProvider;

  /**
   * Factory source for FilterActivity, whose subcomponent injects ServiceApi and the analytics
   * helper.
   */
  private Provider<ActivityModule_BindFilterActivity.FilterActivitySubcomponent.Factory>
      filterActivitySubcomponentFactoryProvider;

  /**
   * Factory source for SearchFragment, whose subcomponent injects ServiceApi, the analytics helper
   * and the preference manager.
   */
  private Provider<ActivityModule_BindSearchFragment.SearchFragmentSubcomponent.Factory>
      searchFragmentSubcomponentFactoryProvider;

  /**
   * Returns the Application given to the Builder on every get(); it is the root that the Context
   * provider is built from.
   */
  private Provider<Application> applicationProvider;

  /**
   * Memoized Context obtained from AppModule using the Application; the analytics helper, the
   * preference manager and the auth interceptor all capture this provider, so they share one
   * Context.
   */
  private Provider<Context> provideContextProvider;

  /**
   * Memoized analytics helper; the same instance reaches GelatoApplication, ShareView,
   * DesignStyleDeepLinkAction and most screens, so state held in it is shared across all of them.
   */
  private Provider<FirebaseAnalyticsHelper> provideAnalyticsHelperProvider;

  /**
   * Memoized trust-manager array from OkHttpModule; read only while the OkHttpClient is being
   * built.
   */
  private Provider<TrustManager[]> provideTrustManagerProvider;

  /**
   * Memoized logging interceptor from OkHttpModule; one of the three inputs to the OkHttpClient.
   */
  private Provider<HttpLoggingInterceptor> provideLoggingInterceptorProvider;

  /**
   * Memoized preference manager built from the Context; read by the auth interceptor and injected
   * into DesignFragment, DetailDesignContainerFragment and SearchFragment, all of which see the
   * same object.
   */
  private Provider<SharedPreferenceManager> providePreferenceManagerProvider;

  /**
   * Memoized OkHttpInterceptor built from the Context and the preference manager; its only
   * consumer is the OkHttpClient provider.
   */
  private Provider<OkHttpInterceptor> provideAuthInterceptorProvider;

  /**
   * Memoized OkHttpClient; both Retrofit providers capture this field, so service and auth calls
   * go through one client with the same interceptors and trust managers.
   */
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  /**
   * Memoized call-adapter factory shared by both Retrofit instances.
   */
  private Provider<CallAdapter.Factory> provideCallAdapterFactoryProvider;

  /**
   * Memoized converter factory shared by both Retrofit instances.
   */
  private Provider<Converter.Factory> provideConverterFactoryProvider;

  /**
   * Memoized Retrofit used only to create ServiceApi.
   */
  private Provider<Retrofit> getServiceRetrofitProvider;

  /**
   * Memoized ServiceApi injected into RestfulAdapter and into several screens; requesting it is
   * what first triggers construction of the network chain.
   */
  private Provider<ServiceApi> getServiceApiProvider;

  /**
   * Memoized Retrofit used only to create AuthApi.
   */
  private Provider<Retrofit> getAuthRetrofitProvider;

  /**
   * Memoized AuthApi; RestfulAdapter is its only consumer here, so it and the auth Retrofit are
   * built on the first RestfulAdapter injection.
   */
  private Provider<AuthApi> getAuthApiProvider;

  /**
   * Factory source for SplashActivity; its subcomponent sets no fields.
   */
  private Provider<ActivityModule_BindSplashAcitivity.SplashActivitySubcomponent.Factory>
      splashActivitySubcomponentFactoryProvider;

  /**
   * Factory source for MainActivity, whose subcomponent injects ServiceApi and the analytics
   * helper.
   */
  private Provider<ActivityModule_BindMainAcitivity.MainActivitySubcomponent.Factory>
      mainActivitySubcomponentFactoryProvider;

  /**
   * Factory source for DesignFragment, whose subcomponent injects the analytics helper and the
   * preference manager.
   */
  private Provider<ActivityModule_BindDesignFragment.DesignFragmentSubcomponent.Factory>
      designFragmentSubcomponentFactoryProvider;

  /**
   * Factory source for ShopFragment, whose subcomponent injects the analytics helper.
   */
  private Provider<ActivityModule_BindShopFragment.ShopFragmentSubcomponent.Factory>
      shopFragmentSubcomponentFactoryProvider;

  /**
   * Factory source for StoryFragment, whose subcomponent injects the analytics helper.
   */
  private Provider<ActivityModule_BindStoryFragment.StoryFragmentSubcomponent.Factory>
      storyFragmentSubcomponentFactoryProvider;

  /**
   * Factory source for MyPageFragment, whose subcomponent injects the analytics helper.
   */
  private Provider<ActivityModule_BindMyPageFragment.MyPageFragmentSubcomponent.Factory>
      myPageFragmentSubcomponentFactoryProvider;

  /**
   * Factory source for DetailDesignContainerFragment, whose subcomponent injects ServiceApi, the
   * analytics helper and the preference manager.
   */
  private Provider<ActivityModule_BindDetailDesignContainerFragment.DetailDesignContainerFragmentSubcomponent.Factory>
      detailDesignContainerFragmentSubcomponentFactoryProvider;

  /**
   * Factory source for DetailDesignFragment, whose subcomponent injects ServiceApi and the
   * analytics helper.
   */
  private Provider<ActivityModule_BindDetailDesignFragment.DetailDesignFragmentSubcomponent.Factory>
      detailDesignFragmentSubcomponentFactoryProvider;

  /**
   * Factory source for DetailShopFragment, whose subcomponent injects the analytics helper.
   */
  private Provider<ActivityModule_BindDetailShopFragment.DetailShopFragmentSubcomponent.Factory>
      detailShopFragmentSubcomponentFactoryProvider;

  /**
   * Factory source for ShopPortfolioFragment, whose subcomponent injects the analytics helper.
   */
  private Provider<ActivityModule_BindShopPortfolioFragment.ShopPortfolioFragmentSubcomponent.Factory>
      shopPortfolioFragmentSubcomponentFactoryProvider;

  /**
   * Factory source keyed by ShopMapFragment in the map, whose subcomponent injects the analytics
   * helper.
   */
  private Provider<ActivityModule_BindShopMapActivity.ShopMapFragmentSubcomponent.Factory>
      shopMapFragmentSubcomponentFactoryProvider;

  /**
   * Factory source for SettingsFragment, whose subcomponent injects ServiceApi and the analytics
   * helper.
   */
  private Provider<ActivityModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory>
      settingsFragmentSubcomponentFactoryProvider;

  /**
   * Factory source keyed by NotificationSettingFragment, whose subcomponent injects the analytics
   * helper.
   */
  private Provider<ActivityModule_BindNotificationSettingActivity.NotificationSettingFragmentSubcomponent.Factory>
      notificationSettingFragmentSubcomponentFactoryProvider;

  /**
   * Factory source for AuthBridgeActivity, whose subcomponent injects the analytics helper.
   */
  private Provider<ActivityModule_BindAuthBridgeActivity.AuthBridgeActivitySubcomponent.Factory>
      authBridgeActivitySubcomponentFactoryProvider;

  /**
   * Factory source for FacebookSignUpActivity, whose subcomponent injects the analytics helper.
   */
  private Provider<ActivityModule_BindFacebookSignUpActivity.FacebookSignUpActivitySubcomponent.Factory>
      facebookSignUpActivitySubcomponentFactoryProvider;

  /**
   * Factory source for AuthFacebookConnectActivity, whose subcomponent injects the analytics
   * helper.
   */
  private Provider<ActivityModule_BindAuthFacebookConnectActivity.AuthFacebookConnectActivitySubcomponent.Factory>
      authFacebookConnectActivitySubcomponentFactoryProvider;

  /**
   * Factory source for AuthSignInActivity, whose subcomponent injects the analytics helper.
   */
  private Provider<ActivityModule_BindAuthSignInActivity.AuthSignInActivitySubcomponent.Factory>
      authSignInActivitySubcomponentFactoryProvider;

  /**
   * Factory source for AuthSignUpActivity, whose subcomponent injects the analytics helper.
   */
  private Provider<ActivityModule_BindAuthSignUpActivity.AuthSignUpActivitySubcomponent.Factory>
      authSignUpActivitySubcomponentFactoryProvider;

  /**
   * Factory source for ShopCategoryAreaSelectActivity, whose subcomponent injects the analytics
   * helper.
   */
  private Provider<ActivityModule_BindShopCategoryAreaSelectActivity.ShopCategoryAreaSelectActivitySubcomponent.Factory>
      shopCategoryAreaSelectActivitySubcomponentFactoryProvider;

  /**
   * Factory source for SearchPasswordFragment; its subcomponent sets no fields.
   */
  private Provider<ActivityModule_BindSearchPasswordFragment.SearchPasswordFragmentSubcomponent.Factory>
      searchPasswordFragmentSubcomponentFactoryProvider;

  /**
   * Factory source for ModifyPasswordFragment; its subcomponent sets no fields.
   */
  private Provider<ActivityModule_BindModifyPasswordFragment.ModifyPasswordFragmentSubcomponent.Factory>
      modifyPasswordFragmentSubcomponentFactoryProvider;

  /**
   * Factory source for HelpFragment, whose subcomponent injects only ServiceApi.
   */
  private Provider<ActivityModule_BindHelpFragment.HelpFragmentSubcomponent.Factory>
      helpFragmentSubcomponentFactoryProvider;

  /**
   * Factory source for DetailDesignImageActivity, whose subcomponent injects ServiceApi and the
   * analytics helper.
   */
  private Provider<ActivityModule_BindDetailDesignImageActivity.DetailDesignImageActivitySubcomponent.Factory>
      detailDesignImageActivitySubcomponentFactoryProvider;

  /**
   * Factory source for PolicyFragment; its subcomponent sets no fields.
   */
  private Provider<ActivityModule_BindPolicyFragment.PolicyFragmentSubcomponent.Factory>
      policyFragmentSubcomponentFactoryProvider;

  /**
   * Factory source for ShopEventImagesFragment; its subcomponent sets no fields.
   */
  private Provider<ActivityModule_BindShopEventImagesFragment.ShopEventImagesFragmentSubcomponent.Factory>
      shopEventImagesFragmentSubcomponentFactoryProvider;

  /**
   * Factory source for ShopEventImageDetailActivity; its subcomponent sets no fields.
   */
  private Provider<ActivityModule_BindShopEventImageDetailActivity.ShopEventImageDetailActivitySubcomponent.Factory>
      shopEventImageDetailActivitySubcomponentFactoryProvider;

  /**
   * Reachable only from Builder.build. The four module objects are not kept in fields; each
   * survives only inside the module factories that initialize creates from it.
   */
  private DaggerAppComponent(
      AppModule appModuleParam,
      RetrofitModule retrofitModuleParam,
      OkHttpModule okHttpModuleParam,
      ApiModule apiModuleParam,
      Application applicationParam) {
    // Every provider field is null until this call returns, so no inject method may run before
    // construction has finished.
    initialize(appModuleParam, retrofitModuleParam, okHttpModuleParam, apiModuleParam, applicationParam);
  }

  /**
   * Returns a new DispatchingAndroidInjector on each call, built from the class-keyed factory map
   * and an empty second map. Its one caller is injectGelatoApplication, so one dispatcher is
   * created per inject(GelatoApplication) call.
   */
  private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
    // The factory map is rebuilt on each call as well; this works only after initialize, because
    // Guava's ImmutableMap rejects null values and every factory provider field is null before
    // then.
    return DispatchingAndroidInjector_Factory.newInstance(subcomponentFactories(), ImmutableMap.of());
  }

  /**
   * Maps each screen class to the provider of its subcomponent factory; the dispatching injector
   * looks up the class of the instance it is asked to inject. The raw (Provider) casts let each
   * specifically typed provider sit in a Provider<AndroidInjector.Factory<?>> slot without a
   * compile error. The conversion is unchecked, so the map is only correct while each factory
   * really serves its key class.
   */
  private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> subcomponentFactories() {
    // The size hint of 39 matches the number of put calls below; it only presizes the builder.
    // Each class may appear once, because Guava's build() throws IllegalArgumentException on a
    // duplicate key. Adding a screen means adding its field, assigning it in initialize, adding
    // one put here and keeping the hint in step.
    return ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(39)
            .put(SplashActivity.class, (Provider) splashActivitySubcomponentFactoryProvider)
            .put(MainActivity.class, (Provider) mainActivitySubcomponentFactoryProvider)
            .put(DesignFragment.class, (Provider) designFragmentSubcomponentFactoryProvider)
            .put(ShopFragment.class, (Provider) shopFragmentSubcomponentFactoryProvider)
            .put(StoryFragment.class, (Provider) storyFragmentSubcomponentFactoryProvider)
            .put(MyPageFragment.class, (Provider) myPageFragmentSubcomponentFactoryProvider)
            .put(DetailDesignContainerFragment.class, (Provider) detailDesignContainerFragmentSubcomponentFactoryProvider)
            .put(DetailDesignFragment.class, (Provider) detailDesignFragmentSubcomponentFactoryProvider)
            .put(DetailShopFragment.class, (Provider) detailShopFragmentSubcomponentFactoryProvider)
            .put(ShopPortfolioFragment.class, (Provider) shopPortfolioFragmentSubcomponentFactoryProvider)
            .put(ShopMapFragment.class, (Provider) shopMapFragmentSubcomponentFactoryProvider)
            .put(SettingsFragment.class, (Provider) settingsFragmentSubcomponentFactoryProvider)
            .put(NotificationSettingFragment.class, (Provider) notificationSettingFragmentSubcomponentFactoryProvider)
            .put(AuthBridgeActivity.class, (Provider) authBridgeActivitySubcomponentFactoryProvider)
            .put(FacebookSignUpActivity.class, (Provider) facebookSignUpActivitySubcomponentFactoryProvider)
            .put(AuthFacebookConnectActivity.class, (Provider) authFacebookConnectActivitySubcomponentFactoryProvider)
            .put(AuthSignInActivity.class, (Provider) authSignInActivitySubcomponentFactoryProvider)
            .put(AuthSignUpActivity.class, (Provider) authSignUpActivitySubcomponentFactoryProvider)
            .put(ShopCategoryAreaSelectActivity.class, (Provider) shopCategoryAreaSelectActivitySubcomponentFactoryProvider)
            .put(SearchPasswordFragment.class, (Provider) searchPasswordFragmentSubcomponentFactoryProvider)
            .put(ModifyPasswordFragment.class, (Provider) modifyPasswordFragmentSubcomponentFactoryProvider)
            .put(HelpFragment.class, (Provider) helpFragmentSubcomponentFactoryProvider)
            .put(DetailDesignImageActivity.class, (Provider) detailDesignImageActivitySubcomponentFactoryProvider)
            .put(PolicyFragment.class, (Provider) policyFragmentSubcomponentFactoryProvider)
            .put(ShopEventImagesFragment.class, (Provider) shopEventImagesFragmentSubcomponentFactoryProvider)
            .put(ShopEventImageDetailActivity.class, (Provider) shopEventImageDetailActivitySubcomponentFactoryProvider)
            .put(WebViewFragment.class, (Provider) webViewFragmentSubcomponentFactoryProvider)
            .put(ShopRecommendFragment.class, (Provider) shopRecommendFragmentSubcomponentFactoryProvider)
            .put(ShopSearchResultFragment.class, (Provider) shopSearchResultFragmentSubcomponentFactoryProvider)
            .put(AccountInfoFragment.class, (Provider) accountInfoFragmentSubcomponentFactoryProvider)
            .put(AccountEmailFragment.class, (Provider) accountEmailFragmentSubcomponentFactoryProvider)
            .put(UnregisterFragment.class, (Provider) unregisterFragmentSubcomponentFactoryProvider)
            .put(InsertPasswordFragment.class, (Provider) insertPasswordFragmentSubcomponentFactoryProvider)
            .put(ModifyNicknameFragment.class, (Provider) modifyNicknameFragmentSubcomponentFactoryProvider)
            .put(AccountModifyEmailFragment.class, (Provider) accountModifyEmailFragmentSubcomponentFactoryProvider)
            .put(AccountModifyAllFragment.class, (Provider) accountModifyAllFragmentSubcomponentFactoryProvider)
            .put(ShopEventImageDetailSwipeFragment.class, (Provider) shopEventImageDetailSwipeFragmentSubcomponentFactoryProvider)
            .put(FilterActivity.class, (Provider) filterActivitySubcomponentFactoryProvider)
            .put(SearchFragment.class, (Provider) searchFragmentSubcomponentFactoryProvider)
            .build();
  }

  /**
   * Start of every component: a fresh Builder that needs setApplication before build().
   */
  public static AppComponent.Builder builder() {
    return new DaggerAppComponent.Builder();
  }

  /**
   * Fills GelatoApplication's two fields: the dispatching injector, set through
   * DaggerApplication's injector setter, and the analytics helper. The dispatcher is created here,
   * after initialize, so it captures the assigned factory providers rather than nulls.
   */
  private GelatoApplication injectGelatoApplication(GelatoApplication instance) {
    DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
    // On the first call this get() creates the Context and then the helper; later callers, screens
    // included, receive this same object.
    GelatoApplication_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
    return instance;
  }

  /**
   * Assigns every provider field, and the order is a rule. Each create(...) call captures the
   * provider objects passed to it at that moment, so a field must be assigned before any later
   * line passes it on. Swapping the preference-manager and auth-interceptor lines, for example,
   * would give the interceptor factory a null preference provider, which fails only when the
   * client is first built.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final AppModule appModuleParam, final RetrofitModule retrofitModuleParam,
      final OkHttpModule okHttpModuleParam, final ApiModule apiModuleParam, final Application applicationParam) {
    // The subcomponent factory providers come first because they depend on no other field. Each
    // anonymous Provider builds a new, field-less factory on every get(), so these are not
    // memoized and cost one small allocation per lookup.
    this.splashActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindSplashAcitivity.SplashActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_BindSplashAcitivity.SplashActivitySubcomponent.Factory get() {
        // SplashActivitySubcomponentFactory is a non-static inner class, so each factory and each
        // subcomponent it creates holds a reference to this component and can read the shared
        // providers.
        return new SplashActivitySubcomponentFactory();
      }
    };
    this.mainActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindMainAcitivity.MainActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_BindMainAcitivity.MainActivitySubcomponent.Factory get() {
        // Like the other screen factories below, this one is created on demand; keeping a factory
        // across lookups is neither needed nor done.
        return new MainActivitySubcomponentFactory();
      }
    };
    this.designFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_BindDesignFragment.DesignFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_BindDesignFragment.DesignFragmentSubcomponent.Factory get() {
        return new DesignFragmentSubcomponentFactory();
      }
    };
    this.shopFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_BindShopFragment.ShopFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_BindShopFragment.ShopFragmentSubcomponent.Factory get() {
        return new ShopFragmentSubcomponentFactory();
      }
    };
    this.storyFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_BindStoryFragment.StoryFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_BindStoryFragment.StoryFragmentSubcomponent.Factory get() {
        return new StoryFragmentSubcomponentFactory();
      }
    };
    this.myPageFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_BindMyPageFragment.MyPageFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_BindMyPageFragment.MyPageFragmentSubcomponent.Factory get() {
        return new MyPageFragmentSubcomponentFactory();
      }
    };
    // Same pattern as the others; the split get( ) signature is formatting only.
    this.detailDesignContainerFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_BindDetailDesignContainerFragment.DetailDesignContainerFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_BindDetailDesignContainerFragment.DetailDesignContainerFragmentSubcomponent.Factory get(
          ) {
        return new DetailDesignContainerFragmentSubcomponentFactory();
      }
    };
    this.detailDesignFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_BindDetailDesignFragment.DetailDesignFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_BindDetailDesignFragment.DetailDesignFragmentSubcomponent.Factory get() {
        return new DetailDesignFragmentSubcomponentFactory();
      }
    };
    this.detailShopFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_BindDetailShopFragment.DetailShopFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_BindDetailShopFragment.DetailShopFragmentSubcomponent.Factory get() {
        return new DetailShopFragmentSubcomponentFactory();
      }
    };
    this.shopPortfolioFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_BindShopPortfolioFragment.ShopPortfolioFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_BindShopPortfolioFragment.ShopPortfolioFragmentSubcomponent.Factory get() {
        return new ShopPortfolioFragmentSubcomponentFactory();
      }
    };
    this.shopMapFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_BindShopMapActivity.ShopMapFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_BindShopMapActivity.ShopMapFragmentSubcomponent.Factory get() {
        return new ShopMapFragmentSubcomponentFactory();
      }
    };
    this.settingsFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory get() {
        return new SettingsFragmentSubcomponentFactory();
      }
    };
    this.notificationSettingFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_BindNotificationSettingActivity.NotificationSettingFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_BindNotificationSettingActivity.NotificationSettingFragmentSubcomponent.Factory get(
          ) {
        return new NotificationSettingFragmentSubcomponentFactory();
      }
    };
    this.authBridgeActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindAuthBridgeActivity.AuthBridgeActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_BindAuthBridgeActivity.AuthBridgeActivitySubcomponent.Factory get() {
        return new AuthBridgeActivitySubcomponentFactory();
      }
    };
    this.facebookSignUpActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindFacebookSignUpActivity.FacebookSignUpActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_BindFacebookSignUpActivity.FacebookSignUpActivitySubcomponent.Factory get(
          ) {
        return new FacebookSignUpActivitySubcomponentFactory();
      }
    };
    this.authFacebookConnectActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindAuthFacebookConnectActivity.AuthFacebookConnectActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_BindAuthFacebookConnectActivity.AuthFacebookConnectActivitySubcomponent.Factory get(
          ) {
        return new AuthFacebookConnectActivitySubcomponentFactory();
      }
    };
    this.authSignInActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindAuthSignInActivity.AuthSignInActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_BindAuthSignInActivity.AuthSignInActivitySubcomponent.Factory get() {
        return new AuthSignInActivitySubcomponentFactory();
      }
    };
    this.authSignUpActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindAuthSignUpActivity.AuthSignUpActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_BindAuthSignUpActivity.AuthSignUpActivitySubcomponent.Factory get() {
        return new AuthSignUpActivitySubcomponentFactory();
      }
    };
    this.shopCategoryAreaSelectActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindShopCategoryAreaSelectActivity.ShopCategoryAreaSelectActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_BindShopCategoryAreaSelectActivity.ShopCategoryAreaSelectActivitySubcomponent.Factory get(
          ) {
        return new ShopCategoryAreaSelectActivitySubcomponentFactory();
      }
    };
    this.searchPasswordFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_BindSearchPasswordFragment.SearchPasswordFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_BindSearchPasswordFragment.SearchPasswordFragmentSubcomponent.Factory get(
          ) {
        return new SearchPasswordFragmentSubcomponentFactory();
      }
    };
    this.modifyPasswordFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_BindModifyPasswordFragment.ModifyPasswordFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_BindModifyPasswordFragment.ModifyPasswordFragmentSubcomponent.Factory get(
          ) {
        return new ModifyPasswordFragmentSubcomponentFactory();
      }
    };
    this.helpFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_BindHelpFragment.HelpFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_BindHelpFragment.HelpFragmentSubcomponent.Factory get() {
        return new HelpFragmentSubcomponentFactory();
      }
    };
    this.detailDesignImageActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindDetailDesignImageActivity.DetailDesignImageActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_BindDetailDesignImageActivity.DetailDesignImageActivitySubcomponent.Factory get(
          ) {
        return new DetailDesignImageActivitySubcomponentFactory();
      }
    };
    this.policyFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_BindPolicyFragment.PolicyFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_BindPolicyFragment.PolicyFragmentSubcomponent.Factory get() {
        return new PolicyFragmentSubcomponentFactory();
      }
    };
    this.shopEventImagesFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_BindShopEventImagesFragment.ShopEventImagesFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_BindShopEventImagesFragment.ShopEventImagesFragmentSubcomponent.Factory get(
          ) {
        return new ShopEventImagesFragmentSubcomponentFactory();
      }
    };
    this.shopEventImageDetailActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindShopEventImageDetailActivity.ShopEventImageDetailActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_BindShopEventImageDetailActivity.ShopEventImageDetailActivitySubcomponent.Factory get(
          ) {
        return new ShopEventImageDetailActivitySubcomponentFactory();
      }
    };
    // The map puts this provider under WebViewFragment even though the module name mentions an
    // activity; the class key is what dispatch uses.
    this.webViewFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_BindWebViewActivity.WebViewFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_BindWebViewActivity.WebViewFragmentSubcomponent.Factory get() {
        return new WebViewFragmentSubcomponentFactory();
      }
    };
    this.shopRecommendFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_BindShopRecommendFragment.ShopRecommendFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_BindShopRecommendFragment.ShopRecommendFragmentSubcomponent.Factory get(
          ) {
        return new ShopRecommendFragmentSubcomponentFactory();
      }
    };
    this.shopSearchResultFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_BindShopSearchResultFragment.ShopSearchResultFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_BindShopSearchResultFragment.ShopSearchResultFragmentSubcomponent.Factory get(
          ) {
        return new ShopSearchResultFragmentSubcomponentFactory();
      }
    };
    this.accountInfoFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_BindAccountInfoFragment.AccountInfoFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_BindAccountInfoFragment.AccountInfoFragmentSubcomponent.Factory get(
          ) {
        return new AccountInfoFragmentSubcomponentFactory();
      }
    };
    this.accountEmailFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_BindAccountEmailFragment.AccountEmailFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_BindAccountEmailFragment.AccountEmailFragmentSubcomponent.Factory get(
          ) {
        return new AccountEmailFragmentSubcomponentFactory();
      }
    };
    this.unregisterFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_BindUnregisterFragment.UnregisterFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_BindUnregisterFragment.UnregisterFragmentSubcomponent.Factory get() {
        return new UnregisterFragmentSubcomponentFactory();
      }
    };
    this.insertPasswordFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_BindInsertPasswordFragment.InsertPasswordFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_BindInsertPasswordFragment.InsertPasswordFragmentSubcomponent.Factory get(
          ) {
        return new InsertPasswordFragmentSubcomponentFactory();
      }
    };
    this.modifyNicknameFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_BindModifyNicknameFragment.ModifyNicknameFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_BindModifyNicknameFragment.ModifyNicknameFragmentSubcomponent.Factory get(
          ) {
        return new ModifyNicknameFragmentSubcomponentFactory();
      }
    };
    this.accountModifyEmailFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_BindAccountModifyEmailFragment.AccountModifyEmailFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_BindAccountModifyEmailFragment.AccountModifyEmailFragmentSubcomponent.Factory get(
          ) {
        return new AccountModifyEmailFragmentSubcomponentFactory();
      }
    };
    this.accountModifyAllFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_BindAccountModifyAllFragment.AccountModifyAllFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_BindAccountModifyAllFragment.AccountModifyAllFragmentSubcomponent.Factory get(
          ) {
        return new AccountModifyAllFragmentSubcomponentFactory();
      }
    };
    this.shopEventImageDetailSwipeFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_BindShopEventImageDetailSwipeFragment.ShopEventImageDetailSwipeFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_BindShopEventImageDetailSwipeFragment.ShopEventImageDetailSwipeFragmentSubcomponent.Factory get(
          ) {
        return new ShopEventImageDetailSwipeFragmentSubcomponentFactory();
      }
    };
    this.filterActivitySubcomponentFactoryProvider = new Provider<ActivityModule_BindFilterActivity.FilterActivitySubcomponent.Factory>() {
      @Override
      public ActivityModule_BindFilterActivity.FilterActivitySubcomponent.Factory get() {
        return new FilterActivitySubcomponentFactory();
      }
    };
    this.searchFragmentSubcomponentFactoryProvider = new Provider<ActivityModule_BindSearchFragment.SearchFragmentSubcomponent.Factory>() {
      @Override
      public ActivityModule_BindSearchFragment.SearchFragmentSubcomponent.Factory get() {
        return new SearchFragmentSubcomponentFactory();
      }
    };
    // InstanceFactory returns the stored Application on each get(); there is nothing to create, so
    // no DoubleCheck wrapper is needed.
    this.applicationProvider = InstanceFactory.create(applicationParam);
    // DoubleCheck delays the module factory until the first get() and then returns the stored
    // instance, locking so that concurrent first calls still produce one object. The Context is
    // assigned here because the analytics helper, the preference manager and the auth interceptor
    // all capture this provider on the following lines.
    this.provideContextProvider = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam, applicationProvider));
    // Depends only on the Context, so it can be built without any network object.
    this.provideAnalyticsHelperProvider = DoubleCheck.provider(AppModule_ProvideAnalyticsHelperFactory.create(appModuleParam, provideContextProvider));
    // Takes only the module, so its position is free as long as it comes before the OkHttpClient
    // line.
    this.provideTrustManagerProvider = DoubleCheck.provider(OkHttpModule_ProvideTrustManagerFactory.create(okHttpModuleParam));
    // Also module-only; it must likewise precede the OkHttpClient line.
    this.provideLoggingInterceptorProvider = DoubleCheck.provider(OkHttpModule_ProvideLoggingInterceptorFactory.create(okHttpModuleParam));
    // Must come before the auth interceptor, which captures this provider.
    this.providePreferenceManagerProvider = DoubleCheck.provider(AppModule_ProvidePreferenceManagerFactory.create(appModuleParam, provideContextProvider));
    // Captures the Context and the preference manager; building it forces both of them into
    // existence.
    this.provideAuthInterceptorProvider = DoubleCheck.provider(OkHttpModule_ProvideAuthInterceptorFactory.create(okHttpModuleParam, provideContextProvider, providePreferenceManagerProvider));
    // Combines the trust managers, the logging interceptor and the auth interceptor. Nothing is
    // built yet; the first get() on this provider, or on anything downstream of it, creates all
    // three inputs.
    this.provideOkHttpClientProvider = DoubleCheck.provider(OkHttpModule_ProvideOkHttpClientFactory.create(okHttpModuleParam, provideTrustManagerProvider, provideLoggingInterceptorProvider, provideAuthInterceptorProvider));
    // Module-only, shared by both Retrofit instances below.
    this.provideCallAdapterFactoryProvider = DoubleCheck.provider(RetrofitModule_ProvideCallAdapterFactoryFactory.create(retrofitModuleParam));
    // Module-only, shared by both Retrofit instances below.
    this.provideConverterFactoryProvider = DoubleCheck.provider(RetrofitModule_ProvideConverterFactoryFactory.create(retrofitModuleParam));
    // Both Retrofit providers receive the same three providers, so with DoubleCheck they share one
    // client, one call-adapter factory and one converter factory. Whatever differs between the two
    // comes from RetrofitModule's two separate methods.
    this.getServiceRetrofitProvider = DoubleCheck.provider(RetrofitModule_GetServiceRetrofitFactory.create(retrofitModuleParam, provideOkHttpClientProvider, provideCallAdapterFactoryProvider, provideConverterFactoryProvider));
    // Worked chain: the first getServiceApiProvider.get() builds the service Retrofit, which
    // builds the OkHttpClient, which builds the trust managers, the logging interceptor and the
    // auth interceptor, which in turn build the Context and the preference manager. A second get()
    // returns the stored ServiceApi with no work.
    this.getServiceApiProvider = DoubleCheck.provider(ApiModule_GetServiceApiFactory.create(apiModuleParam, getServiceRetrofitProvider));
    // Reuses the client already memoized by the service side; if AuthApi is requested first, this
    // line's chain builds the shared client instead.
    this.getAuthRetrofitProvider = DoubleCheck.provider(RetrofitModule_GetAuthRetrofitFactory.create(retrofitModuleParam, provideOkHttpClientProvider, provideCallAdapterFactoryProvider, provideConverterFactoryProvider));
    // The last assignment; after it every field read elsewhere is non-null.
    this.getAuthApiProvider = DoubleCheck.provider(ApiModule_GetAuthApiFactory.create(apiModuleParam, getAuthRetrofitProvider));
  }

  /**
   * The only target that receives both APIs. Its first call may build the whole network chain plus
   * the second Retrofit on the shared client, so it can be noticeably slower than later calls.
   */
  private RestfulAdapter injectRestfulAdapter(RestfulAdapter instance) {
    // Service side first; if nothing has asked for ServiceApi yet, this builds the OkHttpClient
    // that the auth side then reuses.
    RestfulAdapter_MembersInjector.injectServiceApi(instance, getServiceApiProvider.get());
    RestfulAdapter_MembersInjector.injectAuthApi(instance, getAuthApiProvider.get());
    return instance;
  }

  /**
   * Gives the deep-link action the shared analytics helper; it is not in the screen map, so it is
   * reached only through the public inject overload.
   */
  private DesignStyleDeepLinkAction injectDesignStyleDeepLinkAction(
      DesignStyleDeepLinkAction instance) {
    DesignStyleDeepLinkAction_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
    return instance;
  }

  /**
   * Gives ShareView the shared analytics helper, again only through the public inject overload.
   */
  private ShareView injectShareView(ShareView instance) {
    ShareView_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
    return instance;
  }

  /**
   * Called with the instance to fill; each public overload delegates to its private injector and
   * discards the returned instance.
   */
  @Override
  public void inject(GelatoApplication application) {
    injectGelatoApplication(application);
  }

  /**
   * Public route for RestfulAdapter, which is not part of the screen map.
   */
  @Override
  public void inject(RestfulAdapter restfulAdapter) {
    injectRestfulAdapter(restfulAdapter);
  }

  /**
   * Public route for DesignStyleDeepLinkAction.
   */
  @Override
  public void inject(DesignStyleDeepLinkAction action) {
    injectDesignStyleDeepLinkAction(action);
  }

  /**
   * Public route for ShareView.
   */
  @Override
  public void inject(ShareView shareView) {
    injectShareView(shareView);
  }

  /**
   * The dispatching injector uses this factory once per SplashActivity it injects: create rejects
   * null with a NullPointerException and otherwise returns a new subcomponent on every call.
   */
  private final class SplashActivitySubcomponentFactory implements ActivityModule_BindSplashAcitivity.SplashActivitySubcomponent.Factory {
    @Override
    public ActivityModule_BindSplashAcitivity.SplashActivitySubcomponent create(
        SplashActivity activity) {
      Preconditions.checkNotNull(activity);
      return new SplashActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for SplashActivity; it holds no state of its own.
   */
  private final class SplashActivitySubcomponentImpl implements ActivityModule_BindSplashAcitivity.SplashActivitySubcomponent {
    private SplashActivitySubcomponentImpl(SplashActivity splashActivity) {


    }

    /**
     * No fields are set for SplashActivity; the call returns at once, but the map entry still
     * gives the dispatching injector a factory for this class.
     */
    @Override
    public void inject(SplashActivity splashActivity) {
    }
  }

  /**
   * Null-checks the MainActivity and returns a new subcomponent per call.
   */
  private final class MainActivitySubcomponentFactory implements ActivityModule_BindMainAcitivity.MainActivitySubcomponent.Factory {
    @Override
    public ActivityModule_BindMainAcitivity.MainActivitySubcomponent create(MainActivity activity) {
      Preconditions.checkNotNull(activity);
      return new MainActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for MainActivity; it reads the outer component's providers through its enclosing
   * instance.
   */
  private final class MainActivitySubcomponentImpl implements ActivityModule_BindMainAcitivity.MainActivitySubcomponent {
    private MainActivitySubcomponentImpl(MainActivity mainActivity) {


    }

    /**
     * Sets ServiceApi before the analytics helper; the first of these gets may build the network
     * chain described in initialize.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectServiceApi(instance, getServiceApiProvider.get());
      MainActivity_MembersInjector.injectFirebaseAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }
  }

  /**
   * Null-checks the DesignFragment and returns a new subcomponent per call.
   */
  private final class DesignFragmentSubcomponentFactory implements ActivityModule_BindDesignFragment.DesignFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_BindDesignFragment.DesignFragmentSubcomponent create(DesignFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DesignFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for DesignFragment.
   */
  private final class DesignFragmentSubcomponentImpl implements ActivityModule_BindDesignFragment.DesignFragmentSubcomponent {
    private DesignFragmentSubcomponentImpl(DesignFragment designFragment) {


    }

    /**
     * Both values are component-wide singletons, so every DesignFragment instance receives the
     * same helper and preference manager.
     */
    private DesignFragment injectDesignFragment(DesignFragment instance) {
      DesignFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      DesignFragment_MembersInjector.injectPreferenceManager(instance, providePreferenceManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(DesignFragment designFragment) {
      injectDesignFragment(designFragment);
    }
  }

  /**
   * Null-checks the ShopFragment and returns a new subcomponent per call.
   */
  private final class ShopFragmentSubcomponentFactory implements ActivityModule_BindShopFragment.ShopFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_BindShopFragment.ShopFragmentSubcomponent create(ShopFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ShopFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for ShopFragment.
   */
  private final class ShopFragmentSubcomponentImpl implements ActivityModule_BindShopFragment.ShopFragmentSubcomponent {
    private ShopFragmentSubcomponentImpl(ShopFragment shopFragment) {


    }

    /**
     * Sets only the shared analytics helper.
     */
    private ShopFragment injectShopFragment(ShopFragment instance) {
      ShopFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(ShopFragment shopFragment) {
      injectShopFragment(shopFragment);
    }
  }

  /**
   * Null-checks the StoryFragment and returns a new subcomponent per call.
   */
  private final class StoryFragmentSubcomponentFactory implements ActivityModule_BindStoryFragment.StoryFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_BindStoryFragment.StoryFragmentSubcomponent create(StoryFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new StoryFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for StoryFragment.
   */
  private final class StoryFragmentSubcomponentImpl implements ActivityModule_BindStoryFragment.StoryFragmentSubcomponent {
    private StoryFragmentSubcomponentImpl(StoryFragment storyFragment) {


    }

    /**
     * Sets only the shared analytics helper.
     */
    private StoryFragment injectStoryFragment(StoryFragment instance) {
      StoryFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(StoryFragment storyFragment) {
      injectStoryFragment(storyFragment);
    }
  }

  /**
   * Null-checks the MyPageFragment and returns a new subcomponent per call.
   */
  private final class MyPageFragmentSubcomponentFactory implements ActivityModule_BindMyPageFragment.MyPageFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_BindMyPageFragment.MyPageFragmentSubcomponent create(MyPageFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new MyPageFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for MyPageFragment.
   */
  private final class MyPageFragmentSubcomponentImpl implements ActivityModule_BindMyPageFragment.MyPageFragmentSubcomponent {
    private MyPageFragmentSubcomponentImpl(MyPageFragment myPageFragment) {


    }

    /**
     * Sets only the shared analytics helper.
     */
    private MyPageFragment injectMyPageFragment(MyPageFragment instance) {
      MyPageFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(MyPageFragment myPageFragment) {
      injectMyPageFragment(myPageFragment);
    }
  }

  /**
   * Null-checks the DetailDesignContainerFragment and returns a new subcomponent per call.
   */
  private final class DetailDesignContainerFragmentSubcomponentFactory implements ActivityModule_BindDetailDesignContainerFragment.DetailDesignContainerFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_BindDetailDesignContainerFragment.DetailDesignContainerFragmentSubcomponent create(
        DetailDesignContainerFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DetailDesignContainerFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for DetailDesignContainerFragment, one of three screens that receive the
   * preference manager.
   */
  private final class DetailDesignContainerFragmentSubcomponentImpl implements ActivityModule_BindDetailDesignContainerFragment.DetailDesignContainerFragmentSubcomponent {
    private DetailDesignContainerFragmentSubcomponentImpl(
        DetailDesignContainerFragment detailDesignContainerFragment) {


    }

    /**
     * Sets ServiceApi, the analytics helper and the preference manager; the last two share the
     * Context that the network chain also uses.
     */
    private DetailDesignContainerFragment injectDetailDesignContainerFragment(
        DetailDesignContainerFragment instance) {
      DetailDesignContainerFragment_MembersInjector.injectServiceApi(instance, getServiceApiProvider.get());
      DetailDesignContainerFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      DetailDesignContainerFragment_MembersInjector.injectSharedPreferenceManager(instance, providePreferenceManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(DetailDesignContainerFragment detailDesignContainerFragment) {
      injectDetailDesignContainerFragment(detailDesignContainerFragment);
    }
  }

  /**
   * Null-checks the DetailDesignFragment and returns a new subcomponent per call.
   */
  private final class DetailDesignFragmentSubcomponentFactory implements ActivityModule_BindDetailDesignFragment.DetailDesignFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_BindDetailDesignFragment.DetailDesignFragmentSubcomponent create(
        DetailDesignFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DetailDesignFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for DetailDesignFragment.
   */
  private final class DetailDesignFragmentSubcomponentImpl implements ActivityModule_BindDetailDesignFragment.DetailDesignFragmentSubcomponent {
    private DetailDesignFragmentSubcomponentImpl(DetailDesignFragment detailDesignFragment) {


    }

    /**
     * Sets ServiceApi and the analytics helper.
     */
    private DetailDesignFragment injectDetailDesignFragment(DetailDesignFragment instance) {
      DetailDesignFragment_MembersInjector.injectServiceApi(instance, getServiceApiProvider.get());
      DetailDesignFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(DetailDesignFragment detailDesignFragment) {
      injectDetailDesignFragment(detailDesignFragment);
    }
  }

  /**
   * Null-checks the DetailShopFragment and returns a new subcomponent per call.
   */
  private final class DetailShopFragmentSubcomponentFactory implements ActivityModule_BindDetailShopFragment.DetailShopFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_BindDetailShopFragment.DetailShopFragmentSubcomponent create(
        DetailShopFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new DetailShopFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for DetailShopFragment.
   */
  private final class DetailShopFragmentSubcomponentImpl implements ActivityModule_BindDetailShopFragment.DetailShopFragmentSubcomponent {
    private DetailShopFragmentSubcomponentImpl(DetailShopFragment detailShopFragment) {


    }

    /**
     * Sets only the shared analytics helper.
     */
    private DetailShopFragment injectDetailShopFragment(DetailShopFragment instance) {
      DetailShopFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(DetailShopFragment detailShopFragment) {
      injectDetailShopFragment(detailShopFragment);
    }
  }

  /**
   * Null-checks the ShopPortfolioFragment and returns a new subcomponent per call.
   */
  private final class ShopPortfolioFragmentSubcomponentFactory implements ActivityModule_BindShopPortfolioFragment.ShopPortfolioFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_BindShopPortfolioFragment.ShopPortfolioFragmentSubcomponent create(
        ShopPortfolioFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ShopPortfolioFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for ShopPortfolioFragment.
   */
  private final class ShopPortfolioFragmentSubcomponentImpl implements ActivityModule_BindShopPortfolioFragment.ShopPortfolioFragmentSubcomponent {
    private ShopPortfolioFragmentSubcomponentImpl(ShopPortfolioFragment shopPortfolioFragment) {


    }

    /**
     * Sets only the shared analytics helper.
     */
    private ShopPortfolioFragment injectShopPortfolioFragment(ShopPortfolioFragment instance) {
      ShopPortfolioFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(ShopPortfolioFragment shopPortfolioFragment) {
      injectShopPortfolioFragment(shopPortfolioFragment);
    }
  }

  /**
   * Null-checks the ShopMapFragment and returns a new subcomponent per call.
   */
  private final class ShopMapFragmentSubcomponentFactory implements ActivityModule_BindShopMapActivity.ShopMapFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_BindShopMapActivity.ShopMapFragmentSubcomponent create(ShopMapFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ShopMapFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for ShopMapFragment.
   */
  private final class ShopMapFragmentSubcomponentImpl implements ActivityModule_BindShopMapActivity.ShopMapFragmentSubcomponent {
    private ShopMapFragmentSubcomponentImpl(ShopMapFragment shopMapFragment) {


    }

    /**
     * Sets only the shared analytics helper.
     */
    private ShopMapFragment injectShopMapFragment(ShopMapFragment instance) {
      ShopMapFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(ShopMapFragment shopMapFragment) {
      injectShopMapFragment(shopMapFragment);
    }
  }

  /**
   * Null-checks the SettingsFragment and returns a new subcomponent per call.
   */
  private final class SettingsFragmentSubcomponentFactory implements ActivityModule_BindSettingsFragment.SettingsFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_BindSettingsFragment.SettingsFragmentSubcomponent create(
        SettingsFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SettingsFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for SettingsFragment.
   */
  private final class SettingsFragmentSubcomponentImpl implements ActivityModule_BindSettingsFragment.SettingsFragmentSubcomponent {
    private SettingsFragmentSubcomponentImpl(SettingsFragment settingsFragment) {


    }

    /**
     * Sets ServiceApi, then the analytics helper through the setter named for
     * FirebaseAnalyticsHelper.
     */
    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectServiceApi(instance, getServiceApiProvider.get());
      SettingsFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }
  }

  /**
   * Null-checks the NotificationSettingFragment and returns a new subcomponent per call.
   */
  private final class NotificationSettingFragmentSubcomponentFactory implements ActivityModule_BindNotificationSettingActivity.NotificationSettingFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_BindNotificationSettingActivity.NotificationSettingFragmentSubcomponent create(
        NotificationSettingFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new NotificationSettingFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for NotificationSettingFragment.
   */
  private final class NotificationSettingFragmentSubcomponentImpl implements ActivityModule_BindNotificationSettingActivity.NotificationSettingFragmentSubcomponent {
    private NotificationSettingFragmentSubcomponentImpl(
        NotificationSettingFragment notificationSettingFragment) {


    }

    /**
     * Sets only the shared analytics helper.
     */
    private NotificationSettingFragment injectNotificationSettingFragment(
        NotificationSettingFragment instance) {
      NotificationSettingFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(NotificationSettingFragment notificationSettingFragment) {
      injectNotificationSettingFragment(notificationSettingFragment);
    }
  }

  /**
   * Null-checks the AuthBridgeActivity and returns a new subcomponent per call.
   */
  private final class AuthBridgeActivitySubcomponentFactory implements ActivityModule_BindAuthBridgeActivity.AuthBridgeActivitySubcomponent.Factory {
    @Override
    public ActivityModule_BindAuthBridgeActivity.AuthBridgeActivitySubcomponent create(
        AuthBridgeActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AuthBridgeActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for AuthBridgeActivity; it injects no API, so injecting this activity never
   * triggers network setup.
   */
  private final class AuthBridgeActivitySubcomponentImpl implements ActivityModule_BindAuthBridgeActivity.AuthBridgeActivitySubcomponent {
    private AuthBridgeActivitySubcomponentImpl(AuthBridgeActivity authBridgeActivity) {


    }

    /**
     * Sets only the shared analytics helper.
     */
    private AuthBridgeActivity injectAuthBridgeActivity(AuthBridgeActivity instance) {
      AuthBridgeActivity_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(AuthBridgeActivity authBridgeActivity) {
      injectAuthBridgeActivity(authBridgeActivity);
    }
  }

  /**
   * Null-checks the FacebookSignUpActivity and returns a new subcomponent per call.
   */
  private final class FacebookSignUpActivitySubcomponentFactory implements ActivityModule_BindFacebookSignUpActivity.FacebookSignUpActivitySubcomponent.Factory {
    @Override
    public ActivityModule_BindFacebookSignUpActivity.FacebookSignUpActivitySubcomponent create(
        FacebookSignUpActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FacebookSignUpActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for FacebookSignUpActivity.
   */
  private final class FacebookSignUpActivitySubcomponentImpl implements ActivityModule_BindFacebookSignUpActivity.FacebookSignUpActivitySubcomponent {
    private FacebookSignUpActivitySubcomponentImpl(FacebookSignUpActivity facebookSignUpActivity) {


    }

    /**
     * Sets only the shared analytics helper.
     */
    private FacebookSignUpActivity injectFacebookSignUpActivity(FacebookSignUpActivity instance) {
      FacebookSignUpActivity_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(FacebookSignUpActivity facebookSignUpActivity) {
      injectFacebookSignUpActivity(facebookSignUpActivity);
    }
  }

  /**
   * Null-checks the AuthFacebookConnectActivity and returns a new subcomponent per call.
   */
  private final class AuthFacebookConnectActivitySubcomponentFactory implements ActivityModule_BindAuthFacebookConnectActivity.AuthFacebookConnectActivitySubcomponent.Factory {
    @Override
    public ActivityModule_BindAuthFacebookConnectActivity.AuthFacebookConnectActivitySubcomponent create(
        AuthFacebookConnectActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AuthFacebookConnectActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for AuthFacebookConnectActivity.
   */
  private final class AuthFacebookConnectActivitySubcomponentImpl implements ActivityModule_BindAuthFacebookConnectActivity.AuthFacebookConnectActivitySubcomponent {
    private AuthFacebookConnectActivitySubcomponentImpl(
        AuthFacebookConnectActivity authFacebookConnectActivity) {


    }

    /**
     * Sets only the shared analytics helper.
     */
    private AuthFacebookConnectActivity injectAuthFacebookConnectActivity(
        AuthFacebookConnectActivity instance) {
      AuthFacebookConnectActivity_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(AuthFacebookConnectActivity authFacebookConnectActivity) {
      injectAuthFacebookConnectActivity(authFacebookConnectActivity);
    }
  }

  /**
   * Null-checks the AuthSignInActivity and returns a new subcomponent per call.
   */
  private final class AuthSignInActivitySubcomponentFactory implements ActivityModule_BindAuthSignInActivity.AuthSignInActivitySubcomponent.Factory {
    @Override
    public ActivityModule_BindAuthSignInActivity.AuthSignInActivitySubcomponent create(
        AuthSignInActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AuthSignInActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for AuthSignInActivity; like the other auth screens, it gets no AuthApi here,
   * since that goes only to RestfulAdapter.
   */
  private final class AuthSignInActivitySubcomponentImpl implements ActivityModule_BindAuthSignInActivity.AuthSignInActivitySubcomponent {
    private AuthSignInActivitySubcomponentImpl(AuthSignInActivity authSignInActivity) {


    }

    /**
     * Sets only the shared analytics helper.
     */
    private AuthSignInActivity injectAuthSignInActivity(AuthSignInActivity instance) {
      AuthSignInActivity_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(AuthSignInActivity authSignInActivity) {
      injectAuthSignInActivity(authSignInActivity);
    }
  }

  /**
   * Null-checks the AuthSignUpActivity and returns a new subcomponent per call.
   */
  private final class AuthSignUpActivitySubcomponentFactory implements ActivityModule_BindAuthSignUpActivity.AuthSignUpActivitySubcomponent.Factory {
    @Override
    public ActivityModule_BindAuthSignUpActivity.AuthSignUpActivitySubcomponent create(
        AuthSignUpActivity activity) {
      Preconditions.checkNotNull(activity);
      return new AuthSignUpActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for AuthSignUpActivity.
   */
  private final class AuthSignUpActivitySubcomponentImpl implements ActivityModule_BindAuthSignUpActivity.AuthSignUpActivitySubcomponent {
    private AuthSignUpActivitySubcomponentImpl(AuthSignUpActivity authSignUpActivity) {


    }

    /**
     * Sets only the shared analytics helper.
     */
    private AuthSignUpActivity injectAuthSignUpActivity(AuthSignUpActivity instance) {
      AuthSignUpActivity_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(AuthSignUpActivity authSignUpActivity) {
      injectAuthSignUpActivity(authSignUpActivity);
    }
  }

  /**
   * Null-checks the ShopCategoryAreaSelectActivity and returns a new subcomponent per call.
   */
  private final class ShopCategoryAreaSelectActivitySubcomponentFactory implements ActivityModule_BindShopCategoryAreaSelectActivity.ShopCategoryAreaSelectActivitySubcomponent.Factory {
    @Override
    public ActivityModule_BindShopCategoryAreaSelectActivity.ShopCategoryAreaSelectActivitySubcomponent create(
        ShopCategoryAreaSelectActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ShopCategoryAreaSelectActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for ShopCategoryAreaSelectActivity.
   */
  private final class ShopCategoryAreaSelectActivitySubcomponentImpl implements ActivityModule_BindShopCategoryAreaSelectActivity.ShopCategoryAreaSelectActivitySubcomponent {
    private ShopCategoryAreaSelectActivitySubcomponentImpl(
        ShopCategoryAreaSelectActivity shopCategoryAreaSelectActivity) {


    }

    /**
     * Sets only the shared analytics helper.
     */
    private ShopCategoryAreaSelectActivity injectShopCategoryAreaSelectActivity(
        ShopCategoryAreaSelectActivity instance) {
      ShopCategoryAreaSelectActivity_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(ShopCategoryAreaSelectActivity shopCategoryAreaSelectActivity) {
      injectShopCategoryAreaSelectActivity(shopCategoryAreaSelectActivity);
    }
  }

  /**
   * Null-checks the SearchPasswordFragment and returns a new subcomponent per call.
   */
  private final class SearchPasswordFragmentSubcomponentFactory implements ActivityModule_BindSearchPasswordFragment.SearchPasswordFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_BindSearchPasswordFragment.SearchPasswordFragmentSubcomponent create(
        SearchPasswordFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SearchPasswordFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for SearchPasswordFragment.
   */
  private final class SearchPasswordFragmentSubcomponentImpl implements ActivityModule_BindSearchPasswordFragment.SearchPasswordFragmentSubcomponent {
    private SearchPasswordFragmentSubcomponentImpl(SearchPasswordFragment searchPasswordFragment) {


    }

    /**
     * No fields are set; the entry exists so dispatch finds a factory for this class.
     */
    @Override
    public void inject(SearchPasswordFragment searchPasswordFragment) {
    }
  }

  /**
   * Null-checks the ModifyPasswordFragment and returns a new subcomponent per call.
   */
  private final class ModifyPasswordFragmentSubcomponentFactory implements ActivityModule_BindModifyPasswordFragment.ModifyPasswordFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_BindModifyPasswordFragment.ModifyPasswordFragmentSubcomponent create(
        ModifyPasswordFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ModifyPasswordFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for ModifyPasswordFragment.
   */
  private final class ModifyPasswordFragmentSubcomponentImpl implements ActivityModule_BindModifyPasswordFragment.ModifyPasswordFragmentSubcomponent {
    private ModifyPasswordFragmentSubcomponentImpl(
        ModifyPasswordFragment modifyPasswordFragment) {


    }

    /**
     * No fields are set for this fragment.
     */
    @Override
    public void inject(ModifyPasswordFragment modifyPasswordFragment) {
    }
  }

  /**
   * Null-checks the HelpFragment and returns a new subcomponent per call.
   */
  private final class HelpFragmentSubcomponentFactory implements ActivityModule_BindHelpFragment.HelpFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_BindHelpFragment.HelpFragmentSubcomponent create(HelpFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new HelpFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for HelpFragment.
   */
  private final class HelpFragmentSubcomponentImpl implements ActivityModule_BindHelpFragment.HelpFragmentSubcomponent {
    private HelpFragmentSubcomponentImpl(HelpFragment helpFragment) {


    }

    /**
     * Sets only ServiceApi, so the first HelpFragment injection can be the one that builds the
     * OkHttpClient and service Retrofit.
     */
    private HelpFragment injectHelpFragment(HelpFragment instance) {
      HelpFragment_MembersInjector.injectServiceApi(instance, getServiceApiProvider.get());
      return instance;
    }

    @Override
    public void inject(HelpFragment helpFragment) {
      injectHelpFragment(helpFragment);
    }
  }

  /**
   * Null-checks the DetailDesignImageActivity and returns a new subcomponent per call.
   */
  private final class DetailDesignImageActivitySubcomponentFactory implements ActivityModule_BindDetailDesignImageActivity.DetailDesignImageActivitySubcomponent.Factory {
    @Override
    public ActivityModule_BindDetailDesignImageActivity.DetailDesignImageActivitySubcomponent create(
        DetailDesignImageActivity activity) {
      Preconditions.checkNotNull(activity);
      return new DetailDesignImageActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for DetailDesignImageActivity.
   */
  private final class DetailDesignImageActivitySubcomponentImpl implements ActivityModule_BindDetailDesignImageActivity.DetailDesignImageActivitySubcomponent {
    private DetailDesignImageActivitySubcomponentImpl(
        DetailDesignImageActivity detailDesignImageActivity) {


    }

    /**
     * Sets ServiceApi and the analytics helper.
     */
    private DetailDesignImageActivity injectDetailDesignImageActivity(
        DetailDesignImageActivity instance) {
      DetailDesignImageActivity_MembersInjector.injectServiceApi(instance, getServiceApiProvider.get());
      DetailDesignImageActivity_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(DetailDesignImageActivity detailDesignImageActivity) {
      injectDetailDesignImageActivity(detailDesignImageActivity);
    }
  }

  /**
   * Null-checks the PolicyFragment and returns a new subcomponent per call.
   */
  private final class PolicyFragmentSubcomponentFactory implements ActivityModule_BindPolicyFragment.PolicyFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_BindPolicyFragment.PolicyFragmentSubcomponent create(
        PolicyFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new PolicyFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for PolicyFragment.
   */
  private final class PolicyFragmentSubcomponentImpl implements ActivityModule_BindPolicyFragment.PolicyFragmentSubcomponent {
    private PolicyFragmentSubcomponentImpl(PolicyFragment policyFragment) {


    }

    /**
     * No fields are set for this fragment.
     */
    @Override
    public void inject(PolicyFragment policyFragment) {
    }
  }

  /**
   * Null-checks the ShopEventImagesFragment and returns a new subcomponent per call.
   */
  private final class ShopEventImagesFragmentSubcomponentFactory implements ActivityModule_BindShopEventImagesFragment.ShopEventImagesFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_BindShopEventImagesFragment.ShopEventImagesFragmentSubcomponent create(
        ShopEventImagesFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ShopEventImagesFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for ShopEventImagesFragment.
   */
  private final class ShopEventImagesFragmentSubcomponentImpl implements ActivityModule_BindShopEventImagesFragment.ShopEventImagesFragmentSubcomponent {
    private ShopEventImagesFragmentSubcomponentImpl(
        ShopEventImagesFragment shopEventImagesFragment) {


    }

    /**
     * No fields are set for this fragment.
     */
    @Override
    public void inject(ShopEventImagesFragment shopEventImagesFragment) {
    }
  }

  /**
   * Null-checks the ShopEventImageDetailActivity and returns a new subcomponent per call.
   */
  private final class ShopEventImageDetailActivitySubcomponentFactory implements ActivityModule_BindShopEventImageDetailActivity.ShopEventImageDetailActivitySubcomponent.Factory {
    @Override
    public ActivityModule_BindShopEventImageDetailActivity.ShopEventImageDetailActivitySubcomponent create(
        ShopEventImageDetailActivity activity) {
      Preconditions.checkNotNull(activity);
      return new ShopEventImageDetailActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for ShopEventImageDetailActivity.
   */
  private final class ShopEventImageDetailActivitySubcomponentImpl implements ActivityModule_BindShopEventImageDetailActivity.ShopEventImageDetailActivitySubcomponent {
    private ShopEventImageDetailActivitySubcomponentImpl(
        ShopEventImageDetailActivity shopEventImageDetailActivity) {


    }

    /**
     * No fields are set for this activity.
     */
    @Override
    public void inject(ShopEventImageDetailActivity shopEventImageDetailActivity) {
    }
  }

  /**
   * Null-checks the WebViewFragment and returns a new subcomponent per call.
   */
  private final class WebViewFragmentSubcomponentFactory implements ActivityModule_BindWebViewActivity.WebViewFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_BindWebViewActivity.WebViewFragmentSubcomponent create(WebViewFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new WebViewFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for WebViewFragment.
   */
  private final class WebViewFragmentSubcomponentImpl implements ActivityModule_BindWebViewActivity.WebViewFragmentSubcomponent {
    private WebViewFragmentSubcomponentImpl(WebViewFragment webViewFragment) {


    }

    /**
     * Sets only the shared analytics helper.
     */
    private WebViewFragment injectWebViewFragment(WebViewFragment instance) {
      WebViewFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(WebViewFragment webViewFragment) {
      injectWebViewFragment(webViewFragment);
    }
  }

  /**
   * Null-checks the ShopRecommendFragment and returns a new subcomponent per call.
   */
  private final class ShopRecommendFragmentSubcomponentFactory implements ActivityModule_BindShopRecommendFragment.ShopRecommendFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_BindShopRecommendFragment.ShopRecommendFragmentSubcomponent create(
        ShopRecommendFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ShopRecommendFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for ShopRecommendFragment.
   */
  private final class ShopRecommendFragmentSubcomponentImpl implements ActivityModule_BindShopRecommendFragment.ShopRecommendFragmentSubcomponent {
    private ShopRecommendFragmentSubcomponentImpl(ShopRecommendFragment shopRecommendFragment) {


    }

    /**
     * No fields are set for this fragment.
     */
    @Override
    public void inject(ShopRecommendFragment shopRecommendFragment) {
    }
  }

  /**
   * Null-checks the ShopSearchResultFragment and returns a new subcomponent per call.
   */
  private final class ShopSearchResultFragmentSubcomponentFactory implements ActivityModule_BindShopSearchResultFragment.ShopSearchResultFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_BindShopSearchResultFragment.ShopSearchResultFragmentSubcomponent create(
        ShopSearchResultFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ShopSearchResultFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for ShopSearchResultFragment.
   */
  private final class ShopSearchResultFragmentSubcomponentImpl implements ActivityModule_BindShopSearchResultFragment.ShopSearchResultFragmentSubcomponent {
    private ShopSearchResultFragmentSubcomponentImpl(
        ShopSearchResultFragment shopSearchResultFragment) {


    }

    /**
     * Sets only the shared analytics helper.
     */
    private ShopSearchResultFragment injectShopSearchResultFragment(
        ShopSearchResultFragment instance) {
      ShopSearchResultFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(ShopSearchResultFragment shopSearchResultFragment) {
      injectShopSearchResultFragment(shopSearchResultFragment);
    }
  }

  /**
   * Null-checks the AccountInfoFragment and returns a new subcomponent per call.
   */
  private final class AccountInfoFragmentSubcomponentFactory implements ActivityModule_BindAccountInfoFragment.AccountInfoFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_BindAccountInfoFragment.AccountInfoFragmentSubcomponent create(
        AccountInfoFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AccountInfoFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for AccountInfoFragment.
   */
  private final class AccountInfoFragmentSubcomponentImpl implements ActivityModule_BindAccountInfoFragment.AccountInfoFragmentSubcomponent {
    private AccountInfoFragmentSubcomponentImpl(AccountInfoFragment accountInfoFragment) {


    }

    /**
     * Sets only ServiceApi; no analytics helper is given to this fragment.
     */
    private AccountInfoFragment injectAccountInfoFragment(AccountInfoFragment instance) {
      AccountInfoFragment_MembersInjector.injectServiceApi(instance, getServiceApiProvider.get());
      return instance;
    }

    @Override
    public void inject(AccountInfoFragment accountInfoFragment) {
      injectAccountInfoFragment(accountInfoFragment);
    }
  }

  /**
   * Null-checks the AccountEmailFragment and returns a new subcomponent per call.
   */
  private final class AccountEmailFragmentSubcomponentFactory implements ActivityModule_BindAccountEmailFragment.AccountEmailFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_BindAccountEmailFragment.AccountEmailFragmentSubcomponent create(
        AccountEmailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AccountEmailFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for AccountEmailFragment.
   */
  private final class AccountEmailFragmentSubcomponentImpl implements ActivityModule_BindAccountEmailFragment.AccountEmailFragmentSubcomponent {
    private AccountEmailFragmentSubcomponentImpl(AccountEmailFragment accountEmailFragment) {


    }

    /**
     * Sets only ServiceApi.
     */
    private AccountEmailFragment injectAccountEmailFragment(AccountEmailFragment instance) {
      AccountEmailFragment_MembersInjector.injectServiceApi(instance, getServiceApiProvider.get());
      return instance;
    }

    @Override
    public void inject(AccountEmailFragment accountEmailFragment) {
      injectAccountEmailFragment(accountEmailFragment);
    }
  }

  /**
   * Null-checks the UnregisterFragment and returns a new subcomponent per call.
   */
  private final class UnregisterFragmentSubcomponentFactory implements ActivityModule_BindUnregisterFragment.UnregisterFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_BindUnregisterFragment.UnregisterFragmentSubcomponent create(
        UnregisterFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new UnregisterFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for UnregisterFragment.
   */
  private final class UnregisterFragmentSubcomponentImpl implements ActivityModule_BindUnregisterFragment.UnregisterFragmentSubcomponent {
    private UnregisterFragmentSubcomponentImpl(UnregisterFragment unregisterFragment) {


    }

    /**
     * Sets only the shared analytics helper.
     */
    private UnregisterFragment injectUnregisterFragment(UnregisterFragment instance) {
      UnregisterFragment_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(UnregisterFragment unregisterFragment) {
      injectUnregisterFragment(unregisterFragment);
    }
  }

  /**
   * Null-checks the InsertPasswordFragment and returns a new subcomponent per call.
   */
  private final class InsertPasswordFragmentSubcomponentFactory implements ActivityModule_BindInsertPasswordFragment.InsertPasswordFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_BindInsertPasswordFragment.InsertPasswordFragmentSubcomponent create(
        InsertPasswordFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new InsertPasswordFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for InsertPasswordFragment.
   */
  private final class InsertPasswordFragmentSubcomponentImpl implements ActivityModule_BindInsertPasswordFragment.InsertPasswordFragmentSubcomponent {
    private InsertPasswordFragmentSubcomponentImpl(
        InsertPasswordFragment insertPasswordFragment) {


    }

    /**
     * No fields are set for this fragment.
     */
    @Override
    public void inject(InsertPasswordFragment insertPasswordFragment) {
    }
  }

  /**
   * Null-checks the ModifyNicknameFragment and returns a new subcomponent per call.
   */
  private final class ModifyNicknameFragmentSubcomponentFactory implements ActivityModule_BindModifyNicknameFragment.ModifyNicknameFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_BindModifyNicknameFragment.ModifyNicknameFragmentSubcomponent create(
        ModifyNicknameFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ModifyNicknameFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for ModifyNicknameFragment.
   */
  private final class ModifyNicknameFragmentSubcomponentImpl implements ActivityModule_BindModifyNicknameFragment.ModifyNicknameFragmentSubcomponent {
    private ModifyNicknameFragmentSubcomponentImpl(
        ModifyNicknameFragment modifyNicknameFragment) {


    }

    /**
     * The helper goes through the setter named injectAnalytics, unlike the injectAnalyticsHelper
     * used elsewhere; the value is the same shared instance.
     */
    private ModifyNicknameFragment injectModifyNicknameFragment(ModifyNicknameFragment instance) {
      ModifyNicknameFragment_MembersInjector.injectAnalytics(instance, provideAnalyticsHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(ModifyNicknameFragment modifyNicknameFragment) {
      injectModifyNicknameFragment(modifyNicknameFragment);
    }
  }

  /**
   * Null-checks the AccountModifyEmailFragment and returns a new subcomponent per call.
   */
  private final class AccountModifyEmailFragmentSubcomponentFactory implements ActivityModule_BindAccountModifyEmailFragment.AccountModifyEmailFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_BindAccountModifyEmailFragment.AccountModifyEmailFragmentSubcomponent create(
        AccountModifyEmailFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AccountModifyEmailFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for AccountModifyEmailFragment.
   */
  private final class AccountModifyEmailFragmentSubcomponentImpl implements ActivityModule_BindAccountModifyEmailFragment.AccountModifyEmailFragmentSubcomponent {
    private AccountModifyEmailFragmentSubcomponentImpl(
        AccountModifyEmailFragment accountModifyEmailFragment) {


    }

    /**
     * No fields are set for this fragment.
     */
    @Override
    public void inject(AccountModifyEmailFragment accountModifyEmailFragment) {
    }
  }

  /**
   * Null-checks the AccountModifyAllFragment and returns a new subcomponent per call.
   */
  private final class AccountModifyAllFragmentSubcomponentFactory implements ActivityModule_BindAccountModifyAllFragment.AccountModifyAllFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_BindAccountModifyAllFragment.AccountModifyAllFragmentSubcomponent create(
        AccountModifyAllFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new AccountModifyAllFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for AccountModifyAllFragment.
   */
  private final class AccountModifyAllFragmentSubcomponentImpl implements ActivityModule_BindAccountModifyAllFragment.AccountModifyAllFragmentSubcomponent {
    private AccountModifyAllFragmentSubcomponentImpl(
        AccountModifyAllFragment accountModifyAllFragment) {


    }

    /**
     * No fields are set for this fragment.
     */
    @Override
    public void inject(AccountModifyAllFragment accountModifyAllFragment) {
    }
  }

  /**
   * Null-checks the ShopEventImageDetailSwipeFragment and returns a new subcomponent per call.
   */
  private final class ShopEventImageDetailSwipeFragmentSubcomponentFactory implements ActivityModule_BindShopEventImageDetailSwipeFragment.ShopEventImageDetailSwipeFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_BindShopEventImageDetailSwipeFragment.ShopEventImageDetailSwipeFragmentSubcomponent create(
        ShopEventImageDetailSwipeFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new ShopEventImageDetailSwipeFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for ShopEventImageDetailSwipeFragment.
   */
  private final class ShopEventImageDetailSwipeFragmentSubcomponentImpl implements ActivityModule_BindShopEventImageDetailSwipeFragment.ShopEventImageDetailSwipeFragmentSubcomponent {
    private ShopEventImageDetailSwipeFragmentSubcomponentImpl(
        ShopEventImageDetailSwipeFragment shopEventImageDetailSwipeFragment) {


    }

    /**
     * No fields are set for this fragment.
     */
    @Override
    public void inject(ShopEventImageDetailSwipeFragment shopEventImageDetailSwipeFragment) {
    }
  }

  /**
   * Null-checks the FilterActivity and returns a new subcomponent per call.
   */
  private final class FilterActivitySubcomponentFactory implements ActivityModule_BindFilterActivity.FilterActivitySubcomponent.Factory {
    @Override
    public ActivityModule_BindFilterActivity.FilterActivitySubcomponent create(
        FilterActivity activity) {
      Preconditions.checkNotNull(activity);
      return new FilterActivitySubcomponentImpl(activity);
    }
  }

  /**
   * Subcomponent for FilterActivity.
   */
  private final class FilterActivitySubcomponentImpl implements ActivityModule_BindFilterActivity.FilterActivitySubcomponent {
    private FilterActivitySubcomponentImpl(FilterActivity filterActivity) {


    }

    /**
     * Sets ServiceApi and the analytics helper.
     */
    private FilterActivity injectFilterActivity(FilterActivity instance) {
      FilterActivity_MembersInjector.injectServiceApi(instance, getServiceApiProvider.get());
      FilterActivity_MembersInjector.injectAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      return instance;
    }

    @Override
    public void inject(FilterActivity filterActivity) {
      injectFilterActivity(filterActivity);
    }
  }

  /**
   * Null-checks the SearchFragment and returns a new subcomponent per call.
   */
  private final class SearchFragmentSubcomponentFactory implements ActivityModule_BindSearchFragment.SearchFragmentSubcomponent.Factory {
    @Override
    public ActivityModule_BindSearchFragment.SearchFragmentSubcomponent create(SearchFragment fragment) {
      Preconditions.checkNotNull(fragment);
      return new SearchFragmentSubcomponentImpl(fragment);
    }
  }

  /**
   * Subcomponent for SearchFragment, which receives the most shared objects of any screen: three.
   */
  private final class SearchFragmentSubcomponentImpl implements ActivityModule_BindSearchFragment.SearchFragmentSubcomponent {
    private SearchFragmentSubcomponentImpl(SearchFragment searchFragment) {


    }

    /**
     * Sets ServiceApi, the analytics helper and the preference manager, in that order; any of them
     * not yet built is created on its first get() here.
     */
    private SearchFragment injectSearchFragment(SearchFragment instance) {
      SearchFragment_MembersInjector.injectServiceApi(instance, getServiceApiProvider.get());
      SearchFragment_MembersInjector.injectFirebaseAnalyticsHelper(instance, provideAnalyticsHelperProvider.get());
      SearchFragment_MembersInjector.injectSharedPreferenceManager(instance, providePreferenceManagerProvider.get());
      return instance;
    }

    @Override
    public void inject(SearchFragment searchFragment) {
      injectSearchFragment(searchFragment);
    }
  }

  /**
   * Gathers the one required input, the Application; modules are not supplied from outside but are
   * created fresh in build().
   */
  private static final class Builder implements AppComponent.Builder {
    /**
     * Null until setApplication runs; build() refuses to continue while it is null.
     */
    private Application application;

    @Override
    public Builder setApplication(Application builderApplication) {
      // Rejects null at once with a NullPointerException instead of failing later inside the
      // graph; returns this so the calls can chain.
      this.application = Preconditions.checkNotNull(builderApplication);
      return this;
    }

    @Override
    public AppComponent build() {
      // Throws IllegalStateException when setApplication was never called, so no component exists
      // without an Application.
      Preconditions.checkBuilderRequirement(application, Application.class);
      // Each build() creates new module objects and a new component, so two components from the
      // same Builder share no singletons, not even the OkHttpClient or the analytics helper.
      return new DaggerAppComponent(new AppModule(), new RetrofitModule(), new OkHttpModule(), new ApiModule(), application);
    }
  }
}
