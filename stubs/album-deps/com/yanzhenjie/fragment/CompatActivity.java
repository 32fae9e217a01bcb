// Stand-in for com.yanzhenjie:fragment 1.0.1 (needed by album 2.0.2 and not served): only what
// album's classes call. An activity that shows a stack of NoFragments in one container; the back
// key (or a fragment's finish) closes the top one and hands its result to the one that started it.
package com.yanzhenjie.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public abstract class CompatActivity extends AppCompatActivity {
    private final List<NoFragment> stack = new ArrayList<>();

    /** The id of the container the fragments are shown in. */
    protected abstract int fragmentLayoutId();

    @SuppressWarnings("unchecked")
    public <T extends NoFragment> T fragment(Class<T> clazz, Bundle arguments) {
        return (T) Fragment.instantiate(this, clazz.getName(), arguments);
    }

    public void startFragment(NoFragment fragment) {
        start(null, fragment, -1);
    }

    void start(NoFragment requester, NoFragment fragment, int requestCode) {
        fragment.requester = requester;
        fragment.requestCode = requestCode;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (!stack.isEmpty()) {
            transaction.hide(stack.get(stack.size() - 1));
        }
        transaction.add(fragmentLayoutId(), fragment).commit();
        stack.add(fragment);
    }

    /** Closes the top fragment if another is below it; false when there is none to go back to. */
    public boolean onBackStackFragment() {
        if (stack.size() < 2) {
            return false;
        }
        NoFragment top = stack.remove(stack.size() - 1);
        NoFragment below = stack.get(stack.size() - 1);
        getSupportFragmentManager().beginTransaction().remove(top).show(below).commit();
        if (top.requester != null && top.requestCode >= 0) {
            top.requester.onFragmentResult(top.requestCode, top.resultCode, top.result);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (!onBackStackFragment()) {
            super.onBackPressed();
        }
    }
}
