/*
 * Header row of the "my" page list that listens on the shared Otto bus and rewrites its bound
 * views as events arrive. Account loads set an email-confirmation banner and the name. Design and
 * shop load and scrap events drive two counters. Tab events set which of two layouts is selected.
 * The holder registers itself in its constructor, so each instance needs a matching unregisterBus
 * call. Clicks go to whichever EventListener is bound.
 */
package com.veltevik.gelato.android.my.view;

import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.otto.Bus;
import com.squareup.otto.Subscribe;
import com.veltevik.gelato.android.common.dto.checkin.response.Account;
import com.veltevik.gelato.android.common.event.GelatoLoginEvent;
import com.veltevik.gelato.android.common.event.GelatoLogoutEvent;
import com.veltevik.gelato.android.common.module.BusProvider;
import com.veltevik.gelato.android.common.module.auth.AuthManager;
import com.veltevik.gelato.android.common.utils.StringUtil;
import com.veltevik.gelato.android.databinding.MyHeaderItemBinding;
import com.veltevik.gelato.android.design.event.LoadDesignEvent;
import com.veltevik.gelato.android.design.event.LoadDesignEventType;
import com.veltevik.gelato.android.my.event.DesignScrapEvent;
import com.veltevik.gelato.android.my.event.LoadAccountEvent;
import com.veltevik.gelato.android.my.event.SelectMyDesignTabEvent;
import com.veltevik.gelato.android.my.event.SelectMyShopTabEvent;
import com.veltevik.gelato.android.my.event.ShopScrapEvent;
import com.veltevik.gelato.android.shop.event.LoadShopEvent;
import com.veltevik.gelato.android.shop.event.LoadShopEventType;

public class MyHeaderViewHolder extends RecyclerView.ViewHolder {
    /**
     * Shared bus from BusProvider; this holder receives events from construction until
     * unregisterBus.
     */
    private Bus eventBus = BusProvider.getBus();
    MyHeaderItemBinding binding;

    public MyHeaderViewHolder(View itemView) {
        super(itemView);
        binding = DataBindingUtil.bind(itemView);
        // Registering here means events update the views from construction onward, even before the
        // holder is bound to a position.
        eventBus.register(this);
    }

    /**
     * Called from MyPageFragment.onDestroyView; pairs with the register in the constructor.
     */
    public void unregisterBus() {
        eventBus.unregister(this);
    }

    private void showEmailNotConfirmedMessage() {
        binding.titleText.setText("이메일 주소가 인증되어 있지 않습니다.\n여기를 눌러 인증을 완료해 주세요.");
    }

    private void showEmailNotSetMessage() {
        binding.titleText.setText("이메일 주소가 설정되어 있지 않습니다.\n여기를 눌러 이메일 주소를 설정해 주세요.");
    }

    /**
     * Stored as a binding variable for the layout's click bindings.
     */
    public void setEventListener(EventListener eventListener) {
        binding.setEventListener(eventListener);
    }

    @Subscribe
    public void onLoadAccount(LoadAccountEvent loadAccountEvent) {
        Account account = loadAccountEvent.getAccount();
        switch (account.getEmailConfirmStatus()) {
            case NEED_EMAIL:
                showEmailNotSetMessage();
                binding.rootLayout.setVisibility(View.VISIBLE);
                break;
            case NOT_CONFIRMED:
            case IN_PROGRESS:
                showEmailNotConfirmedMessage();
                binding.rootLayout.setVisibility(View.VISIBLE);
                break;
            case CONFIRMED:
                binding.rootLayout.setVisibility(View.GONE);
                break;
        }
        binding.dateText.setText(account.getFirstName());
    }

    @Subscribe
    public void onLoadDesigns(LoadDesignEvent event) {
        // Only MY loads update the counter, so totals from other design lists never overwrite it.
        if(event.getEventType() == LoadDesignEventType.MY) {
            binding.countText.setText(String.valueOf(event.getTotalCount()));
        }
    }

    @Subscribe
    public void onLoadShops(LoadShopEvent event) {
        if(event.getEventType() == LoadShopEventType.MY) {
            binding.priceText.setText(String.valueOf(event.getTotalCount()));
        }
    }

    @Subscribe
    public void onLogin(GelatoLoginEvent event) {
        // Takes the name from AuthManager rather than the event, drops newlines, then normalizes
        // spaces.
        binding.dateText.setText(StringUtil.normalizeSpaces(AuthManager.getFirstName().replaceAll("\n", "")));
    }

    @Subscribe
    public void onLogout(GelatoLogoutEvent event) {
        // Resets both counters so later scrap events count from zero.
        binding.countText.setText("0");
        binding.priceText.setText("0");
    }

    @Subscribe
    public void onScrapDesign(DesignScrapEvent designScrapEvent) {
        Integer count = Integer.valueOf(binding.countText.getText().toString());
        if (designScrapEvent != null && designScrapEvent.getIsScrap() != null && designScrapEvent.getIsScrap()) {
            binding.countText.setText(String.valueOf(count + 1));
        } else {
            binding.countText.setText(String.valueOf(count -1));
        }
    }

    @Subscribe
    public void scrapShop(ShopScrapEvent event) {
        Integer count = Integer.valueOf(binding.priceText.getText().toString());
        if (event.getIsScrap()) {
            binding.priceText.setText(String.valueOf(count + 1));
        } else {
            binding.priceText.setText(String.valueOf(count -1));
        }
    }

    @Subscribe
    public void selectMyDesignTab(SelectMyDesignTabEvent selectMyDesignTabEvent) {
        binding.firstLayout.setSelected(true);
        binding.secondLayout.setSelected(false);
    }

    @Subscribe
    public void selectShopDesignTab(SelectMyShopTabEvent selectShopDesignTabEvent) {
        binding.secondLayout.setSelected(true);
        binding.firstLayout.setSelected(false);
    }

    /**
     * Callbacks that the bound layout can invoke when the header's tabs or info area are clicked.
     */
    public interface EventListener {
        void onDesignTabClick();
        void onInfoClick();
        void onShopTabClick();
    }
}
