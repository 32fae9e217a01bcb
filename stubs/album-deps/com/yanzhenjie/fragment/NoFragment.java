// Stand-in for com.yanzhenjie:fragment 1.0.1 (needed by album 2.0.2 and not served): only what
// album's classes call. A fragment of a CompatActivity with its own Toolbar (its options menu and
// back arrow), that starts other fragments for a result and sets its own.
package com.yanzhenjie.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

public class NoFragment extends Fragment {
    NoFragment requester;
    int requestCode = -1;
    int resultCode = Activity.RESULT_CANCELED;
    Bundle result;
    private Toolbar toolbar;

    /** The toolbar shows this fragment's options menu and hands taps on it to onOptionsItemSelected. */
    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        onCreateOptionsMenu(toolbar.getMenu(), getActivity().getMenuInflater());
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                return onOptionsItemSelected(item);
            }
        });
    }

    /** Shows the back arrow with this icon; a tap on it finishes the fragment. */
    public void displayHomeAsUpEnabled(Drawable icon) {
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    public void displayHomeAsUpEnabled(int iconRes) {
        displayHomeAsUpEnabled(ContextCompat.getDrawable(getContext(), iconRes));
    }

    public void setTitle(CharSequence title) {
        toolbar.setTitle(title);
    }

    public <T extends NoFragment> T fragment(Class<T> clazz, Bundle arguments) {
        return ((CompatActivity) getActivity()).fragment(clazz, arguments);
    }

    /** Shows the fragment over this one; its result comes back to onFragmentResult. */
    public void startFragmentForResult(NoFragment fragment, int requestCode) {
        ((CompatActivity) getActivity()).start(this, fragment, requestCode);
    }

    public void onFragmentResult(int requestCode, int resultCode, Bundle result) {
    }

    public void setResult(int resultCode) {
        this.resultCode = resultCode;
    }

    public void setResult(int resultCode, Bundle result) {
        this.resultCode = resultCode;
        this.result = result;
    }

    /** Closes this fragment as the back key would (the last one closes the activity's way). */
    public void finish() {
        getActivity().onBackPressed();
    }
}
