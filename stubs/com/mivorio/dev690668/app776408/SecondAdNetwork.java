/*
 * Stand-in for the second ad network's SDK adapter (no ad SDK is served): its banner is
 * AdNetworkAdapter's placeholder.
 */
package com.mivorio.dev690668.app776408;

final class SecondAdNetwork extends AdNetworkAdapter {
}
