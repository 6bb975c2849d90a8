/*
 * Stand-in for the ad controller that OfflinePlayController is handed; ads are not shown here.
 */
package com.mopub.ads;

public final class a {
}
