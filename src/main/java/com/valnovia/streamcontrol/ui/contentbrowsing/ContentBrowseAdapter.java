/*
 * Turns a list of BrowseRowEntry into grid cells or list rows; the constructor picks which from
 * the layout id it is given. getView fully rebinds each row, recycled or new. The icon comes from
 * the hosting activity's album-art cache, or else from the item type. The checkbox, value text,
 * arrow and menu button are shown or hidden by the entry's edit type and attributes. Menu clicks
 * and drops are passed to the two callback interfaces as row positions; startDrag stores the
 * dragged position as drag local state, which the drop listener reads back. changeProgressBar
 * keeps at most one row spinner visible.
 */
package com.valnovia.streamcontrol.ui.contentbrowsing;

import android.content.ClipData;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.DragEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valnovia.remotebrowser.ItemIcon;
import com.valnovia.remotebrowser.PlayState;
import com.valnovia.remotebrowser.RowEditType;
import com.valnovia.remotebrowser.RowEntryAttributes;
import com.valnovia.streamcontrol.R;
import com.valnovia.streamcontrol.data.BrowseRowEntry;

import java.util.List;

/**
 * Rows of a browse view, as grid cells or list rows: icon or album art, name, value, checkbox,
 * arrow, menu button and a progress bar for the clicked row. List rows can be dragged onto another
 * row to move them.
 */
public class ContentBrowseAdapter extends ArrayAdapter<BrowseRowEntry> {

    /**
     * Gets the dragged row positions and the target row position; getView always passes a
     * single-element array. The return value becomes the drop result.
     */
    public interface PlaylistCallbacks {
        boolean onMovePlaylistItems(int[] items, int plId);
    }

    /**
     * Gets the position of the row whose menu button was clicked; this class ignores the return
     * value.
     */
    public interface PopupMenuCallbacks {
        boolean onMenuItemClick(int position);
    }

    /**
     * Fixed at construction; it selects the row layout that getView inflates.
     */
    private final boolean _grid;
    private final PopupMenuCallbacks _popupMenuCallbacks;
    private final PlaylistCallbacks _playlistCallbacks;
    /**
     * The spinner currently shown, or null until changeProgressBar is first called.
     */
    private ProgressBar _progressBar;

    /**
     * resource is the layout of the fragment that shows the rows; the grid gets cells, any other
     * layout list rows.
     */
    public ContentBrowseAdapter(Context context, int resource, List<BrowseRowEntry> items,
            PopupMenuCallbacks popupMenuCallbacks, PlaylistCallbacks playlistCallbacks) {
        super(context, resource, items);
        // Compares against the fragment's layout, so only R.layout.gridview gives cells and any
        // other id gives list rows.
        _grid = resource == R.layout.gridview;
        _popupMenuCallbacks = popupMenuCallbacks;
        _playlistCallbacks = playlistCallbacks;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // The row may be recycled, so every visibility, text and listener below is set on each
        // call; otherwise it would keep the previous row's state.
        View row = convertView;
        if (row == null) {
            row = LayoutInflater.from(getContext()).inflate(_grid ? R.layout.row_gridview : R.layout.row_browse, parent, false);
        }
        BrowseRowEntry entry = getItem(position);
        // Placeholder rows, such as those addDirtyItems pads with, show an empty name until their
        // data is loaded.
        boolean placeholder = entry.get_dirty();

        ((TextView) row.findViewById(R.id.name_text_view)).setText(placeholder ? "" : entry.get_name());
        // Each bind starts with the spinner hidden, so a recycled view does not carry over another
        // row's spinner.
        row.findViewById(R.id.browse_progress_bar).setVisibility(View.GONE);

        ImageView icon = (ImageView) row.findViewById(R.id.folder_button);
        Bitmap albumArt = null;
        String albumArtUri = entry.get_mediaData().get_albumArtUri();
        // This only looks up the cache and starts no load; a miss, an empty URI or a host that is
        // not a BrowseActivityParent falls back to the type icon.
        if (albumArtUri != null && !albumArtUri.isEmpty() && getContext() instanceof BrowseActivityParent) {
            albumArt = ((BrowseActivityParent) getContext()).getBitmapFromMemCache(albumArtUri);
        }
        if (albumArt != null) {
            icon.setImageBitmap(albumArt);
        } else {
            icon.setImageResource(iconFor(entry.get_itemIcon()));
        }

        CheckBox checkBox = (CheckBox) row.findViewById(R.id.browse_checkbox);
        boolean isCheckBox = entry.get_editType() == RowEditType.eEditTypeCheckBox;
        checkBox.setVisibility(isCheckBox ? View.VISIBLE : View.GONE);
        // Only edit data that parses as "true" (in any case) checks the box; null or any other
        // text leaves it unchecked.
        checkBox.setChecked(isCheckBox && Boolean.parseBoolean(entry.get_editData()));

        TextView value = (TextView) row.findViewById(R.id.item_value_text);
        // A value is shown only for editable rows that are neither a checkbox nor a password, so
        // password edit data never appears as text.
        boolean showValue = entry.isEditable() && !isCheckBox && entry.get_editType() != RowEditType.eEditTypePassword;
        value.setVisibility(showValue ? View.VISIBLE : View.GONE);
        value.setText(showValue ? entry.get_editData() : "");

        row.findViewById(R.id.browse_arrow).setVisibility(entry.isBrowsable() ? View.VISIBLE : View.GONE);
        // Disabled rows are drawn at 40% opacity but are otherwise bound like any other row.
        row.setAlpha(entry.isDisabled() ? 0.4f : 1f);

        View menuButton = row.findViewById(R.id.context_menu_button);
        menuButton.setVisibility(entry.hasAttribute(RowEntryAttributes.eAttrCtxMenu) ? View.VISIBLE : View.GONE);
        // A new listener is made on each bind, so it captures the position this view currently
        // shows.
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _popupMenuCallbacks.onMenuItemClick(position);
            }
        });

        // Returning true for ACTION_DRAG_STARTED lets the row receive the later drop; all other
        // events except the drop return false. For example, dragging row 0 onto row 2 calls
        // onMovePlaylistItems([0], 2), while dropping a row on itself returns false with no call.
        row.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                if (event.getAction() == DragEvent.ACTION_DROP) {
                    // The local state must be the Integer position that startDrag set.
                    int from = (Integer) event.getLocalState();
                    return from != position && _playlistCallbacks.onMovePlaylistItems(new int[] { from }, position);
                }
                return event.getAction() == DragEvent.ACTION_DRAG_STARTED;
            }
        });
        return row;
    }

    /**
     * Maps three item types to their drawables; any other type, including null, gets the folder
     * icon.
     */
    private static int iconFor(ItemIcon itemIcon) {
        if (itemIcon == ItemIcon.eItemIconPlaylists) {
            return R.drawable.ic_browse_playlist;
        } else if (itemIcon == ItemIcon.eItemIconSettings) {
            return R.drawable.ic_browse_settings;
        } else if (itemIcon == ItemIcon.eItemIconAudio) {
            return R.drawable.ic_playeralbumartwork;
        }
        return R.drawable.ic_browse_folder;
    }

    /**
     * Shows the spinner of the clicked row.
     */
    public void changeProgressBar(ProgressBar progressBar) {
        // The old spinner is hidden before it is replaced; passing null only hides it.
        setProgressBarVisibility(View.GONE);
        _progressBar = progressBar;
        setProgressBarVisibility(View.VISIBLE);
    }

    /**
     * Does nothing until a spinner has been set.
     */
    public void setProgressBarVisibility(int visibility) {
        if (_progressBar != null) {
            _progressBar.setVisibility(visibility);
        }
    }

    /**
     * The rows show no play state of their own, so a new state only redraws them.
     */
    public void setPlayState(PlayState playState) {
        // The state itself is not read; only the redraw happens.
        notifyDataSetChanged();
    }

    /**
     * Starts dragging the row at position; dropping it on another row moves it there.
     */
    public void startDrag(View row, int position, View dragHandle) {
        // The clip text is the row's name and the shadow is drawn from the drag handle. The
        // position goes in as local state for the drop listener, with no flags.
        row.startDrag(ClipData.newPlainText("", getItem(position).get_name()),
                new View.DragShadowBuilder(dragHandle), position, 0);
    }
}
