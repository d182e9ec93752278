package android.support.v4.app;

import android.app.FragmentTransaction;

/**
 * Stand-in for the support library's fragment transaction (shrunk name D), on the framework's
 * android.app.FragmentTransaction.
 */
public class D {
    private final FragmentTransaction transaction;

    D(FragmentTransaction transaction) {
        this.transaction = transaction;
    }

    /** replace */
    public D a(int containerViewId, k fragment) {
        transaction.replace(containerViewId, fragment);
        return this;
    }

    /** addToBackStack */
    public D a(String name) {
        transaction.addToBackStack(name);
        return this;
    }

    /** commit */
    public int a() {
        return transaction.commit();
    }
}
