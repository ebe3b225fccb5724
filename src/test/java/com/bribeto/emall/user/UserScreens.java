package com.bribeto.emall.user;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bribeto.emall.AppHarness;

import java.util.function.BooleanSupplier;

/** What the user module's tests share: AppHarness's taps and waits, rows by list id, waits named for the failure. */
public final class UserScreens extends AppHarness {

    private UserScreens() {
    }

    /** The row view of position in the list listId of page, scrolled to. */
    public static View row(Activity page, int listId, int position) {
        return row(page.<RecyclerView>findViewById(listId), position);
    }

    public static void await(String what, BooleanSupplier condition) {
        if (!AppHarness.await(condition, 10000)) {
            throw new AssertionError("timed out waiting for " + what);
        }
    }
}
