/*
 * Declares a help presenter whose sendInquiry takes a ServiceApi and an InquiryDTO, and a View
 * that shows either a success popup or an inquiry error.
 */
package com.veltevik.gelato.android.ui.settings.help;

import com.veltevik.gelato.android.api.ServiceApi;
import com.veltevik.gelato.android.base.BasePresenter;
import com.veltevik.gelato.android.my.settings.help.dto.InquiryDTO;
import com.veltevik.gelato.android.base.BaseView;

public interface HelpContract {

    public interface Presenter extends BasePresenter {

        void sendInquiry(ServiceApi serviceApi, InquiryDTO inquiryDTO);

    }

    /**
     * Binds a Presenter through BaseView's type parameter.
     */
    public interface View extends BaseView<Presenter> {
        void showInquiryError();

        void showSuccessPopup();
    }
}
