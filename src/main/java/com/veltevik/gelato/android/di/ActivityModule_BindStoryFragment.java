/*
 * Dagger Android injector subcomponent for StoryFragment; its nested Factory builds the injector
 * for a given fragment instance.
 */
package com.veltevik.gelato.android.di;

import com.veltevik.gelato.android.story.view.StoryFragment;
import dagger.android.AndroidInjector;

public interface ActivityModule_BindStoryFragment {

    public interface StoryFragmentSubcomponent extends AndroidInjector<StoryFragment> {
      interface Factory extends AndroidInjector.Factory<StoryFragment> {}
    }
}
