/*
 * Shows a copy of the given browse entries in a list, with an optional empty-state text and
 * long-press dragging. The adapter is built in onCreate, before any view exists, and is set as the
 * list adapter; the view is inflated separately and wired up in onViewCreated. Taps, popup-menu
 * picks and playlist moves all reach the parent with the row position or item ids. The showEmpty
 * flag may be set before or after the view exists, because onViewCreated applies it again.
 */
package com.valnovia.streamcontrol.ui.contentbrowsing;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.valnovia.streamcontrol.R;
import com.valnovia.streamcontrol.data.BrowseRowEntry;

import java.util.ArrayList;
import java.util.List;

public class ContentBrowseListFragment extends ListFragment implements ContentBrowseListInterface {

	private ContentBrowseAdapter _adapter;
	private final List<BrowseRowEntry> _items;
	private TransitionFragmentParent _parent;
	private boolean showEmpty;
	private boolean enableDragNDrop = false;
	
	public ContentBrowseListFragment(TransitionFragmentParent parent, List<BrowseRowEntry> items) {
		_parent = parent;
		_items = new ArrayList<BrowseRowEntry>();
		_items.addAll(items);
	}
	
	/**
	 * Stores the flag and applies it at once only when the view exists; otherwise onViewCreated
	 * applies it once the view is built.
	 */
	public void setShowEmpty(boolean show) {
		showEmpty = show;
		if (getView() != null) {
			changeEmptyTextVisibility();
		}
	}
	
	/**
	 * Needs a view that holds a TextView with id empty; GONE rather than INVISIBLE, so the hidden
	 * text takes up no space.
	 */
	private void changeEmptyTextVisibility() {
		TextView emptyTextView = (TextView) getView().findViewById(R.id.empty);
		if(showEmpty) {
			emptyTextView.setVisibility(View.VISIBLE);
		} else { 
			emptyTextView.setVisibility(View.GONE);
		}
	}
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Unlike the grid fragment, this passes moves to the parent and always reports them as
		// handled.
		ContentBrowseAdapter.PlaylistCallbacks playlistCallbacks = new ContentBrowseAdapter.PlaylistCallbacks() {
			@Override
			public boolean onMovePlaylistItems(int[] items, int plId) {
				_parent.movePlaylistItems(items, plId);
				return true;
			}
		};
		ContentBrowseAdapter.PopupMenuCallbacks popupMenuCallbacks = new ContentBrowseAdapter.PopupMenuCallbacks() {
			@Override
			public boolean onMenuItemClick(int position) {
				_parent.openContextMenuForItem(position);
				return true;
			}
		};
		
		_adapter = new ContentBrowseAdapter(getActivity(),
				R.layout.stream_list_view, _items, popupMenuCallbacks, playlistCallbacks);
		
		setListAdapter(_adapter);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Uses this layout instead of ListFragment's default view; the list and the empty text are
		// both looked up inside it later.
		View view = inflater.inflate(R.layout.stream_list_view, container, false);
		return view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// Applies any showEmpty value that was set before the view existed.
		changeEmptyTextVisibility();
		
		getListView().setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {

				// A drag starts only when drag and drop is enabled; the row, its position and its
				// row_item_parent child are passed to the adapter.
				if (enableDragNDrop) {
					View v = view.findViewById(R.id.row_item_parent);
					_adapter.startDrag(view, position, v);
				}
				// Returning false leaves the long press unconsumed, even when a drag was started.
				return false;
			}
		});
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
	public void onListItemClick(ListView listView, View view, int position, long id) {
	    super.onListItemClick(listView, view, position, id); 
		// After ListFragment's own handling, the click goes to the parent along with the list view
		// and row position.
		_parent.onItemClick(listView, view, position, id);
	}

	@Override
	public ContentBrowseAdapter getBrowseAdapter() {
		return _adapter;
	}
	
	@Override
	public List<BrowseRowEntry> getItemList() {
		return _items;
	}

	public void setEnableDragNDrop(boolean enableDragNDrop) {
		this.enableDragNDrop = enableDragNDrop;	
	}
}
