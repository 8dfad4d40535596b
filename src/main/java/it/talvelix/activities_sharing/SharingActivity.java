/*
 * Hosts the taxi-sharing area screen. The static openSharingListFragment builds the intent,
 * initFromBundle reads the screen code from the extras, and onCreate fills the content area with a
 * SharingViewPolygonFragment built from all of the intent's extras, so any extra put on the intent
 * reaches the fragment.
 */
package it.talvelix.activities_sharing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import it.talvelix.base.EasyAppCompatActivity;
import it.talvelix.connection.BasicJsonHandler;
import it.talvelix.models.constants.FragmentCodes;

/**
 * Taxi sharing: shows the area where shared rides run (SharingViewPolygonFragment, cell id in
 * "extra_param1", subtitle in "extra_param2"); SHOW_CODE_FRAGMENT tells which screen it opens on.
 */
public class SharingActivity extends EasyAppCompatActivity implements SharingActivityListener {

    private static final String FRAGMENT_TAG = "tag_sharing_fragment";

    private int showCode = FragmentCodes.SHOW_SHARING_LIST_FRAGMENT;

    /** Opens on the sharing screen with the promotion's message as its subtitle. */
    public static void openSharingListFragment(Context context, String message) {
        Intent intent = new Intent(context, SharingActivity.class)
                .putExtra(FragmentCodes.SHOW_CODE_FRAGMENT, FragmentCodes.SHOW_SHARING_LIST_FRAGMENT)
                .putExtra("extra_param2", message);
        // A context that is not an Activity has no task to start into, so Android needs
        // FLAG_ACTIVITY_NEW_TASK there; from an Activity the new screen joins the caller's task.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void initFromBundle(Bundle bundle) {
        super.initFromBundle(bundle);
        // When the extra is absent the value already held is kept, so the code stays at the list
        // default.
        showCode = bundle.getInt(FragmentCodes.SHOW_CODE_FRAGMENT, showCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself; replacing it again
        // would discard the restored fragment and its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(android.R.id.content, SharingViewPolygonFragment.newInstance(getIntent().getExtras()), FRAGMENT_TAG)
                    .commit();
        }
    }

    @Override
    protected void initNetworkHandler() {
    }

    @Override
    protected void manageMissingConnection(boolean requestDone, BasicJsonHandler requestHandler) {
    }
}
