package com.ralvivik.hischool.activity;

import android.os.Bundle;
import android.support.v4.app.an;
import android.support.v7.widget.Toolbar;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.fragment.SeekListFragment;

/**
 * Hosts a SeekListFragment in container_seek under its own toolbar.
 */
public class SeekSortActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seek_sort);
		initNetwork();
	}

	private void initNetwork()
	{
		Toolbar toolbar = (Toolbar) findViewById(R.id.seek_sort_toolbar);
		setupToolbar(toolbar);
		// Runs only when an action bar exists after setupToolbar.
		if (getActionBarCompat() != null) getActionBarCompat().a(true);
		SeekListFragment seekFragment = new SeekListFragment();
		// The index is set before the fragment is placed in the container.
		seekFragment.setIndex(3);

		an fragmentTransaction = getFragmentManagerCompat().a();
		fragmentTransaction.b(R.id.container_seek, seekFragment);
		fragmentTransaction.b();
	}
}
