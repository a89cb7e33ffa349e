package com.valnovia.streamcontrol.data;

import com.valnovia.remotebrowser.RowEntry;
import com.valnovia.remotebrowser.RowEntryAttributes;

/**
 * One row of a browse or context-menu list. A row is either a copy of a RowEntry the device sent,
 * or a dirty placeholder named "empty" that stands in for a row not loaded yet.
 */
public class BrowseRowEntry extends RowEntry {

    /**
     * Fixed at construction: true only for placeholders.
     */
    private final boolean _dirty;

    /**
     * A placeholder row: dirty and named "empty", with the native defaults for everything else.
     */
    public BrowseRowEntry() {
        super();
        // Set after super(), so it replaces the native default name.
        set_name("empty");
        _dirty = true;
    }

    /**
     * Copies the row, because a RowEntry taken from a RowEntryVector only lives as long as its
     * vector.
     */
    public BrowseRowEntry(RowEntry row) {
        // Copies through the RowEntry copy constructor, so the copy stays usable after its vector
        // is deleted.
        super(row);
        _dirty = false;
    }

    public boolean get_dirty() {
        return _dirty;
    }

    public boolean isDisabled() {
        return hasAttribute(RowEntryAttributes.eAttrDisabled);
    }

    public boolean isHeader() {
        return hasAttribute(RowEntryAttributes.eAttrHeader);
    }

    public boolean isEditable() {
        return hasAttribute(RowEntryAttributes.eAttrEditable);
    }

    public boolean isPlayable() {
        return hasAttribute(RowEntryAttributes.eAttrPlayable);
    }

    public boolean isBrowsable() {
        return hasAttribute(RowEntryAttributes.eAttrBrowsable);
    }

    public boolean isInvokable() {
        return hasAttribute(RowEntryAttributes.eAttrInvokable);
    }

    public boolean isQuery() {
        return hasAttribute(RowEntryAttributes.eAttrQuery);
    }

    /**
     * True when the row's mask shares any bit with the attribute's value; mask 0b0110 holds an
     * attribute of value 0b0100, but not one of 0b1000.
     */
    public boolean hasAttribute(RowEntryAttributes attribute) {
        return (get_attrMask() & attribute.swigValue()) != 0;
    }
}
