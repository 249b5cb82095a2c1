// Stand-in for Meta Audience Network's Ad, which no registry here serves.
package com.facebook.ads;

/**
 * Declares nothing here, while the library's Ad declares methods such as destroy.
 */
public interface Ad {
}
