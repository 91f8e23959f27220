package com.veltevik.gelato.android.ui.settings.help;

import com.veltevik.gelato.android.api.ServiceApi;
import com.veltevik.gelato.android.base.BasePresenter;
import com.veltevik.gelato.android.my.settings.help.dto.InquiryDTO;

/**
 * sendInquiry receives the API as an argument instead of the presenter holding it.
 */
public interface HelpContract$Presenter extends BasePresenter {

    void sendInquiry(ServiceApi serviceApi, InquiryDTO inquiryDTO);

}
