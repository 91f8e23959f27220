package com.veltevik.gelato.android.my.module;

/**
 * Empty marker; MyPagePresenter implements it without adding members here.
 */
public interface MyPageContract$Presenter {
}
