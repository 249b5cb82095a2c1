// Stand-in for Google AdMob's InitializationStatus, which no registry here serves.
package com.google.android.gms.ads.initialization;

/**
 * Empty here: it has no adapter status map, unlike AdMob's.
 */
public class InitializationStatus {
}
