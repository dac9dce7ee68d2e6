package com.mivorio.dev690668.app776408;

/** An element of an IndexedCollection. */
public class IndexedItem {
}
