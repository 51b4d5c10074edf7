/*
 * onTextChanged fires on every edit, onSubmit on search, and onCancel when the view closes.
 */
package com.elrinex.bestmovies.custom.menu;

/**
 * What the search view of a screen's menu reports, as wired by BaseActivity.setupMenu.
 */
public interface MenuActionListener {
    void onTextChanged(String query);

    void onSubmit(String query);

    void onCancel();
}
