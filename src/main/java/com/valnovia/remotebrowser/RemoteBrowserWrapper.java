/*
 * Declares RemoteBrowserWrapper, an empty public class with no members.
 */
package com.valnovia.remotebrowser;

public class RemoteBrowserWrapper {}
