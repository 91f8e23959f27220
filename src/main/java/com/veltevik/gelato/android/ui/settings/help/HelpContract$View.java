package com.veltevik.gelato.android.ui.settings.help;

import com.veltevik.gelato.android.base.BaseView;

/**
 * Binds a HelpContract$Presenter through BaseView's type parameter and adds nothing else.
 */
public interface HelpContract$View extends BaseView<HelpContract$Presenter> {
}
