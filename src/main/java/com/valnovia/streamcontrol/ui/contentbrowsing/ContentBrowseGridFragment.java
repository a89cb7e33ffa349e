/*
 * Shows a copy of the given browse entries in a grid, backed by a ContentBrowseAdapter that is
 * built only when the view is inflated. Item taps and popup-menu picks go to the parent transition
 * fragment with the item position, and the parent decides what to do with them. Before
 * onCreateView runs, the adapter and grid accessors return null.
 */
package com.valnovia.streamcontrol.ui.contentbrowsing;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.GridView;

import com.valnovia.streamcontrol.R;
import com.valnovia.streamcontrol.data.BrowseRowEntry;

import java.util.ArrayList;
import java.util.List;

public class ContentBrowseGridFragment extends Fragment implements AdapterView.OnItemClickListener, ContentBrowseListInterface {

	private ContentBrowseAdapter _adapter;
	private GridView _gridview;
	private final List<BrowseRowEntry> _items;
	private ContentBrowseTransitionFragment _parent;
	
	private boolean enableDragNDrop = false;

	/**
	 * Copies the entries into its own list, so later changes to the caller's list do not reach the
	 * grid; a null list throws on addAll.
	 */
	public ContentBrowseGridFragment(ContentBrowseTransitionFragment parent, List<BrowseRowEntry> items) {
		_parent = parent;
		_items = new ArrayList<BrowseRowEntry>();
		_items.addAll(items);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		View view = inflater.inflate(R.layout.gridview, container, false);

		// The grid does not pass playlist moves on; returning false reports each move request as
		// not handled.
		ContentBrowseAdapter.PlaylistCallbacks playlistCallbacks = new ContentBrowseAdapter.PlaylistCallbacks() {
			@Override
			public boolean onMovePlaylistItems(int[] items, int plId) {
				return false;
			}
		};
		// Hands the tapped row's position to the parent, which opens the context menu, and returns
		// true to mark the click handled.
		ContentBrowseAdapter.PopupMenuCallbacks popupMenuCallbacks = new ContentBrowseAdapter.PopupMenuCallbacks() {
			@Override
			public boolean onMenuItemClick(int position) {
				_parent.openContextMenuForItem(position);
				return true;
			}
		};

		// The adapter is given this fragment's own _items list, the same list getItemList returns.
		_adapter = new ContentBrowseAdapter(getActivity(),
				R.layout.gridview, _items, popupMenuCallbacks, playlistCallbacks);

		_gridview = (GridView) view.findViewById(R.id.gridview);
		_gridview.setAdapter(_adapter);

		_gridview.setOnItemClickListener(this);
		
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onItemClick(AdapterView<?> adapter, View view, int position,
			long id) {
		// Passes the grid field rather than the adapter view argument, so the parent always
		// receives this fragment's grid.
		_parent.onItemClick(_gridview, view, position, id);
	}

	@Override
	public ContentBrowseAdapter getBrowseAdapter() {
		return _adapter;
	}

	@Override
	public List<BrowseRowEntry> getItemList() {
		return _items;
	}

	@Override
	public AbsListView getListView() {
		return _gridview;
	}
	
	public void setEnableDragNDrop(boolean enableDragNDrop) {
		this.enableDragNDrop = enableDragNDrop;	
	}
}
