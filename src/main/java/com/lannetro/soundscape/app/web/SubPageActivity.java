/*
 * Activity that builds its only fragment by reflection from the class name in its intent, gives it
 * the optional bundle as arguments and commits it synchronously into the content area. The static
 * helpers assemble that intent.
 */
package com.lannetro.soundscape.app.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;

import com.lannetro.soundscape.app.base.BaseActivity;
import com.lannetro.soundscape.comm.CommUtils;

/**
 * Hosts one fragment as a page: the fragment class name comes in CLASSFRAMENT_C and its
 * arguments in "bundle". The fragment fills android.R.id.content.
 */
public class SubPageActivity extends BaseActivity {

    public static final String KEY_FRAGMENT = "CLASSFRAMENT_C";
    public static final String KEY_BUNDLE = "bundle";

    public static void startSubPageActivity(Context context, Class<? extends Fragment> clazz, Bundle bundle) {
        CommUtils.startActivity(context, getIntent(context, SubPageActivity.class, clazz, bundle));
    }

    /**
     * Takes the activity class as a parameter so subclasses can build the same extras for
     * themselves.
     */
    protected static Intent getIntent(Context context, Class<?> activity, Class<? extends Fragment> clazz, Bundle bundle) {
        Intent intent = new Intent(context, activity);
        intent.putExtra(KEY_FRAGMENT, clazz.getName());
        if (bundle != null) {
            intent.putExtra(KEY_BUNDLE, bundle);
        }
        return intent;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        String name = getIntent().getStringExtra(KEY_FRAGMENT);
        Fragment fragment;
        try {
            // The fragment needs a public no-argument constructor. A missing or null name, an
            // unknown class, a non-Fragment class or a failing constructor all land in the catch
            // and close the activity.
            fragment = (Fragment) Class.forName(name).newInstance();
        } catch (Exception e) {
            Log.e("SubPageActivity", "cannot open page " + name, e);
            finish();
            return;
        }
        // The arguments are null when no bundle was passed.
        fragment.setArguments(getIntent().getBundleExtra(KEY_BUNDLE));
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commitNow();
    }
}
