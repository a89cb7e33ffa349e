/*
 * Shows the current device taken from DeviceContainer. The browse list and mini player are added
 * in onCreate, and setClientView swaps them for the full player. The activity listens to the
 * device only while resumed. Back leaves the player, then goes up one browse level, then closes
 * the screen. When the device switches to a context-menu view, its title, item count and depth are
 * read and passed to the context-menu screen.
 */
package com.valnovia.streamcontrol.ui.contentbrowsing;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.valnovia.remotebrowser.ContextMenu;
import com.valnovia.remotebrowser.ItemIcon;
import com.valnovia.remotebrowser.StringVector;
import com.valnovia.remotebrowser.ViewType;
import com.valnovia.streamcontrol.R;
import com.valnovia.streamcontrol.data.BrowseRowEntry;
import com.valnovia.streamcontrol.data.ClientViewEnum;
import com.valnovia.streamcontrol.helper.DeviceContainer;
import com.valnovia.streamcontrol.helper.DeviceManager;
import com.valnovia.streamcontrol.ui.contentbrowsing.contextmenubrowsing.ContextMenuActivity;
import com.valnovia.streamcontrol.ui.player.AbstractPlayViewFragment;
import com.valnovia.streamcontrol.ui.player.PlayViewFragment;
import com.valnovia.streamcontrol.ui.player.PlayViewWidgetFragment;

/**
 * The screen of the opened device: its rows with the mini player below and a search bar above, or
 * the full player. It opens the context-menu screen when the device opens a context menu.
 */
public class ContentBrowseActivity extends BrowseActivityParent implements TransitionFragmentParent.Callbacks,
        AbstractPlayViewFragment.Callbacks, DeviceManager.DeviceManagerBrowserCallback {

    private DeviceManager _currentDeviceManager;
    private ContentBrowseTransitionFragment _browseFragment;
    private PlayViewWidgetFragment _playWidgetFragment;
    private PlayViewFragment _playFragment;
    /**
     * Starts as the browse screen to match the fragments added in onCreate; setClientView compares
     * against it.
     */
    private ClientViewEnum _clientView = ClientViewEnum.eClientViewBrowseScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS);
        setContentView(R.layout.activity_content_browse);
        setTitle(getIntent().getStringExtra("title"));

        // Without a current device the screen closes at once, before any listener or fragment is
        // set up; onResume and onPause also check for null.
        _currentDeviceManager = DeviceContainer.instance().getCurrentDevice();
        if (_currentDeviceManager == null) {
            tearDown(false);
            return;
        }

        findViewById(R.id.search_bar_search_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView searchText = (TextView) findViewById(R.id.search_bar_textview);
                // The text is sent exactly as typed, even when it is empty.
                _currentDeviceManager.browser().search(searchText.getText().toString());
            }
        });

        _browseFragment = new ContentBrowseTransitionFragment();
        _playWidgetFragment = new PlayViewWidgetFragment();
        // Both fragments are added in one transaction, each to its own container.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.container_browse, _browseFragment)
                .add(R.id.container_play_widget, _playWidgetFragment)
                .commit();
        // The spinner is switched on here and stays on until toggleActionBarProgress(false) is
        // called.
        toggleActionBarProgress(true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (_currentDeviceManager != null) {
            // Paired with the removal in onPause, so device events reach this screen only while it
            // is in front.
            _currentDeviceManager.addManagerBrowserCallback(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (_currentDeviceManager != null) {
            _currentDeviceManager.removeManagerBrowserCallback(this);
        }
    }

    @Override
    public void onBackPressed() {
        // The player is left first; only on the browse screen does back go up one level of the
        // device's tree.
        if (_clientView == ClientViewEnum.eClientViewPlayScreen) {
            setClientView(ClientViewEnum.eClientViewBrowseScreen);
        } else if (_currentDeviceManager.browser().getCurrentDepth() > 0) {
            // Drag and drop is switched off before going up, because only a playlist or the play
            // queue switches it on.
            _browseFragment.setEnableDragNDrop(false);
            _currentDeviceManager.browser().browseParent();
        } else {
            // At the top level, back closes the screen and asks the device overview to refresh.
            tearDown(true);
        }
    }

    public void toggleActionBarProgress(boolean visible) {
        setProgressBarIndeterminateVisibility(visible);
    }

    /**
     * Shows the search bar, with the device's search title, while the current view can be
     * searched.
     */
    public void updateSearchBar() {
        // Only the first search title is used, as the hint text.
        StringVector searchTitles = _currentDeviceManager.browser().getSearchTitles();
        View searchBar = findViewById(R.id.search_bar);
        if (searchTitles.size() > 0) {
            ((TextView) findViewById(R.id.search_bar_textview)).setHint(searchTitles.get(0));
            searchBar.setVisibility(View.VISIBLE);
        } else {
            searchBar.setVisibility(View.GONE);
        }
    }

    public void setClientView(ClientViewEnum clientView) {
        // A repeated request is ignored, so the player is never added twice and is never removed
        // when it is not shown.
        if (clientView == _clientView) {
            return;
        }
        _clientView = clientView;
        if (clientView == ClientViewEnum.eClientViewPlayScreen) {
            // The browse fragments are hidden rather than removed, so their rows are still there
            // on return; a new player fragment is made on each visit.
            _playFragment = new PlayViewFragment();
            getSupportFragmentManager().beginTransaction()
                    .hide(_browseFragment)
                    .hide(_playWidgetFragment)
                    .add(R.id.container_browse, _playFragment)
                    .commit();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .remove(_playFragment)
                    .show(_browseFragment)
                    .show(_playWidgetFragment)
                    .commit();
            // Dropped so the next switch to the player builds a fresh fragment.
            _playFragment = null;
        }
    }

    /**
     * A playlist's rows can be moved by dragging them.
     */
    @Override
    public void onBrowseItemSelected(BrowseRowEntry entry) {
        // Any row that is not a playlist switches drag and drop off again.
        _browseFragment.setEnableDragNDrop(entry.get_itemIcon() == ItemIcon.eItemIconPlaylists);
    }

    @Override
    public void closeContextMenu() {
        _currentDeviceManager.browser().closeContextMenu();
    }

    @Override
    public void browsePlayqueue() {
        // Leaves the player first so the play queue rows are visible, and enables dragging to
        // reorder them.
        setClientView(ClientViewEnum.eClientViewBrowseScreen);
        _browseFragment.setEnableDragNDrop(true);
        _currentDeviceManager.browser().browsePlayqueue();
    }

    /**
     * Nothing to do here; view and item-count changes are not handled by this screen.
     */
    @Override
    public void onViewChanged() {
    }

    @Override
    public void onNumItemsChanged(int numItems) {
    }

    @Override
    public void onViewTypeChanged(ViewType type) {
        // Only the context-menu view type is handled; any other type is ignored here.
        if (type == ViewType.eTypeContextMenu) {
            ContextMenu contextMenu = new ContextMenu();
            // Fills the empty ContextMenu made above with the device's current menu.
            _currentDeviceManager.browser().getContextMenu(contextMenu);
            Intent intent = new Intent(this, ContextMenuActivity.class);
            intent.putExtra("title", contextMenu.get_title());
            intent.putExtra("numItems", contextMenu.get_numItems());
            intent.putExtra("depth", contextMenu.get_depth());
            // Request code 1 marks the result returned by the context-menu screen.
            startActivityForResult(intent, 1);
        }
    }
}
