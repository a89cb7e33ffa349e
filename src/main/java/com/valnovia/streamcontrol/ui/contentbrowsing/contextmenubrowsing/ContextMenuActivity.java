/*
 * Shows a device's context menu as a screen of its own, opened with an intent that carries the
 * title and item count. It needs a current device from DeviceContainer; without one it returns
 * RESULT_CANCELED and finishes at once. Otherwise it adds a ContextMenuFragment, wires the back,
 * background and close controls to the device browser, and listens for browser callbacks only
 * while resumed. Closing tells the device to close the menu, removes the fragment and finishes
 * with RESULT_OK.
 */
package com.valnovia.streamcontrol.ui.contentbrowsing.contextmenubrowsing;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valnovia.remotebrowser.ViewType;
import com.valnovia.streamcontrol.R;
import com.valnovia.streamcontrol.data.BrowseRowEntry;
import com.valnovia.streamcontrol.helper.ContentFragmentTransaction;
import com.valnovia.streamcontrol.helper.ContextMenuFragmentTransaction;
import com.valnovia.streamcontrol.helper.DeviceContainer;
import com.valnovia.streamcontrol.helper.DeviceManager;
import com.valnovia.streamcontrol.ui.contentbrowsing.BrowseActivityParent;
import com.valnovia.streamcontrol.ui.contentbrowsing.TransitionFragmentParent;

public class ContextMenuActivity extends BrowseActivityParent implements TransitionFragmentParent.Callbacks,
	DeviceManager.DeviceManagerBrowserCallback {

	private static final String TAG = "ContextMenuActivity";
	private ContextMenuFragment _browseFragment;
	private DeviceManager _currentDeviceManager;
	
	private boolean _paused = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Must come before setContentView, because Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.context_menu);
		setProgressBarIndeterminateVisibility(false);

		// get menu title and number of items from intent
		Intent myIntent = getIntent();
        String title = myIntent.getStringExtra("title");
        // Missing extras read as -1; numItems is handed to the fragment once it has been added.
        int numItems = myIntent.getIntExtra("numItems", -1);
        int depth = myIntent.getIntExtra("depth", -1);
        
		_currentDeviceManager = DeviceContainer.instance().getCurrentDevice();
	
		// set context menu title
		TextView titleView = (TextView) findViewById(R.id.context_menu_title);
		titleView.setText(title);
		
		// Every listener below uses the device manager, so they are only installed when a device
		// exists.
		if (_currentDeviceManager != null) {
			// set back button callback
			LinearLayout backButton = (LinearLayout) findViewById(R.id.context_menu_back_button);
			backButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Moves up one level of the device's context menu, whereas the back key closes
					// the menu when it is already at the top.
					_currentDeviceManager.browser().browseContextMenuParent();
				}
			});

			// set close context menu callback
			View.OnClickListener clickListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					closeContextMenu();
				}
			};
			// Tapping the background outside the menu and the close button share one listener, so
			// both close the menu.
			LinearLayout background = (LinearLayout) findViewById(R.id.context_menu_backgroud);
			background.setOnClickListener(clickListener);

			Button closeButton = (Button) findViewById(R.id.context_menu_close_button);
			closeButton.setOnClickListener(clickListener);
			
			_browseFragment = new ContextMenuFragment();
			_browseFragment.registerReceivers();
			ContextMenuFragmentTransaction initTransaction = new ContextMenuFragmentTransaction(
					getSupportFragmentManager().beginTransaction());
			initTransaction.addFragments(_browseFragment).commit();
			// Called right after commit, which runs later, so the fragment may not be attached yet
			// when it receives the count.
			_browseFragment.setNumItems(numItems);
		}
		else { // no current device
			setResult(RESULT_CANCELED);
			finish();
		}
	}

	@Override
	public void onBrowseItemSelected(BrowseRowEntry entry) {
	}
	
	/**
	 * The device is told to close its menu first, then the fragment is removed, and then the
	 * result is set just before finishing.
	 */
	@Override
	public void closeContextMenu() {
		_currentDeviceManager.browser().closeContextMenu();
		ContentFragmentTransaction transaction = new ContentFragmentTransaction(
				getSupportFragmentManager().beginTransaction());
		transaction.removeFragment(_browseFragment);
		transaction.commit();
		
		this.setResult(RESULT_OK);
		this.finish();
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		Log.d(TAG,"TEST ContentBrowseActivity onPostCreate");
		super.onPostCreate(savedInstanceState);

		// Runs after onCreate, so the fragment added there is told that the context menu view has
		// changed.
		_browseFragment.onContextMenuViewChanged();
	}
	
	@Override
	public void onPause() {
		super.onPause();

		_paused = true;

		// Browser callbacks arrive only in the foreground; onResume registers them again.
		unregisterReceivers();
	}

	@Override
	public void onResume() {
		super.onResume();

		if (_paused) {
			_paused = false;
		}

		// Also runs right after onCreate, so callbacks are registered on the first start as well
		// as after each pause.
		registerReceivers();
	}
	
	@Override
	public void onBackPressed() {
		goBack();
	}
	
	private void goBack() {
		// At depth 0, the top level, back closes the whole menu and finishes; deeper down, it asks
		// for the parent level instead.
		if (_currentDeviceManager.browser().getCurrentContextMenuDepth() == 0) {
			closeContextMenu();
		}
		else if (_browseFragment != null) {
			_currentDeviceManager.streamControlRemoteBrowserManager().browseContextMenuParent();
		}
	}
	
	public void registerReceivers() {
		// Removing first keeps repeated calls from registering this activity more than once.
		unregisterReceivers();

		if (_currentDeviceManager != null) {
			_currentDeviceManager.addManagerBrowserCallback(this);
		}
	}

	public void unregisterReceivers() {
		if (_currentDeviceManager != null) {
			_currentDeviceManager.removeManagerBrowserCallback(this);
		}
	}

	/**
	 * These browser callbacks only log, and the activity takes no other action on view, count or
	 * type changes.
	 */
	@Override
	public void onViewChanged() {
		Log.d(TAG, "onViewChanged");
	}

	@Override
	public void onNumItemsChanged(int numItems) {
		Log.d(TAG, "onNumItemsChanged");
	}

	@Override
	public void onViewTypeChanged(ViewType type) {
		Log.d(TAG, "onViewTypeChanged");
	}
}
