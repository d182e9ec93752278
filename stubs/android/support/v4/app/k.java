package android.support.v4.app;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's fragment (shrunk name k): hands each call on to the
 * framework's android.app.Fragment, whose lifecycle calls reach the short names.
 */
public class k extends Fragment {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        c(savedInstanceState);
    }

    /** onCreate */
    public void c(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    /** onCreateView */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onPause() {
        S();
    }

    /** onPause */
    public void S() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        T();
    }

    /** onResume */
    public void T() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        Q();
    }

    /** onDestroy */
    public void Q() {
        super.onDestroy();
    }

    /** getActivity */
    public final m k() {
        return (m) getActivity();
    }

    /** setArguments */
    public void m(Bundle args) {
        setArguments(args);
    }
}
