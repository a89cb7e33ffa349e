/*
 * Wraps a support-library FragmentTransaction so the browse screens can chain their steps, each
 * step returning this, before one commit.
 */
package com.valnovia.streamcontrol.helper;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;

/**
 * A fragment transaction of the browse screens.
 */
public class ContentFragmentTransaction {

    protected final FragmentTransaction _transaction;

    public ContentFragmentTransaction(FragmentTransaction transaction) {
        _transaction = transaction;
    }

    public ContentFragmentTransaction removeFragment(Fragment fragment) {
        _transaction.remove(fragment);
        return this;
    }

    /**
     * Returns whatever FragmentTransaction.commit returns; nothing takes effect until this call.
     */
    public int commit() {
        return _transaction.commit();
    }
}
