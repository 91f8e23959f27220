/*
 * Data state for DesignAbstract rows that starts with no default rows.
 */
package com.veltevik.gelato.android.design.module;

import com.veltevik.gelato.android.data.remote.DesignAbstract;

public class DesignDataState extends BaseDataState<DesignAbstract> { }
