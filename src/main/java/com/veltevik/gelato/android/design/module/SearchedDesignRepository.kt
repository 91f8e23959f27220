/*
 * Keeps one process-wide SearchedDesignRepository, a data state of DesignAbstract items, created
 * lazily on first access and replaceable by a fresh instance.
 */
package com.veltevik.gelato.android.design.module

import com.veltevik.gelato.android.data.remote.DesignAbstract

class SearchedDesignRepository : BaseDataState<DesignAbstract>(){
    companion object {
        private var instance: SearchedDesignRepository? = null

        fun setInstance(instance: SearchedDesignRepository) {
            this.instance = instance
        }

        fun getInstance(): SearchedDesignRepository = instance ?: synchronized(this) {
            instance ?: SearchedDesignRepository().also { setInstance(it) }
        }

        /**
         * Discards the current instance so that later getInstance calls return the new, empty
         * state.
         */
        fun recreate(): SearchedDesignRepository {
            instance = null
            setInstance(SearchedDesignRepository())
            return instance!!
        }
    }
}
