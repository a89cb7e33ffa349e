/*
 * Shows a remote device's browse tree in one of two child fragments, a grid at depth 0 and a list
 * at deeper levels, both fed from the shared _items list. The fragment registers itself as
 * browser, player and utils callback on the current DeviceManager. When onViewChanged fires it
 * runs a ContentBrowseTask, copies the returned rows into the visible child and, at depth 0,
 * removes header and playlist-icon rows while recording where they were in _offsetTable.
 * rootBrowsingOffset uses that table to turn grid positions back into device row indices for play,
 * browse, edit, query and context-menu requests. runRefreshList fetches album art and the next
 * dirty rows for the visible range.
 */
package com.valnovia.streamcontrol.ui.contentbrowsing;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valnovia.remotebrowser.Alert;
import com.valnovia.remotebrowser.ContextMenu;
import com.valnovia.remotebrowser.EnumValueVector;
import com.valnovia.remotebrowser.ItemIcon;
import com.valnovia.remotebrowser.Message;
import com.valnovia.remotebrowser.PlayState;
import com.valnovia.remotebrowser.PlayStatus;
import com.valnovia.remotebrowser.RandomMode;
import com.valnovia.remotebrowser.RepeatMode;
import com.valnovia.remotebrowser.RowEditType;
import com.valnovia.remotebrowser.RowEntryVector;
import com.valnovia.remotebrowser.ViewType;
import com.valnovia.streamcontrol.R;
import com.valnovia.streamcontrol.data.BrowseRowEntry;
import com.valnovia.streamcontrol.helper.ContentBrowseTask;
import com.valnovia.streamcontrol.helper.DeviceContainer;
import com.valnovia.streamcontrol.helper.DeviceManager;
import com.valnovia.streamcontrol.helper.StreamControlWifiManager;
import com.valnovia.streamcontrol.ui.StreamAlertDialogBuilder;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;

/**
 * Child fragments are created in onResume and removed in onPause. The item list is carried across
 * by copying it into _items, so a new pair of children starts with the rows the old pair showed.
 */
public class ContentBrowseTransitionFragment extends TransitionFragmentParent implements DeviceManager.DeviceManagerBrowserCallback, DeviceManager.DeviceManagerPlayerCallback {

	private final String TAG = ContentBrowseTransitionFragment.class.getSimpleName();
	/**
	 * Held so that a later call can dismiss the dialog. Both showing and dismissing are posted to
	 * the UI thread.
	 */
	private ProgressDialog progressDialog;
	private Menu _menu;
	private ContentBrowseListFragment _listBrowseFragment;
	private ContentBrowseGridFragment _gridBrowseFragment;
	/**
	 * Filtered-list indices at which depth-0 rows were removed, in non-decreasing order. For
	 * example, rows [H, A, B, P, C] with header H and playlist P give [0, 2].
	 */
	private ArrayList<Integer> _offsetTable;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Captured once per creation; every later call in this fragment goes through this manager.
		_currentDeviceManager = 
				DeviceContainer.instance().getCurrentDevice();
		_items = new ArrayList<BrowseRowEntry>();
		_offsetTable = new ArrayList<Integer>();
	}
	
	@Override
	public void onPause() {
		super.onPause();
		// Marks that the fragment has been paused, so the next onResume restarts the scheduler.
		_paused = true;
		// _items is rebuilt from the visible child just below, so it holds only what was on screen
		// at pause time.
		_items.clear();
		unregisterReceivers();
		shutdownScheduler();
		// Without a connection at resume no child fragments were made, and there is nothing to
		// save or remove.
		if(_currentDeviceManager != null && getCurrentFragment() != null){
			// The visible child's rows are saved before its fragment is removed, and onResume
			// hands them to the new children.
			_items.addAll(getCurrentFragment().getItemList());
			getChildFragmentManager()
				.beginTransaction()
				.remove(_gridBrowseFragment)
				.remove(_listBrowseFragment)
				.commit();
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		
		// Children are created only when both Wi-Fi and the device are connected. Otherwise a
		// reconnect is started and the screen stays empty until a later resume.
		if(StreamControlWifiManager.instance().isConnected() 
				&& _currentDeviceManager.isConnected()){
			
			_listBrowseFragment = new ContentBrowseListFragment(this, _items);
			_gridBrowseFragment = new ContentBrowseGridFragment(this, _items);
			
			getChildFragmentManager().beginTransaction()
					.add(R.id.browse_fragment_container, _gridBrowseFragment)
					.add(R.id.browse_fragment_container, _listBrowseFragment)
					.commit();
			
			// The grid or list is chosen from _currDepth. An empty _items lets the list fragment
			// show its empty state.
			showCurrentFragment(_items.isEmpty());
			
			setHasOptionsMenu(true);
			setRetainInstance(true);
			
			registerReceivers();
			
			// Asks the device to refresh its view and check for a firmware update, after the
			// callbacks are registered so that their results reach this fragment.
			_currentDeviceManager
				.streamControlRemoteBrowserManager().refresh();
			_currentDeviceManager
				.streamControlRemoteBrowserManager().checkFirmwareUpdate();
			
			// Only a resume that follows a pause restarts the scheduler here. Otherwise it is
			// started after the first onViewChanged result.
			if (_paused){
				startScheduler();
			}
		}else{
			Log.d(TAG, "onResume(): not connected to selected device, reconnecting...");
			_currentDeviceManager.connectAsync();
		}
		
		dismissProgressDialog();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_browse_transition, container, false);
	}
	
	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		_menu = menu;
		// Clearing first keeps repeated calls from stacking duplicate items from browse_menu.
		_menu.clear();
		inflater.inflate(R.menu.browse_menu, _menu);
		// Only the stream-API action group is visible. The space holder and net-API groups are
		// hidden.
		menu.setGroupVisible(R.id.streamapi_action_group, true);
		menu.setGroupVisible(R.id.space_holder, false);
		menu.setGroupVisible(R.id.netapi_action_group, false);
		super.onCreateOptionsMenu(_menu, inflater);
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		Log.v(TAG, "onConfigurationChanged");
		super.onConfigurationChanged(newConfig);
		// While paused there are no attached children, so nothing is rebuilt.
		if(!_paused){
			unregisterReceivers();
			
			// The new children keep the rows of the old ones when those exist, and otherwise start
			// from _items.
			if(_listBrowseFragment != null && _gridBrowseFragment != null){
				Log.v(TAG, "onConfigurationChanged _listBrowseFragment or _gridBrowseFragment is null");
				_listBrowseFragment = new ContentBrowseListFragment(
						this, _listBrowseFragment.getItemList() );
				_gridBrowseFragment = new ContentBrowseGridFragment(
						this, _gridBrowseFragment.getItemList() );
			} else {
				Log.v(TAG, "onConfigurationChanged _listBrowseFragment or _gridBrowseFragment is NOT ull");
				_listBrowseFragment = new ContentBrowseListFragment(this, _items);
				_gridBrowseFragment = new ContentBrowseGridFragment(this, _items);
			}
			
			// commitAllowingStateLoss lets the swap go through even if the host has already saved
			// its state during the configuration change.
			getChildFragmentManager().beginTransaction()
				.replace(R.id.browse_fragment_container, _gridBrowseFragment)
				.replace(R.id.browse_fragment_container, _listBrowseFragment)
				.commitAllowingStateLoss();
			
			showCurrentFragment(_items.isEmpty());
			
			registerReceivers();
		}
	}
	
	public void registerReceivers(){
		// Removing first means this fragment is never added twice to the same manager's callback
		// lists.
		unregisterReceivers();
		if(_currentDeviceManager != null){
			_currentDeviceManager.addManagerBrowserCallback(this);
			_currentDeviceManager.addManagerPlayerCallback(this);
			_currentDeviceManager.addManagerUtilsCallback(this);
		}
	}
	
	public void unregisterReceivers(){
		if(_currentDeviceManager != null){
			_currentDeviceManager.removeManagerBrowserCallback(this);
			_currentDeviceManager.removeManagerPlayerCallback(this);
			_currentDeviceManager.removeManagerUtilsCallback(this);
		}
	}
	
	/**
	 * Works on the visible range of the current child. It loads album art for visible rows and,
	 * once the initial browse is done, fetches up to 20 rows from the device starting at the first
	 * dirty visible row.
	 */
	@Override
	protected void runRefreshList(){
		final ContentBrowseListInterface currFrag =  getCurrentFragment();
		final AbsListView currentListView = currFrag.getListView();
		
		int preloadSize = 20;
		
		int startIdx = currentListView.getFirstVisiblePosition();
		int endIdx = currentListView.getLastVisiblePosition();
		
		// An empty or not-yet-laid-out view reports INVALID_POSITION, and then nothing is done.
		if(endIdx != AbsListView.INVALID_POSITION){
			boolean isDirty = false;
			
			// Finds the first visible dirty row. If none is found, startIdx stays at the first
			// visible position and isDirty stays false.
			for(int idx=startIdx; idx < endIdx + 1; ++idx){
				if(currFrag.getItemList().get(idx).get_dirty()){
					startIdx = idx;
					isDirty = true;
					break;
				}
			}
			
			// Album art is requested for every row from startIdx to the last visible one, even
			// when no fetch follows.
			for(int idx=startIdx; idx < endIdx + 1; ++idx){
				BrowseRowEntry item = 	currFrag.getItemList().get(idx);
				
				if(	item.get_mediaData().get_albumArtUri() != null &&
					item.get_mediaData().get_albumArtUri().isEmpty() == false){
					
					((ContentBrowseActivity)getActivity())
					.loadBitmap(item.get_mediaData().get_albumArtUri(),
							new BrowseActivityParent.CacheImageCallback() {
						
						@Override
						public void onCacheImageFinished() {
							if(currFrag != null){
								currFrag.getBrowseAdapter().notifyDataSetChanged();
							}
						}
					});
				}
			}
			
			// The row fetch is skipped when nothing visible is dirty, when the device browser is
			// still busy, or before onViewChanged has filled the list.
			if(	isDirty == false || _currentDeviceManager.browser().isProcessing() ||
					_initialBrowseFinished == false){
				return;
			}
			
			// Clamps the fetch to the rows left. For example, _numItems 45 and startIdx 30 give 15
			// instead of 20.
			preloadSize = (preloadSize > (_numItems - startIdx) ? (_numItems - startIdx):preloadSize);
			
			// automatic loading of other elements (next 20 items)
			RowEntryVector items = _currentDeviceManager.browser().getItems(startIdx, preloadSize);
			
			// Rows are merged into the list at startIdx only when the device returned the full
			// requested count. A short reply leaves the rows dirty for a later pass.
			if(items.size() == preloadSize){
				addItems(currFrag.getItemList(), items, startIdx);
				getActivity().runOnUiThread(new Runnable() {
					
					@Override
					public void run() {
						currFrag.getBrowseAdapter().notifyDataSetChanged();
					}
				});
			}
		}
	}
	
	/**
	 * Browse to selected item OR start playing selected item
	 */
	@Override
	protected void onItemClick(final AbsListView listView, 
			final View view, final int position, long id) {
		
		// Blocks a second click while an earlier one is still being handled.
		if(_itemClicked){
			return;
		}
		
		// Nothing is sent unless a manager exists, its browser is set and the browser is idle.
		if(_currentDeviceManager == null){
			Log.e("TransitionFragmentParent", "currentDeviceManager is null!");
			return;
		}else if (!_currentDeviceManager
				.streamControlRemoteBrowserManager().isBrowserSet()){
			Log.e("TransitionFragmentParent", "browser is null!");
			return;
		}else if(_currentDeviceManager.browser().isProcessing()){
			Log.e("TransitionFragmentParent", "browser is still in processing!");
			return;
		}
		
		if (position <= getCurrentFragment().getItemList().size()) {
			BrowseRowEntry entry = getCurrentFragment().getItemList().get(position);
			
			// The device's row index: at depth 0 the grid's position skips the hidden rows.
			final int index = rootBrowsingOffset(position);

			// Placeholder, disabled and header rows do nothing. _itemClicked has not been set yet,
			// so it needs no reset here.
			if(entry.get_name().equals("empty") 
					&& entry.get_dirty() || 
					entry.isDisabled() || 
					entry.isHeader()){
				return;
			}
			
			_itemClicked = true;
			
			// The clicked row's progress bar is handed to the adapter. hideItemProgressBar later
			// hides it through both adapters.
			ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.browse_progress_bar);
			getCurrentFragment().getBrowseAdapter().changeProgressBar(progressBar);
			
			if (entry.isEditable()){
				
				// Only edit types listed here are handled. Any other edit type falls through to
				// the play/browse handling below.
				switch(	entry.get_editType()){
					case eEditTypeRadioBox:{
						final EnumValueVector values = entry.get_editEnum().get_values();

						final int valueCnt = (int) values.size();
						final String[] valueStrings = new String[valueCnt];

						// Stays 0, the first choice, when no value matches the current selection.
						int selectedValue = 0;
						String selectedValueString = entry.get_editEnum()
								.get_selected();
						
						for (int x = 0; x < valueCnt; ++x) {
							valueStrings[x] = values.get(x).get_title();
							if (values.get(x).get_value().compareTo(selectedValueString) == 0) {
								selectedValue = x;
							}
						}
						
						final StreamAlertDialogBuilder radioBoxAlertBuilder = 
								new StreamAlertDialogBuilder(
										getActivity());

						// The title is the part of the name before its last colon, so "Mode: Auto"
						// becomes "Mode". A colon at index 0 leaves the name unchanged.
						String s = entry.get_name();
						if (entry.get_name().lastIndexOf(":") > 0) {
							s = entry.get_name().substring(0,
									entry.get_name().lastIndexOf(":"));
						}
						
						DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								// Sends the chosen value's JSON form, not its title, and uses the
								// converted row index.
								_currentDeviceManager.browser()
										.setItem(index, values.get(which).get_valueJson());
								
								dialog.dismiss();
							}
						};
						
						ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(
								getActivity(),
								R.layout.custom_single_checked_item,
								valueStrings);
						
						radioBoxAlertBuilder.setTitle(s).setSingleChoiceItems(
								adapter,
								selectedValue,
								listener);

						AlertDialog radioBoxAlertDialog = radioBoxAlertBuilder
								.create();
						radioBoxAlertDialog
								.setOnDismissListener(new DialogInterface.OnDismissListener() {
									
									@Override
									public void onDismiss(
											DialogInterface dialog) {
										hideItemProgressBar();
									}
								});
						radioBoxAlertDialog.show();
						
						// The flag is reset as soon as the dialog is shown, not when it closes.
						_itemClicked = false;
						return;
					}
					case eEditTypeCheckBox:{
						CheckBox checkBox = (CheckBox) view.findViewById(R.id.browse_checkbox);
						// The checkbox is toggled locally first, and the new state is sent as the
						// string "true" or "false".
						checkBox.setChecked(!checkBox.isChecked());
						_currentDeviceManager.browser().
							setItem(index, String.valueOf(checkBox.isChecked()));
						
						_itemClicked = false;
						
						hideItemProgressBar();
						return;
					}
					case eEditTypeIPAddress:
					case eEditTypeNumber:
					case eEditTypeString:
					case eEditTypePassword:
					case eEditTypeSlider:{
						Log.e(getClass().getName(), "edit type: "
								+ entry.get_editType().toString());
						Log.e(getClass().getName(),
								"editData: " + entry.get_editData());
						
						final StreamAlertDialogBuilder alertDialogBuilder = 
								new StreamAlertDialogBuilder(
										getActivity());
						
						// Strips the ": <current value>" suffix from the name to form the title.
						alertDialogBuilder.setTitle(
								entry.get_name()
									.replace(": " + entry.get_editData(), ""));
						
						alertDialogBuilder.setNegativeButton(
								android.R.string.no, 
								new DialogInterface.OnClickListener() {
							
							@Override
							public void onClick(DialogInterface dialog, int which) {
								hideItemProgressBar();
								dialog.cancel();
							}
						});
						
						if (entry.get_editType() == RowEditType.eEditTypeSlider) {
							final double min = entry.get_editSlider().get_min();
							final double max = entry.get_editSlider().get_max();
							final double step = entry.get_editSlider().get_step();

							double currVal = Double.parseDouble(
									entry.get_editData());
							
							// The SeekBar only takes whole numbers, so values are scaled by
							// 1/step.
							final double stepFactor = 1.0 / step;
							
							final View viewLayout = getActivity()
									.getLayoutInflater()
									.inflate(R.layout.layout_alert_seekbar,
										(ViewGroup) getActivity().findViewById(R.id.layout_alert_seekbar_root));
							
							final TextView seekvalue = (TextView) viewLayout.findViewById(R.id.alert_seekbar_seekvalue);
							final SeekBar slider = (SeekBar) viewLayout.findViewById(R.id.alert_seekbar_slider);
							
							// For example, min 0, max 10 and step 0.5 give stepFactor 2 and a bar
							// maximum of 20.
							slider.setMax((int) ((max - min) * stepFactor));
							
							// In the same example, a current value of 3.5 sets progress 7.
							slider.setProgress((int) ((currVal - min) * stepFactor));
							seekvalue.setText(String.valueOf(currVal));
							
							slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
								
								@Override
								public void onStopTrackingTouch(SeekBar seekBar) {
								}
								
								@Override
								public void onStartTrackingTouch(SeekBar seekBar) {
									
								}
								
								@Override
								public void onProgressChanged(SeekBar seekBar,
										int progress, boolean fromUser) {
									
									// Maps progress back to a value: 7 / 2 + 0 = 3.5. This text is
									// what the Yes button sends.
									seekvalue.setText(String.valueOf(((double) progress / stepFactor)  + min));
								}
							});
							
							alertDialogBuilder.setView(viewLayout);
							alertDialogBuilder.setPositiveButton(
									android.R.string.yes,
									new DialogInterface.OnClickListener() {
										public void onClick(
												DialogInterface dialog, int id) {
											// Sends the label text, so the device receives the
											// same decimal string the user saw.
											_currentDeviceManager
													.browser()
													.setItem(
															index,
															seekvalue.getText()
																	.toString());
											hideItemProgressBar();
											dialog.dismiss();
										}
									});
						} else {
							// String, number, IP and password edits share one text field prefilled
							// with the current value.
							alertDialogBuilder
									.setEditText(entry.get_editData());
							alertDialogBuilder.setPositiveButton(
									android.R.string.yes,
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											_currentDeviceManager
													.browser()
													.setItem(
															index,
															alertDialogBuilder
																	.getEditTextValue()
																	.toString());
											hideItemProgressBar();
											dialog.dismiss();
										}
									});
						}
						
						final AlertDialog alertDialog = alertDialogBuilder
								.create();
						alertDialog
								.setOnDismissListener(new DialogInterface.OnDismissListener() {
									@Override
									public void onDismiss(
											DialogInterface dialog) {
										hideItemProgressBar();
									}
								});
						alertDialog.show();
						
						_itemClicked = false;
						return;
					}
				}
				
			}
			
			// Playable is checked before browsable. Both use index, the position converted with
			// rootBrowsingOffset because grid positions exclude hidden rows.
			if (entry.isPlayable()) {
				// Flags the play as user-selected on the manager before the request goes out.
				_currentDeviceManager.setNewPlaybackSelected(true);
				_currentDeviceManager.streamControlRemoteBrowserManager()
						.playItem(index);

			} else if(entry.isBrowsable() ||  entry.isInvokable()){
				// The activity is told about the selection before the query prompt or browse
				// request.
				_callbacks.onBrowseItemSelected(entry);
				// Query items prompt for text and invoke the query with index, the converted
				// offset. Other browsable or invokable items browse using the same offset.
				if( entry.isQuery() ){
					
					final StreamAlertDialogBuilder alertDialogBuilder = 
							new StreamAlertDialogBuilder(
									getActivity());
					
					alertDialogBuilder.setTitle(entry.get_name());
					
					alertDialogBuilder.setNegativeButton(
							android.R.string.no, 
							new DialogInterface.OnClickListener() {
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							hideItemProgressBar();
							dialog.cancel();
						}
					});
					
					alertDialogBuilder.setEditText("");
					alertDialogBuilder.setPositiveButton(
							android.R.string.yes,
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(
										DialogInterface dialog,
										int which) {
									
									_currentDeviceManager
										.streamControlRemoteBrowserManager()
										.invokeQuery(
												index,
												alertDialogBuilder.getEditTextValue().toString());
									
									hideItemProgressBar();
									dialog.dismiss();
								}
							});
					final AlertDialog alertDialog = alertDialogBuilder
						.create();
					alertDialog
						.setOnDismissListener(new DialogInterface.OnDismissListener() {
								@Override
								public void onDismiss(
										DialogInterface dialog) {
									hideItemProgressBar();
								}
							});
					alertDialog.show();
						
				} else {
					_currentDeviceManager.streamControlRemoteBrowserManager()
						.browseItem(index);
				}
				// Holds back row preloading in runRefreshList until the next onViewChanged result
				// sets this again.
				_initialBrowseFinished = false;
			} else {
				// Rows that are neither playable, browsable nor invokable only clear the progress
				// bar.
				hideItemProgressBar();
			}
			
			_itemClicked = false;
		}
	}
	 
	/**
	 * Maps a grid position to the device's row index by adding the number of removed rows at or
	 * before it. In the list view the position is returned unchanged.
	 */
	private int rootBrowsingOffset(int position){
		
		// in case of gridView the view is flat (virtually no headers)
		int indexShift = 0;
		if (showGridviewForDepth(_currDepth) == true) {
			// Scans from the end for the last recorded index at or below the position. With table
			// [0, 2], position 0 gives shift 1, so the result is 1. Position 2 gives shift 2, so
			// the result is 4, which is row C of [H, A, B, P, C].
			for (int idx = _offsetTable.size() - 1; idx >= 0; --idx) {
				if (_offsetTable.get(idx) <= position) {
					indexShift = idx + 1;
					break;
				}
			}
			position += indexShift;
		}
		
		return position;
	}
	
	public boolean isInitialBrowseFinished() {
		return _initialBrowseFinished;
	}
	
	public void setInitialBrowseFinished(boolean _initialBrowseFinished) {
		this._initialBrowseFinished = _initialBrowseFinished;
	}
	
	/**
	 * Applies the play state to both adapters, and only when both children and both adapters
	 * exist.
	 */
	public void setPlayState(PlayState newPlayState){
		if(_listBrowseFragment != null && _gridBrowseFragment != null &&
				_listBrowseFragment.getBrowseAdapter() != null
				 && _gridBrowseFragment.getBrowseAdapter() != null){
			
			_listBrowseFragment.getBrowseAdapter().setPlayState(newPlayState);
			_gridBrowseFragment.getBrowseAdapter().setPlayState(newPlayState);
			
		}
	}
	
	
	/**
	 * Depth 0 is the only depth shown as a grid.
	 */
	private boolean showGridviewForDepth(int depth){
		return (depth == 0) ? true: false; 
	}
	
	protected void showCurrentFragment(boolean showEmpty){
		if(_listBrowseFragment != null && _gridBrowseFragment != null){
			if(showGridviewForDepth(_currDepth)){
				getChildFragmentManager().beginTransaction().
					show(_gridBrowseFragment).hide(_listBrowseFragment)
					.commit();
				
			} else {
				getChildFragmentManager().beginTransaction().
					show(_listBrowseFragment).hide(_gridBrowseFragment)
					.commit();
				// Only the list fragment is told whether to show its empty state.
				_listBrowseFragment.setShowEmpty(showEmpty);
			}
		} else {
			Log.d(TAG, "_listBrowseFragment or _gridBrowseFragment is null");
		}
	}
	
	/**
	 * Returns null when the matching child has not been created yet.
	 */
	private ContentBrowseListInterface getCurrentFragment(){
		return (showGridviewForDepth(_currDepth)) ? _gridBrowseFragment : _listBrowseFragment;
	}
	
	/**
	 * Hides progress bars in both adapters, so it does not matter which child showed one.
	 */
	public void hideItemProgressBar(){
		if (_gridBrowseFragment != null &&
				_gridBrowseFragment.getBrowseAdapter() != null) {
			_gridBrowseFragment.getBrowseAdapter().setProgressBarVisibility(View.GONE);
		}
		if (_listBrowseFragment != null &&
				_listBrowseFragment.getBrowseAdapter() != null) {
			_listBrowseFragment.getBrowseAdapter().setProgressBarVisibility(View.GONE);
		}
	}
	
	@Override
	protected boolean movePlaylistItems(int[] items, int plId){
		return _currentDeviceManager.movePlaylistItems(items, plId);
	}
	
	/**
	 * Applies the setting to whichever children exist.
	 */
	public void setEnableDragNDrop(boolean val){
		if(_listBrowseFragment != null){
			_listBrowseFragment.setEnableDragNDrop(val);
		}
		if(_gridBrowseFragment != null){
			_gridBrowseFragment.setEnableDragNDrop(val);
		}
	}
	
	/**
	 * Any earlier dialog is dismissed first so that only one is tracked.
	 */
	private void showProgressDialog(final String text) {
		dismissProgressDialog();
		getActivity().runOnUiThread(new Runnable() {
			@Override
			public void run() {
				progressDialog = ProgressDialog
						.show(getActivity(), "", text, true);
			}
		});
	}
	
	private void dismissProgressDialog() {
		if (progressDialog != null && progressDialog.isShowing()){
			getActivity().runOnUiThread(new Runnable() {
				@Override
				public void run() {
					progressDialog.dismiss();
				}
			});
		}
	}
	/**
	 * The item number is converted with rootBrowsingOffset, like clicks are, before asking the
	 * device for that row's context menu.
	 */
	@Override
	protected void openContextMenuForItem(int itemNum) {
		showProgressDialog("Loading...");
		_currentDeviceManager.streamControlRemoteBrowserManager().browseIntoContextMenu(
				rootBrowsingOffset(itemNum));
	}

	@Override
	public void onViewChanged() {
		Log.d(TAG, "onViewChanged callback");
		
		// Each view change gets a new number. A task result carrying an older number is ignored
		// below.
		_browserUpdateNr++;
		Log.d(TAG, " isProcessing: " + _currentDeviceManager.browser().isProcessing());
		
		// Rows are cleared at once, so a pause before the task finishes saves only what the
		// visible child holds.
		_items.clear();
		
		new ContentBrowseTask(new ContentBrowseTask.BrowseCallback() {
			
			@Override
			public void onBrowseFinished(RowEntryVector rows, int browserUpdateNr) {
				Log.d(TAG, " remote_view_changed onBrowseFinished");
				
				// Spinners are cleared even for stale results, as long as the fragment is still
				// attached.
				if(getActivity() != null){
					((ContentBrowseActivity)getActivity()).toggleActionBarProgress(false);
					hideItemProgressBar();
				}

				try {
					if(browserUpdateNr == _browserUpdateNr &&
							getActivity() != null){
						
						// Depth is read only after the task finishes, so getCurrentFragment below
						// picks the child for the new level.
						_currDepth = DeviceContainer.instance().getCurrentDevice()
								.browser().getCurrentDepth();
						
						((ContentBrowseActivity)getActivity()).updateSearchBar();
						
						final ContentBrowseListInterface currFrag =  getCurrentFragment();
						
						addItems(_items, rows, 0);
						
						if(showGridviewForDepth(_currDepth)){
							// The table is rebuilt on each depth-0 result, so stale offsets from
							// an earlier view are not kept.
							_offsetTable.clear();
									
							for (int idx = 0; idx < _items.size(); ++idx) {
								if (_items.get(idx).get_itemIcon() == ItemIcon.eItemIconPlaylists
										|| _items.get(idx).isHeader() == true) {
									// Removal shifts the next row into idx. Recording idx after
									// removal stores the row's place in the filtered list, and
									// stepping idx back re-examines that slot.
									_items.remove(idx);
									_offsetTable.add(idx);
									idx -= 1;
								}
							}
						}
						
						// Enables the dirty-row preloading in runRefreshList.
						_initialBrowseFinished = true;

						// The child's own list is replaced rather than reassigned, so the adapter
						// bound to it sees the new rows.
						currFrag.getItemList().clear();
						currFrag.getItemList().addAll(_items);
						
						getActivity().runOnUiThread(new Runnable() {

							@Override
							public void run() {
								currFrag.getBrowseAdapter().notifyDataSetChanged();
								getActivity().setProgressBarIndeterminateVisibility(false);
							}
						});
						
						showCurrentFragment(_items.isEmpty());
						
						Log.d(TAG, " remote_view_changed fragments replaced");
						
						// Restarting resets the scheduler for the new view.
						shutdownScheduler();
						startScheduler();
						
						try{
							// Fast scroll is enabled only for more than 50 rows, using the count
							// last reported to onNumItemsChanged.
							if(_numItems > 50){
								currFrag.getListView().setFastScrollEnabled(true);
							} else {
								currFrag.getListView().setFastScrollEnabled(false);
							}
						} catch(IllegalStateException e){ 
							Log.e(TAG, "IllegalStateException: " +e.getMessage());
						}
					}
				} catch (Exception e) {
					// The full stack trace is written to the log instead of letting the exception
					// leave the callback.
					StringWriter sw = new StringWriter();
					PrintWriter pw = new PrintWriter(sw);
					e.printStackTrace(pw);
					Log.e("Error", sw.toString());
				}
			}
			
			@Override
			public void onBrowseTimedOut() {
				// On a timeout the activity is told to tear down.
				if(getActivity() != null){
					((ContentBrowseActivity)getActivity()).toggleActionBarProgress(false);
					hideItemProgressBar();
					((ContentBrowseActivity)getActivity()).tearDown(true);
				}
			}
		}, _browserUpdateNr, false).execute();
	}
	
	@Override
	public void onNumItemsChanged(int numItems) {
		// Passes the new count to addDirtyItems for _items. The stored count also clamps preloads
		// and sets the fast-scroll threshold.
		addDirtyItems(_items, numItems);
		this._numItems = numItems;
	}
	
	@Override
	public void onViewTypeChanged(ViewType type) {
		Log.d(TAG, "onViewTypeChanged: " + type.toString());
	}
	
	/**
	 * Any device message ends the item's progress display.
	 */
	@Override
	public void onMessage(DeviceManager senderDevice, Message message) {
		Log.d(TAG, "onMessage");
		hideItemProgressBar();
	}
	
	@Override
	public void onClientDisconnected() { }
	
	@Override
	public void onShutdown() { }
	
	@Override
	public void onContextMenu(DeviceManager senderDevice,
			ContextMenu contextMenu) { }
	
	@Override
	public void onContextMenuViewChanged() { }
	
	@Override
	public void onAlert(DeviceManager senderDevice, Alert alert) { }
	
	@Override
	public void onUpdateAvailableChanged(DeviceManager senderDevice) { }
	
	/**
	 * A status change ends the progress display started by a play click.
	 */
	@Override
	public void onPlayStatusChanged(PlayStatus status) { 
		Log.d(TAG, "onPlayStatusChanged");
		
		hideItemProgressBar();
	}
	
	@Override
	public void onPlayTimeChanged(int time) { }
	
	@Override
	public void onVolumeChanged(int volume) { }
	
	@Override
	public void onMaxVolumeChanged(int maxVolume) { }
	
	@Override
	public void onMuteChanged(boolean mute) { }
	
	@Override
	public void onRepeatChanged(RepeatMode repeat) { }
	
	@Override
	public void onShuffleChanged(RandomMode shuffle) { }
}
