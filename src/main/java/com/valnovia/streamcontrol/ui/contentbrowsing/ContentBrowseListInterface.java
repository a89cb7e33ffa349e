/*
 * Common access to a browse fragment's adapter, entry list and list view, whether it shows a grid
 * or a list.
 */
package com.valnovia.streamcontrol.ui.contentbrowsing;

import android.widget.AbsListView;

import com.valnovia.streamcontrol.data.BrowseRowEntry;

import java.util.List;

public interface ContentBrowseListInterface {

	public ContentBrowseAdapter getBrowseAdapter();
	public List<BrowseRowEntry> getItemList();
	public AbsListView getListView();
}
