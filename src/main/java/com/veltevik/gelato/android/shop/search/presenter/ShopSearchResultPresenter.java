/*
 * Connects the search result view to the shared ShopSearchResultLoader. requestShops picks the
 * mode, installs a fresh load state built from the view model's query and sort, and fetches the
 * first page; loadMore fetches later pages in the mode last set. Successful pages go to
 * view.addShops with the header's total count, and errors go to a mode-specific view method.
 * finishLoading then reports first-page and finished status.
 */
package com.veltevik.gelato.android.shop.search.presenter;

import com.veltevik.gelato.android.common.module.BaseLoader;
import com.veltevik.gelato.android.common.module.rest.RestfulAdapter;
import com.veltevik.gelato.android.common.module.rest.core.GelatoHeaderParser;
import com.veltevik.gelato.android.common.module.rest.model.GelatoHeader;
import com.veltevik.gelato.android.shop.dto.Shop;
import com.veltevik.gelato.android.shop.module.ShopLoadState;
import com.veltevik.gelato.android.shop.module.ShopRequestParam;
import com.veltevik.gelato.android.shop.module.ShopRequestParamMapper;
import com.veltevik.gelato.android.shop.search.contract.ShopSearchResultContract;
import com.veltevik.gelato.android.shop.search.module.ShopSearchResultLoader;
import com.veltevik.gelato.android.shop.search.viewmodel.ShopRequestBySearchKeywordViewModel;
import com.veltevik.gelato.android.shop.viewmodel.ShopRequestByBizAreaViewModel;
import com.veltevik.gelato.android.shop.viewmodel.ShopRequestViewModel;

import java.util.List;

import retrofit2.Response;

public class ShopSearchResultPresenter implements ShopSearchResultContract.Presenter {
    private final ShopSearchResultContract.View view;
    private ShopSearchResultLoader loader;
    /**
     * Set only through setTotalCount. finishLoading passes it on, and it is null if never set.
     */
    private Long totalCount;

    public ShopSearchResultPresenter(ShopSearchResultContract.View view){
        this.view = view;
        loader = ShopSearchResultLoader.getInstance();
        // The loader is a process-wide singleton, so each new presenter points it at the current
        // service API and shares its paging state.
        loader.setServiceApi(RestfulAdapter.getInstance().getServiceApi());
    }

    public int getPageIndex(){
        return loader.getShopLoadState().getPageIndex();
    }

    public boolean isFinished(){
        return loader.isFinished();
    }

    public void loadSearch(){
        // This calls loadSearchResults directly, whatever load type the loader holds.
        loader.loadSearchResults(new BaseLoader.LoaderListener<Shop>() {
            @Override
            public void onSuccess(Response<List<Shop>> response) {
                if(response.isSuccessful()) {
                    GelatoHeader header = GelatoHeaderParser.parse(response.headers());
                    // Runs after the loader has already applied this page to its load state.
                    view.addShops(response.body(), header.getTotalCount());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                view.showSearchError(throwable);
            }
        });
    }

    public void loadBizArea(){
        // load dispatches on the type set by requestShops, so this can also fetch search pages;
        // their errors still go to showBizAreaError.
        loader.load(new BaseLoader.LoaderListener<Shop>() {
            @Override
            public void onSuccess(Response<List<Shop>> response) {
                if(response.isSuccessful()) {
                    GelatoHeader header = GelatoHeaderParser.parse(response.headers());
                    view.addShops(response.body(), header.getTotalCount());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                view.showBizAreaError(throwable);
            }
        });
    }

    public void requestShops(ShopRequestViewModel viewModel){
        // The type is set before the new state and the first load, so load takes the matching
        // path.
        loader.setShopLoadType(viewModel.getShopLoadType());
        switch (viewModel.getShopLoadType()){
            case BIZ_AREA: {
                // The view model must be the subclass that matches its type, or this cast throws
                // ClassCastException.
                ShopRequestParam param = ShopRequestParamMapper.toBizAreaParam((ShopRequestByBizAreaViewModel)viewModel);
                ShopLoadState.ShopLoadStateBuilder builder = ShopLoadState.newBuilder();
                builder.setQuery(param.getRsql());
                builder.setSort(param.getSort());
                // A new state object restarts paging and makes the loader drop responses to any
                // earlier request through its identity check.
                loader.setLoadState(builder.build());
                loadBizArea();
                break;
            }
            case SEARCH: {
                ShopRequestParam param = ShopRequestParamMapper.toKeywordParam((ShopRequestBySearchKeywordViewModel)viewModel);
                ShopLoadState.ShopLoadStateBuilder builder = ShopLoadState.newBuilder();
                builder.setQuery(param.getRsql());
                builder.setSort(param.getSort());
                loader.setLoadState(builder.build());
                loadSearch();
                break;
            }
        }
    }

    public void notifyLoaded(Long totalCount){
        // The first-page flag is true when the load state's page index equals 1.
        view.onShopsLoaded(loader.getShopLoadState().getPageIndex() == 1, totalCount);
    }

    public void notifyFinished(){
        view.setFinished(loader.isFinished());
    }

    /**
     * Next page of the list last requested: the loader's load() picks the request by its type.
     */
    public void loadMore(){
        loadBizArea();
    }

    public void setTotalCount(Long totalCount){
        this.totalCount = totalCount;
    }

    /**
     * An alias of getPageIndex.
     */
    public int getPage(){
        return getPageIndex();
    }

    /**
     * An alias of isFinished.
     */
    public boolean isLastPage(){
        return isFinished();
    }

    /**
     * After a page is shown: the count on the first page, then the footer once the last page is in.
     */
    public void finishLoading(){
        notifyLoaded(totalCount);
        notifyFinished();
    }
}
