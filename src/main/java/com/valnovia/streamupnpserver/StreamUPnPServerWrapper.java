/*
 * Empty class with no members or behaviour of its own.
 */
package com.valnovia.streamupnpserver;

public class StreamUPnPServerWrapper {
}
