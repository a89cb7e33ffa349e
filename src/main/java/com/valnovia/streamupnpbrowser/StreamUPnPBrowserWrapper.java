/*
 * Declares an empty public class with no members.
 */
package com.valnovia.streamupnpbrowser;

public class StreamUPnPBrowserWrapper {

}
