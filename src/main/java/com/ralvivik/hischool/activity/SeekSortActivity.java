/*
 * Shows a SeekListFragment on its own screen, under a toolbar with an up button.
 */
package com.ralvivik.hischool.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;

import com.ralvivik.hischool.R;
import com.ralvivik.hischool.fragment.SeekListFragment;

public class SeekSortActivity extends BaseActivity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_seek_sort);
		initViews();
	}

	private void initViews()
	{
		Toolbar toolbar = (Toolbar) findViewById(R.id.seek_sort_toolbar);
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		SeekListFragment seekFragment = new SeekListFragment();
		// The index is set before the transaction, so the fragment holds it by the time it is
		// attached. replace removes anything already in container_seek.
		seekFragment.setIndex(3);

		FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
		fragmentTransaction.replace(R.id.container_seek, seekFragment);
		fragmentTransaction.commit();
	}
}
