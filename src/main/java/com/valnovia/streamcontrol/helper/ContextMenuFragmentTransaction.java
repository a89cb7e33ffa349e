/*
 * Adds fragments to R.id.container_context_menu through the shared transaction, so one commit
 * applies the additions together with any removals chained from ContentFragmentTransaction.
 */
package com.valnovia.streamcontrol.helper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

import com.valnovia.streamcontrol.R;

/**
 * A fragment transaction that puts fragments into the context-menu screen's container.
 */
public class ContextMenuFragmentTransaction extends ContentFragmentTransaction {

    public ContextMenuFragmentTransaction(FragmentTransaction transaction) {
        super(transaction);
    }

    /**
     * Fragments are added in the order given, and an empty call adds nothing but still returns
     * this for chaining.
     */
    public ContextMenuFragmentTransaction addFragments(Fragment... fragments) {
        for (Fragment fragment : fragments) {
            _transaction.add(R.id.container_context_menu, fragment);
        }
        return this;
    }
}
